/*
 * Fragment-scoped injector whose single method fills a HomeFragment's dependencies.
 */
package com.cyrotec.TravelTicketing.modules.home.di;

import com.cyrotec.TravelTicketing.base.scope.FragmentScoped;
import com.cyrotec.TravelTicketing.modules.home.view.HomeFragment;

@FragmentScoped
public interface HomeComponent {

    void inject(HomeFragment fragment);

}
