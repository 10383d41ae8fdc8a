/*
 * Supplies SubAccountService on each get() by fetching a Retrofit from its provider and passing it
 * to the module's provideService. Preconditions.checkNotNull turns a null service into a
 * NullPointerException carrying the given message.
 */
package com.cyrotec.TravelTicketing.modules.subAccount.di;

import com.cyrotec.TravelTicketing.modules.subAccount.api.SubAccountService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AddOrEditSubAccountModule_ProvideServiceFactory implements Factory<SubAccountService> {
    private final AddOrEditSubAccountModule module;

    /**
     * Resolved lazily: a Retrofit is fetched only when get() or proxyProvideService runs, not when
     * the factory is created.
     */
    private final Provider<Retrofit> retrofitProvider;

    public AddOrEditSubAccountModule_ProvideServiceFactory(
        AddOrEditSubAccountModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public SubAccountService get() {
        return proxyProvideService(module, retrofitProvider);
    }

    /**
     * Static route for callers that hold a provider rather than a factory; each call fetches a
     * Retrofit again.
     */
    public static SubAccountService proxyProvideService(
        AddOrEditSubAccountModule instance, Provider<Retrofit> retrofitProvider) {
        return Preconditions.checkNotNull(
            instance.provideService(retrofitProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
    }

    public static AddOrEditSubAccountModule_ProvideServiceFactory create(
        AddOrEditSubAccountModule module, 
        Provider<Retrofit> retrofitProvider) {
        return new AddOrEditSubAccountModule_ProvideServiceFactory(module, retrofitProvider);
    }

    /**
     * Same null check as proxyProvideService, for callers that already hold a Retrofit instance.
     */
    public static SubAccountService provideService(AddOrEditSubAccountModule instance, Retrofit retrofit) {
        return Preconditions.checkNotNull(
            instance.provideService(retrofit),
            "Cannot return null from a non-@Nullable @Provides method");
    }
}
