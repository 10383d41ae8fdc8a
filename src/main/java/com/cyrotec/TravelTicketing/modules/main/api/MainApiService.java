package com.cyrotec.TravelTicketing.modules.main.api;

import com.cyrotec.TravelTicketing.entities.ResultBean;
import com.cyrotec.TravelTicketing.entities.SettingConfigEntity;
import com.cyrotec.TravelTicketing.entities.VersionEntity;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

/**
 * Retrofit endpoints for the main screen. Each path is relative to the Retrofit base URL, and each
 * call returns a ResultBean wrapped in an Observable.
 */
public interface MainApiService {

    /**
     *  获取最新的版本信息
     */
    @POST("VersionChecks/LastUpdate")
    Observable<ResultBean<VersionEntity>> getLastVersion();

    /**
     * 根据key获取配置信息
     */
    @GET("MobileSettingConfig/Get/{KeyName}")
    Observable<ResultBean<SettingConfigEntity>> getSettingConfig(@Path("KeyName") String KeyName);

    /**
     * 绑定JPush设备号
     */
    @POST("JPushBindUser/Update")
    Observable<ResultBean> bindJPush(@Body RequestBody body);
}
