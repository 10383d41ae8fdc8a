/*
 * Builds the OkHttpClient from three interceptors. On each get() it pulls a logging, a response
 * and a params interceptor from their providers and hands all three to the module's
 * providesOkHttpClient. Providers rather than instances are stored, so the interceptors are only
 * resolved when a client is requested, and a null client from the module is refused.
 */
package com.cyrotec.TravelTicketing.base.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.cyrotec.TravelTicketing.base.api.interceptor.ParamsInterceptor;
import com.cyrotec.TravelTicketing.base.api.interceptor.ResponseInterceptor;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class ApiServiceModule_ProvidesOkHttpClientFactory implements Factory<OkHttpClient> {
  private final ApiServiceModule module;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  private final Provider<ResponseInterceptor> responseInterceptorProvider;

  private final Provider<ParamsInterceptor> paramsInterceptorProvider;

  /**
   * Stores the module and the three providers without null checks; a null provider only surfaces
   * as a NullPointerException when get() first calls it.
   */
  public ApiServiceModule_ProvidesOkHttpClientFactory(
      ApiServiceModule module,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<ResponseInterceptor> responseInterceptorProvider,
      Provider<ParamsInterceptor> paramsInterceptorProvider) {
    this.module = module;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.responseInterceptorProvider = responseInterceptorProvider;
    this.paramsInterceptorProvider = paramsInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideInstance(
        module, loggingInterceptorProvider, responseInterceptorProvider, paramsInterceptorProvider);
  }

  public static OkHttpClient provideInstance(
      ApiServiceModule module,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<ResponseInterceptor> responseInterceptorProvider,
      Provider<ParamsInterceptor> paramsInterceptorProvider) {
    // Java evaluates the arguments left to right, so the logging, response and params providers
    // are each called exactly once per client, in that order, before the module runs.
    return proxyProvidesOkHttpClient(
        module, loggingInterceptorProvider.get(), responseInterceptorProvider.get(), paramsInterceptorProvider.get());
  }

  public static ApiServiceModule_ProvidesOkHttpClientFactory create(
      ApiServiceModule module,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<ResponseInterceptor> responseInterceptorProvider,
      Provider<ParamsInterceptor> paramsInterceptorProvider) {
    return new ApiServiceModule_ProvidesOkHttpClientFactory(
        module, loggingInterceptorProvider, responseInterceptorProvider, paramsInterceptorProvider);
  }

  /**
   * Lets a caller that already holds the three interceptors build the client directly, skipping
   * the providers; the null check still applies.
   */
  public static OkHttpClient proxyProvidesOkHttpClient(
          ApiServiceModule instance, HttpLoggingInterceptor loggingInterceptor, ResponseInterceptor responseInterceptor, ParamsInterceptor paramsInterceptor) {
    return Preconditions.checkNotNull(
        instance.providesOkHttpClient(loggingInterceptor, responseInterceptor, paramsInterceptor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
