/*
 * Produces the Retrofit instance from an OkHttpClient. Each get() first asks the stored provider
 * for a client and then passes it to the module's providesRetrofit, so the client must be
 * obtainable before Retrofit can be built. A null Retrofit from the module is refused with a
 * NullPointerException.
 */
package com.cyrotec.TravelTicketing.base.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ApiServiceModule_ProvidesRetrofitFactory implements Factory<Retrofit> {
  private final ApiServiceModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiServiceModule_ProvidesRetrofitFactory(
     ApiServiceModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }


  @Override
  public Retrofit get() {
    return provideInstance(module, okHttpClientProvider);
  }

  public static Retrofit provideInstance(
          ApiServiceModule module, Provider<OkHttpClient> okHttpClientProvider) {
    // The client provider is called once per get(), so whether Retrofit instances share a client
    // depends on what that provider returns.
    return proxyProvidesRetrofit(module, okHttpClientProvider.get());
  }

  public static ApiServiceModule_ProvidesRetrofitFactory create(
          ApiServiceModule module,
          Provider<OkHttpClient> okHttpClientProvider) {
    return new ApiServiceModule_ProvidesRetrofitFactory(module, okHttpClientProvider);
  }

  public static Retrofit proxyProvidesRetrofit(
          ApiServiceModule instance, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNull(
        instance.providesRetrofit(okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
