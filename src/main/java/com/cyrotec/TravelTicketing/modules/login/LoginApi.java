/*
 * Declares the Retrofit endpoints for the login flow: a token request by user name and password, a
 * user-info lookup, phone-number login, password reset, and the send and verify steps for an
 * SMS-style auth code. Each call returns an RxJava Observable wrapping a ResultBean, so no request
 * is made until a caller subscribes. Both login calls yield a TokenEntity, while the two auth-code
 * calls take a prebuilt JSON RequestBody instead of a typed parameter.
 */
package com.cyrotec.TravelTicketing.modules.login;

import com.cyrotec.TravelTicketing.entities.LoginEntity;
import com.cyrotec.TravelTicketing.entities.PhoneLoginParam;
import com.cyrotec.TravelTicketing.entities.ResultBean;
import com.cyrotec.TravelTicketing.entities.TokenEntity;
import com.cyrotec.TravelTicketing.entities.UpdatePwdParam;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface LoginApi {

    /**
     * 登录
     */
    @GET("Auth/GetToken")
    Observable<ResultBean<TokenEntity>> getToken(@Query("ApplicationType") int applicationType,
                                                           @Query("UserName") String phone, @Query("Password") String pwd,
                                                           @Query("Uuid") String Uuid);

    /**
     * 获取用户信息
     */
    @GET("AgencyUsers/UserInfo")
    Observable<ResultBean<LoginEntity>> getUserInfo();

    /**
     * 手机号登录
     */
    @POST("Auth/LoginByPhone")
    Observable<ResultBean<TokenEntity>> loginByPhone(@Body PhoneLoginParam param);

    @POST("Auth/ForgetPassword")
    Observable<ResultBean> forgetPassword(@Body UpdatePwdParam param);

    @POST("Auth/CreateAuthCode")
    Observable<ResultBean> createAuthCode(@Body RequestBody jsonParam);

    @POST("Auth/VerifyAuthCode")
    Observable<ResultBean> verifyAuthCode(@Body RequestBody jsonParam);
}
