/*
 * Supplies the BootView binding by reading it back from BootModule.getView. Every get() goes
 * through the static helpers to the module, so each request yields the same view object the module
 * was constructed with.
 */
package com.cyrotec.TravelTicketing.modules.bootPage.di;

import com.cyrotec.TravelTicketing.modules.bootPage.BootContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BootViewFactory implements Factory<BootContract.BootView> {
  private final BootModule module;

  public BootViewFactory(BootModule module) {
    this.module = module;
  }

  @Override
  public BootContract.BootView get() {
    return provideBootView(module);
  }

  public static BootContract.BootView provideBootView(BootModule module) {
    return proxyProvideBootView(module);
  }

  public static BootViewFactory create(BootModule module) {
    return new BootViewFactory(module);
  }

  public static BootContract.BootView proxyProvideBootView(BootModule instance) {
    // A null view passed to the BootModule constructor surfaces here as a NullPointerException.
    return Preconditions.checkNotNull(
        instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
