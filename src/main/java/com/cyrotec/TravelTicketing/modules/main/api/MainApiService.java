package com.cyrotec.TravelTicketing.modules.main.api;

import com.cyrotec.TravelTicketing.entities.ResultBean;
import com.cyrotec.TravelTicketing.entities.SettingConfigEntity;
import com.cyrotec.TravelTicketing.entities.VersionEntity;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.f_2;

/**
 * Retrofit endpoints for the main screen. Each path is relative to the Retrofit base URL, and each
 * call returns a ResultBean wrapped in f_2.
 */
public interface MainApiService {

    /**
     *  获取最新的版本信息
     */
    @POST("VersionChecks/LastUpdate")
    f_2<ResultBean<VersionEntity>> getLastVersion();

    /**
     * 根据key获取配置信息
     */
    @GET("MobileSettingConfig/Get/{KeyName}")
    f_2<ResultBean<SettingConfigEntity>> getSettingConfig(@Path("KeyName") String KeyName);

    /**
     * 绑定JPush设备号
     */
    @POST("JPushBindUser/Update")
    f_2<ResultBean> bindJPush(@Body RequestBody body);
}
