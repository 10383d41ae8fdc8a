/*
 * Builds HomePresenter instances for injection from a view provider and an API provider.
 * provideInstance constructs the presenter and then runs the members injector, whose bindView call
 * hands the presenter to the view. newInstance skips that step, so the view does not receive the
 * presenter.
 */
package com.cyrotec.TravelTicketing.modules.home.presenter;

import com.cyrotec.TravelTicketing.modules.home.api.HomeApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
  private Provider<HomeContract.HomeView> viewProvider;

  private Provider<HomeApi> apiProvider;

  public HomePresenter_Factory(
      Provider<HomeContract.HomeView> viewProvider, Provider<HomeApi> apiProvider) {
    this.viewProvider = viewProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public HomePresenter get() {
    return provideInstance(viewProvider, apiProvider);
  }

  public static HomePresenter provideInstance(
      Provider<HomeContract.HomeView> viewProvider, Provider<HomeApi> apiProvider) {
    // Every get builds a new presenter from freshly provided values.
    HomePresenter instance =
        new HomePresenter(viewProvider.get(), apiProvider.get());
    HomePresenter_MembersInjector.injectMembers(instance);
    return instance;
  }

  public static HomePresenter newInstance(HomeContract.HomeView view, HomeApi api) {
    return new HomePresenter(view, api);
  }
}
