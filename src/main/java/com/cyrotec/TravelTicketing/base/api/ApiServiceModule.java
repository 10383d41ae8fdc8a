/*
 * Supplies the HTTP objects to Dagger as a chain: the three interceptor providers feed
 * providesOkHttpClient, and the client it returns feeds providesRetrofit, which resolves every
 * endpoint against the baseUrl held by the module. None of the provider methods carries a scope
 * annotation, so Dagger calls them again for each injection that asks for their type. The module
 * has no no-argument constructor, so Dagger cannot create it and it must be handed to the
 * component already built with its baseUrl.
 */
package com.cyrotec.TravelTicketing.base.api;

import com.cyrotec.TravelTicketing.base.api.interceptor.ParamsInterceptor;
import com.cyrotec.TravelTicketing.base.api.interceptor.ResponseInterceptor;
import com.cyrotec.TravelTicketing.base.app.MyApplication;

import java.io.File;

import dagger.Module;
import dagger.Provides;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The shared HTTP stack: one OkHttpClient (signing, response check, logging) and a Retrofit on
 * baseUrl that parses JSON with Gson and returns rx.Observable.
 */
@Module
public class ApiServiceModule {

    private final String baseUrl;

    /**
     * The url is not checked here; Retrofit.Builder.baseUrl rejects a value it cannot parse, so a
     * bad value only fails when providesRetrofit first runs.
     */
    public ApiServiceModule(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /**
     * 10 MB response cache in the app cache dir.
     */
    @Provides
    Cache providesCache() {
        // Reads the cache dir through the application instance, so this needs the application to
        // exist before the first injection; 10 * 1024 * 1024 is 10,485,760 bytes, the size OkHttp
        // trims the cache back to.
        File cacheDir = new File(MyApplication.getInstance().getCacheDir(), "http");
        return new Cache(cacheDir, 10 * 1024 * 1024);
    }

    @Provides
    HttpLoggingInterceptor providesHttpLoggingInterceptor() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // Level.BODY prints the headers and the full body of each request and response.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return interceptor;
    }

    @Provides
    ResponseInterceptor providesResponseInterceptor() {
        return new ResponseInterceptor();
    }

    @Provides
    ParamsInterceptor providesParamsInterceptor() {
        return new ParamsInterceptor();
    }

    /**
     * Signing runs first so the log shows the signed request.
     */
    @Provides
    OkHttpClient providesOkHttpClient(HttpLoggingInterceptor loggingInterceptor,
                                      ResponseInterceptor responseInterceptor,
                                      ParamsInterceptor paramsInterceptor) {
        // OkHttp runs application interceptors in the order added on the way out and in reverse on
        // the way back, so the logger prints a response before ResponseInterceptor sees it.
        return new OkHttpClient.Builder()
                .addInterceptor(paramsInterceptor)
                .addInterceptor(responseInterceptor)
                .addInterceptor(loggingInterceptor)
                .build();
    }

    @Provides
    Retrofit providesRetrofit(OkHttpClient okHttpClient) {
        // Gson maps JSON bodies onto the declared return types, and the RxJava adapter wraps each
        // call in an Observable that sends its request only when subscribed.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }
}
