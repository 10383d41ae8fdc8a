/*
 * Supplies a ParamsInterceptor, the type the OkHttpClient factory takes through its params
 * provider, by calling the module's providesParamsInterceptor on every get(). The factory keeps
 * only the module and caches no result.
 */
package com.cyrotec.TravelTicketing.base.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.cyrotec.TravelTicketing.base.api.interceptor.ParamsInterceptor;

public final class ApiServiceModule_ProvidesParamsInterceptorFactory
    implements Factory<ParamsInterceptor> {
  private final ApiServiceModule module;

  public ApiServiceModule_ProvidesParamsInterceptorFactory(ApiServiceModule module) {
    this.module = module;
  }

  @Override
  public ParamsInterceptor get() {
    return provideInstance(module);
  }

  public static ParamsInterceptor provideInstance(ApiServiceModule module) {
    return proxyProvidesParamsInterceptor(module);
  }

  public static ApiServiceModule_ProvidesParamsInterceptorFactory create(
      ApiServiceModule module) {
    return new ApiServiceModule_ProvidesParamsInterceptorFactory(module);
  }

  public static ParamsInterceptor proxyProvidesParamsInterceptor(ApiServiceModule instance) {
    // A null interceptor from the module stops here with a NullPointerException carrying the
    // message below.
    return Preconditions.checkNotNull(
        instance.providesParamsInterceptor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
