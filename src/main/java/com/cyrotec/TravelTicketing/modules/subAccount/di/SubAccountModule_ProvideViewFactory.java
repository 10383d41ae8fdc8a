package com.cyrotec.TravelTicketing.modules.subAccount.di;

import com.cyrotec.TravelTicketing.modules.subAccount.presenter.AddOrEditContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the view stored in the module. It returns the same object on every get.
 */
public final class SubAccountModule_ProvideViewFactory implements Factory<AddOrEditContract.AddOrEditView> {
    private final SubAccountModule module;

    public SubAccountModule_ProvideViewFactory(SubAccountModule module) {
        this.module = module;
    }

    @Override
    public AddOrEditContract.AddOrEditView get() {
        return proxyProvideView(module);
    }

    /**
     * checkNotNull throws NullPointerException with this message if the module was built with a
     * null view.
     */
    public static AddOrEditContract.AddOrEditView proxyProvideView(SubAccountModule instance) {
        return Preconditions.checkNotNull(
            instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static SubAccountModule_ProvideViewFactory create(SubAccountModule module) {
        return new SubAccountModule_ProvideViewFactory(module);
    }

    /**
     * Same check as proxyProvideView, so both entry points behave the same way.
     */
    public static AddOrEditContract.AddOrEditView provideView(SubAccountModule instance) {
        return Preconditions.checkNotNull(
            instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
