/*
 * Supplies SubAccountService instances for injection. It takes a Retrofit from the provider it
 * holds and asks the module to build the service from it. This class caches nothing, so each get
 * makes a new provider lookup and a new module call. The null check turns a null from the module
 * into a NullPointerException with a fixed message instead of passing null on.
 */
package com.cyrotec.TravelTicketing.modules.subAccount.di;

import com.cyrotec.TravelTicketing.modules.subAccount.api.SubAccountService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SubAccountActivityModule_ProvideServiceFactory implements Factory<SubAccountService> {
    private final SubAccountActivityModule module;

    private final Provider<Retrofit> retrofitProvider;

    public SubAccountActivityModule_ProvideServiceFactory(
        SubAccountActivityModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public SubAccountService get() {
        return proxyProvideService(module, retrofitProvider);
    }

    public static SubAccountService proxyProvideService(
        SubAccountActivityModule instance, Provider<Retrofit> retrofitProvider) {
        return Preconditions.checkNotNull(
            instance.provideService(retrofitProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static equivalent of the constructor.
     */
    public static SubAccountActivityModule_ProvideServiceFactory create(
        SubAccountActivityModule module, 
        Provider<Retrofit> retrofitProvider) {
        return new SubAccountActivityModule_ProvideServiceFactory(module, retrofitProvider);
    }

    /**
     * Does the same check as proxyProvideService but takes a Retrofit directly, so a caller that
     * already has one skips the provider.
     */
    public static SubAccountService provideService(
        SubAccountActivityModule instance, Retrofit retrofit) {
        return Preconditions.checkNotNull(
            instance.provideService(retrofit),
            "Cannot return null from a non-@Nullable @Provides method");
    }
}
