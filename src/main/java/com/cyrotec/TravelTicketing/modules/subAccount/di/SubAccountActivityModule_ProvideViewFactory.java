/*
 * Supplies the list screen's view contract by returning the view object the module was constructed
 * with. Each get asks the module again, so every call yields that same stored object. If the
 * stored view is null, the failure shows up at get time as a NullPointerException, not when the
 * module is built.
 */
package com.cyrotec.TravelTicketing.modules.subAccount.di;

import com.cyrotec.TravelTicketing.modules.subAccount.presenter.SubAccountContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SubAccountActivityModule_ProvideViewFactory implements Factory<SubAccountContract.SubAccountView> {
    private final SubAccountActivityModule module;

    public SubAccountActivityModule_ProvideViewFactory(SubAccountActivityModule module) {
        this.module = module;
    }

    @Override
    public SubAccountContract.SubAccountView get() {
        return proxyProvideView(module);
    }

    public static SubAccountContract.SubAccountView proxyProvideView(
        SubAccountActivityModule instance) {
        return Preconditions.checkNotNull(
            instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static SubAccountActivityModule_ProvideViewFactory create(
        SubAccountActivityModule module) {
        return new SubAccountActivityModule_ProvideViewFactory(module);
    }

    /**
     * Has the same body as proxyProvideView.
     */
    public static SubAccountContract.SubAccountView provideView(SubAccountActivityModule instance) {
        return Preconditions.checkNotNull(
            instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
