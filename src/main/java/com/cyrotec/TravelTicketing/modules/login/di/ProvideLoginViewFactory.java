/*
 * Adapts LoginModule.provideView to a Factory: get() and the static provideView both route through
 * requireView, which returns the view stored by the module's constructor and fails through
 * Preconditions.checkNotNull if that view is null. The factory keeps no state besides the module
 * itself.
 */
package com.cyrotec.TravelTicketing.modules.login.di;

import com.cyrotec.TravelTicketing.modules.login.LoginContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideLoginViewFactory implements Factory<LoginContract.LoginView> {
    private final LoginModule module;

    public ProvideLoginViewFactory(LoginModule module) {
        this.module = module;
    }

    @Override
    public LoginContract.LoginView get() {
        return provideView(module);
    }

    public static LoginContract.LoginView provideView(LoginModule module) {
        return requireView(module);
    }

    public static ProvideLoginViewFactory create(LoginModule module) {
        return new ProvideLoginViewFactory(module);
    }

    public static LoginContract.LoginView requireView(LoginModule instance) {
        return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
