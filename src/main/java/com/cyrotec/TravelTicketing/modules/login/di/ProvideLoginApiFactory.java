/*
 * Adapts LoginModule.provideLoginApi to a Factory: each get() pulls a Retrofit from the injected
 * provider and passes it to the module, so every call builds a fresh LoginApi. The static
 * overloads do the same without a factory instance, and the Retrofit-taking one funnels every path
 * through Preconditions.checkNotNull, so a null API fails at creation with a fixed message instead
 * of surfacing later.
 */
package com.cyrotec.TravelTicketing.modules.login.di;

import com.cyrotec.TravelTicketing.modules.login.LoginApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ProvideLoginApiFactory implements Factory<LoginApi> {
    private final LoginModule module;
    private final Provider<Retrofit> retrofitProvider;

    public ProvideLoginApiFactory(LoginModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public LoginApi get() {
        return provideLoginApi(module, retrofitProvider.get());
    }

    public static LoginApi provideLoginApi(LoginModule module, Provider<Retrofit> retrofitProvider) {
        return provideLoginApi(module, retrofitProvider.get());
    }

    public static LoginApi provideLoginApi(LoginModule instance, Retrofit retrofit) {
        return Preconditions.checkNotNull(instance.provideLoginApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ProvideLoginApiFactory create(LoginModule module, Provider<Retrofit> retrofitProvider) {
        return new ProvideLoginApiFactory(module, retrofitProvider);
    }
}
