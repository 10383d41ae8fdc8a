package com.cyrotec.TravelTicketing.modules.subAccount.di;

import com.cyrotec.TravelTicketing.modules.subAccount.api.SubAccountService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Supplies SubAccountService and asks the Retrofit provider for an instance on every get.
 */
public final class SubAccountModule_ProvideServiceFactory implements Factory<SubAccountService> {
    private final SubAccountModule module;

    private final Provider<Retrofit> retrofitProvider;

    public SubAccountModule_ProvideServiceFactory(
        SubAccountModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public SubAccountService get() {
        return proxyProvideService(module, retrofitProvider);
    }

    /**
     * Retrofit is fetched here rather than in the constructor, so it is only resolved once a
     * service is actually needed.
     */
    public static SubAccountService proxyProvideService(
        SubAccountModule instance, Provider<Retrofit> retrofitProvider) {
        return Preconditions.checkNotNull(
            instance.provideService(retrofitProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
    }

    public static SubAccountModule_ProvideServiceFactory create(
        SubAccountModule module, 
        Provider<Retrofit> retrofitProvider) {
        return new SubAccountModule_ProvideServiceFactory(module, retrofitProvider);
    }

    /**
     * Variant for a Retrofit that is already resolved. A null result still throws.
     */
    public static SubAccountService provideService(SubAccountModule instance, Retrofit retrofit) {
        return Preconditions.checkNotNull(
            instance.provideService(retrofit),
            "Cannot return null from a non-@Nullable @Provides method");
    }
}
