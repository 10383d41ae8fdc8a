/*
 * Supplies MainApiService to a Dagger graph by getting a Retrofit instance from the provider and
 * passing it to MainModule.provideApi. get() asks the provider again on each call. A null result
 * from the module fails at once with a NullPointerException instead of being injected.
 */
package com.cyrotec.TravelTicketing.modules.main.di;

import com.cyrotec.TravelTicketing.modules.main.api.MainApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MainApiFactory implements Factory<MainApiService> {
    private final MainModule module;
    private final Provider<Retrofit> retrofit;

    public MainApiFactory(MainModule module, Provider<Retrofit> retrofit) {
        this.module = module;
        this.retrofit = retrofit;
    }

    @Override
    public MainApiService get() {
        return createApi(this.module, this.retrofit);
    }

    public static MainApiService createApi(MainModule module, Provider<Retrofit> retrofit) {
        return provideApi(module, retrofit.get());
    }

    public static MainApiService provideApi(MainModule instance, Retrofit retrofit) {
        return Preconditions.checkNotNull(instance.provideApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static MainApiFactory createFactory(MainModule module, Provider<Retrofit> retrofit) {
        return new MainApiFactory(module, retrofit);
    }
}
