/*
 * Supplies an okhttp Cache by asking the module's providesCache each time get() is called. The
 * constructor and create only store the module, and every path ends in proxyProvidesCache.
 */
package com.cyrotec.TravelTicketing.base.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Cache;

/**
 * okhttp的缓存模块
 */
public final class ApiServiceModule_ProvidesCacheFactory implements Factory<Cache> {
  private final ApiServiceModule module;

  public ApiServiceModule_ProvidesCacheFactory(ApiServiceModule module) {
    this.module = module;
  }

  @Override
  public Cache get() {
    return provideInstance(module);
  }

  public static Cache provideInstance(ApiServiceModule module) {
    return proxyProvidesCache(module);
  }

  public static ApiServiceModule_ProvidesCacheFactory create(ApiServiceModule module) {
    return new ApiServiceModule_ProvidesCacheFactory(module);
  }

  public static Cache proxyProvidesCache(ApiServiceModule instance) {
    // checkNotNull throws a NullPointerException carrying this message if providesCache returns
    // null, so a consumer never receives a null Cache.
    return Preconditions.checkNotNull(
        instance.providesCache(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
