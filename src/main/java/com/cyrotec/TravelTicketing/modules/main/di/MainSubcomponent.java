/*
 * Declares a fragment-scoped injector whose one method fills in a MainActivity's dependencies.
 */
package com.cyrotec.TravelTicketing.modules.main.di;

import com.cyrotec.TravelTicketing.base.scope.FragmentScoped;
import com.cyrotec.TravelTicketing.modules.main.MainActivity;

@FragmentScoped
public interface MainSubcomponent {

    void inject(MainActivity mainActivity);
}
