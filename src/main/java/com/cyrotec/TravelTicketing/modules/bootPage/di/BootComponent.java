/*
 * Declares the injector that fills BootPageActivity's injected members, tied to the FragmentScoped
 * lifetime.
 */
package com.cyrotec.TravelTicketing.modules.bootPage.di;

import com.cyrotec.TravelTicketing.base.scope.FragmentScoped;
import com.cyrotec.TravelTicketing.modules.BootPageActivity;

@FragmentScoped
public interface BootComponent {
    void inject(BootPageActivity bootPageActivity);
}
