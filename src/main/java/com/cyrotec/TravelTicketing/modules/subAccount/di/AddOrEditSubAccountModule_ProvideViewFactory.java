/*
 * Hands out the view stored in AddOrEditSubAccountModule; each get() asks the module again, so it
 * always returns the object the module was constructed with.
 */
package com.cyrotec.TravelTicketing.modules.subAccount.di;

import com.cyrotec.TravelTicketing.modules.subAccount.presenter.AddOrEditContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddOrEditSubAccountModule_ProvideViewFactory implements Factory<AddOrEditContract.AddOrEditView> {
    private final AddOrEditSubAccountModule module;

    public AddOrEditSubAccountModule_ProvideViewFactory(AddOrEditSubAccountModule module) {
        this.module = module;
    }

    @Override
    public AddOrEditContract.AddOrEditView get() {
        return proxyProvideView(module);
    }

    /**
     * Throws NullPointerException with the given message when the module was built with a null
     * view.
     */
    public static AddOrEditContract.AddOrEditView proxyProvideView(AddOrEditSubAccountModule instance) {
        return Preconditions.checkNotNull(
            instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static AddOrEditSubAccountModule_ProvideViewFactory create(AddOrEditSubAccountModule module) {
        return new AddOrEditSubAccountModule_ProvideViewFactory(module);
    }

    /**
     * Identical to proxyProvideView; both static forms let callers skip creating a factory.
     */
    public static AddOrEditContract.AddOrEditView provideView(AddOrEditSubAccountModule instance) {
        return Preconditions.checkNotNull(
            instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
