/*
 * Declares the one injection point for AddOrEditSubAccountActivity, under FragmentScoped like the
 * module's providers.
 */
package com.cyrotec.TravelTicketing.modules.subAccount.di;

import com.cyrotec.TravelTicketing.base.scope.FragmentScoped;
import com.cyrotec.TravelTicketing.modules.subAccount.view.AddOrEditSubAccountActivity;

@FragmentScoped
public interface AddOrEditSubAccountComponent {
    void inject(AddOrEditSubAccountActivity addOrEditSubAccountActivity);
}
