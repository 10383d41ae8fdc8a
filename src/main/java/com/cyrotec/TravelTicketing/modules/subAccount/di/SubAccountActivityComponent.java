/*
 * Interface with a single inject method for the sub-account list activity, marked with the
 * FragmentScoped scope annotation.
 */
package com.cyrotec.TravelTicketing.modules.subAccount.di;

import com.cyrotec.TravelTicketing.base.scope.FragmentScoped;
import com.cyrotec.TravelTicketing.modules.subAccount.view.SubAccountActivity;

@FragmentScoped
public interface SubAccountActivityComponent {
    void inject(SubAccountActivity subAccountActivity);
}
