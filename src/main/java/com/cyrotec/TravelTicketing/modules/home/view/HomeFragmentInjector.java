/*
 * Stores a ready HomePresenter into the fragment's package-visible presenter field, and leaves
 * presenterContract untouched.
 */
package com.cyrotec.TravelTicketing.modules.home.view;

import com.cyrotec.TravelTicketing.modules.home.presenter.HomePresenter;

public final class HomeFragmentInjector {

    public static void injectPresenter(final HomeFragment instance, HomePresenter presenter) {
        instance.presenter = presenter;
    }

}
