package com.cyrotec.TravelTicketing.modules.subAccount.presenter;

import com.cyrotec.TravelTicketing.modules.subAccount.api.SubAccountService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds SubAccountPresenterImpl instances for injection. get delegates to newInstance, which
 * reads both providers each time, so every call yields a new presenter. It then runs
 * SubAccountPresenterInjector, so the view holds the presenter before it is returned.
 */
public final class SubAccountPresenterImpl_Factory implements Factory<SubAccountPresenterImpl> {
    private Provider<SubAccountContract.SubAccountView> viewProvider;

    private Provider<SubAccountService> serviceProvider;

    public SubAccountPresenterImpl_Factory(
        Provider<SubAccountContract.SubAccountView> viewProvider, Provider<SubAccountService> serviceProvider) {
        this.viewProvider = viewProvider;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public SubAccountPresenterImpl get() {
        return newInstance(viewProvider, serviceProvider);
    }

    /**
     * Plain constructor call without the injector step, so a presenter made here is not yet set on
     * its view.
     */
    public static SubAccountPresenterImpl newSubAccountPresenterImpl(
        SubAccountContract.SubAccountView view, SubAccountService service) {
        return new SubAccountPresenterImpl(view, service);
    }

    public static SubAccountPresenterImpl newInstance(Provider<SubAccountContract.SubAccountView> viewProvider, Provider<SubAccountService> serviceProvider) {
        SubAccountPresenterImpl instance = new SubAccountPresenterImpl(viewProvider.get(), serviceProvider.get());

        SubAccountPresenterInjector.injectMembers(instance);

        return instance;
    }
}
