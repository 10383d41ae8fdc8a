/*
 * Builds AddOrEditPresenterImpl instances from a view provider and a service provider. get always
 * goes through newInstance. newInstance reads both providers, constructs the presenter, and then
 * runs AddOrEditPresenterInjector, so the view already holds the presenter when it is returned.
 */
package com.cyrotec.TravelTicketing.modules.subAccount.presenter;

import com.cyrotec.TravelTicketing.modules.subAccount.api.SubAccountService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddOrEditPresenterImpl_Factory implements Factory<AddOrEditPresenterImpl> {
    private Provider<AddOrEditContract.AddOrEditView> viewProvider;

    private Provider<SubAccountService> serviceProvider;

    public AddOrEditPresenterImpl_Factory(
        Provider<AddOrEditContract.AddOrEditView> viewProvider, Provider<SubAccountService> serviceProvider) {
        this.viewProvider = viewProvider;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public AddOrEditPresenterImpl get() {
        return newInstance(viewProvider, serviceProvider);
    }

    /**
     * Only constructs the presenter. Unlike newInstance it skips the injector, so the view is not
     * given this presenter.
     */
    public static AddOrEditPresenterImpl newAddOrEditPresenterImpl(
        AddOrEditContract.AddOrEditView view, SubAccountService service) {
        return new AddOrEditPresenterImpl(view, service);
    }

    public static AddOrEditPresenterImpl newInstance(Provider<AddOrEditContract.AddOrEditView> viewProvider, Provider<SubAccountService> serviceProvider) {
        AddOrEditPresenterImpl instance = new AddOrEditPresenterImpl(viewProvider.get(), serviceProvider.get());

        AddOrEditPresenterInjector.injectMembers(instance);

        return instance;
    }
}
