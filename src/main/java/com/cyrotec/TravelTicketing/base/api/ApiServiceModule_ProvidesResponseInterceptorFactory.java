/*
 * Supplies the ResponseInterceptor, one of the three interceptor types the OkHttpClient factory
 * asks for, by calling the module's providesResponseInterceptor each time get() runs. Only the
 * module is stored, so nothing is reused between calls.
 */
package com.cyrotec.TravelTicketing.base.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.cyrotec.TravelTicketing.base.api.interceptor.ResponseInterceptor;

public final class ApiServiceModule_ProvidesResponseInterceptorFactory
    implements Factory<ResponseInterceptor> {
  private final ApiServiceModule module;

  public ApiServiceModule_ProvidesResponseInterceptorFactory(ApiServiceModule module) {
    this.module = module;
  }

  @Override
  public ResponseInterceptor get() {
    return provideInstance(module);
  }

  public static ResponseInterceptor provideInstance(ApiServiceModule module) {
    return proxyProvidesResponseInterceptor(module);
  }

  public static ApiServiceModule_ProvidesResponseInterceptorFactory create(
      ApiServiceModule module) {
    return new ApiServiceModule_ProvidesResponseInterceptorFactory(module);
  }

  public static ResponseInterceptor proxyProvidesResponseInterceptor(ApiServiceModule instance) {
    // checkNotNull turns a null return from the module into an immediate NullPointerException with
    // the message below.
    return Preconditions.checkNotNull(
        instance.providesResponseInterceptor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
