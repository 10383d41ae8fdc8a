/*
 * Supplies the main view to a Dagger graph by reading it back from MainModule.getView. provideView
 * only calls provideViewNonNull, which throws a NullPointerException if the module holds a null
 * view, so a null view is caught at injection time.
 */
package com.cyrotec.TravelTicketing.modules.main.di;

import com.cyrotec.TravelTicketing.modules.main.contract.MainContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainViewFactory implements Factory<MainContract.MainView> {

    private final MainModule module;

    public MainViewFactory(MainModule module) {
        this.module = module;
    }


    @Override
    public MainContract.MainView get() {
        return provideView(this.module);
    }

    public static MainContract.MainView provideView(MainModule instance) {
        return provideViewNonNull(instance);
    }

    public static MainViewFactory createFactory(MainModule module) {
        return new MainViewFactory(module);
    }

    public static MainContract.MainView provideViewNonNull(MainModule instance) {
        return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
