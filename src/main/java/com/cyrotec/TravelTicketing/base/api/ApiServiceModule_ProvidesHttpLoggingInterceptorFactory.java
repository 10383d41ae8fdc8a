/*
 * Supplies the HttpLoggingInterceptor by delegating to the module's
 * providesHttpLoggingInterceptor, reached from get() through provideInstance and then the proxy.
 * Nothing is cached here, so each get() calls the module method again, and whether instances are
 * shared depends on the module.
 */
package com.cyrotec.TravelTicketing.base.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class ApiServiceModule_ProvidesHttpLoggingInterceptorFactory implements
    Factory<HttpLoggingInterceptor> {
  private final ApiServiceModule module;

  public ApiServiceModule_ProvidesHttpLoggingInterceptorFactory(ApiServiceModule module) {
    this.module = module;
  }

  @Override
  public HttpLoggingInterceptor get() {
    return provideInstance(module);
  }

  public static HttpLoggingInterceptor provideInstance(ApiServiceModule module) {
    return proxyProvidesHttpLoggingInterceptor(module);
  }

  public static ApiServiceModule_ProvidesHttpLoggingInterceptorFactory create(
      ApiServiceModule module) {
    return new ApiServiceModule_ProvidesHttpLoggingInterceptorFactory(module);
  }

  public static HttpLoggingInterceptor proxyProvidesHttpLoggingInterceptor(ApiServiceModule instance) {
    // Rejects a null interceptor with a NullPointerException holding the message below instead of
    // passing it on.
    return Preconditions.checkNotNull(
        instance.providesHttpLoggingInterceptor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
