/*
 * Hands out the view held by a HomeModule for injection. get, provideView and provideViewChecked
 * all end at module.provideView, and a null view raises NullPointerException instead of being
 * injected.
 */
package com.cyrotec.TravelTicketing.modules.home.di;

import com.cyrotec.TravelTicketing.modules.home.presenter.HomeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeModule_ProvideHomeViewFactory implements Factory<HomeContract.HomeView> {
  private final HomeModule module;

  public HomeModule_ProvideHomeViewFactory(HomeModule module) {
    this.module = module;
  }

  @Override
  public HomeContract.HomeView get() {
    return provideView(module);
  }

  public static HomeContract.HomeView provideView(HomeModule module) {
    return provideViewChecked(module);
  }

  public static HomeModule_ProvideHomeViewFactory create(HomeModule module) {
    return new HomeModule_ProvideHomeViewFactory(module);
  }

  /**
   * Returns the same view object on every call, because the module stores only the one passed to
   * its constructor.
   */
  public static HomeContract.HomeView provideViewChecked(HomeModule module) {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
