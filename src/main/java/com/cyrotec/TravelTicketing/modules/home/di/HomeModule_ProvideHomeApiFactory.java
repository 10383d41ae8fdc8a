/*
 * Produces a HomeApi for injection. get takes a Retrofit from its provider and passes it to
 * HomeModule.provideApi. The static helpers reach the same path from either a provider or a ready
 * Retrofit, and a null result is rejected.
 */
package com.cyrotec.TravelTicketing.modules.home.di;

import com.cyrotec.TravelTicketing.modules.home.api.HomeApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HomeModule_ProvideHomeApiFactory implements Factory<HomeApi> {
  private final HomeModule module;

  private final Provider<Retrofit> retrofitProvider;

  public HomeModule_ProvideHomeApiFactory(
      HomeModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HomeApi get() {
    return provideHomeApi(module, retrofitProvider);
  }

  public static HomeApi provideHomeApi(
      HomeModule module, Provider<Retrofit> retrofitProvider) {
    // Nothing here caches the result, so each get fetches a Retrofit and builds a new HomeApi.
    return provideApiFromRetrofit(module, retrofitProvider.get());
  }

  public static HomeApi provideApiFromRetrofit(HomeModule module, Retrofit retrofit) {
    // checkNotNull throws NullPointerException with this message if provideApi returns null.
    return Preconditions.checkNotNull(
        module.provideApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static HomeModule_ProvideHomeApiFactory create(
      HomeModule module, Provider<Retrofit> retrofitProvider) {
    return new HomeModule_ProvideHomeApiFactory(module, retrofitProvider);
  }
}
