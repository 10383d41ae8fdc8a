/*
 * Supplies BootApi instances to the Dagger graph by delegating to BootModule.provideBootApi. Each
 * get() pulls a Retrofit instance from the provider, hands it to the module through the static
 * helpers, and rejects a null result before returning it.
 */
package com.cyrotec.TravelTicketing.modules.bootPage.di;

import com.cyrotec.TravelTicketing.modules.bootPage.BootApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class BootApiFactory implements Factory<BootApi> {
  private final BootModule module;

  private final Provider<Retrofit> retrofitProvider;

  public BootApiFactory(BootModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BootApi get() {
    return provideBootApi(module, retrofitProvider);
  }

  public static BootApi provideBootApi(BootModule module, Provider<Retrofit> retrofitProvider) {
    // The Retrofit provider is resolved lazily on every call rather than once at construction.
    return proxyProvideBootApi(module, retrofitProvider.get());
  }

  public static BootApiFactory create(BootModule module, Provider<Retrofit> retrofitProvider) {
    return new BootApiFactory(module, retrofitProvider);
  }

  public static BootApi proxyProvideBootApi(BootModule instance, Retrofit retrofit) {
    // Throws NullPointerException with this message if the module returns null, because the
    // binding is not marked @Nullable.
    return Preconditions.checkNotNull(
        instance.provideBootApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
