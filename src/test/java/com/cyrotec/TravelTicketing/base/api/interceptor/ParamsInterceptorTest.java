/*
 * Logs in to get a token, then sends further requests through the app's own Retrofit instance, so
 * each one passes through the interceptors configured there before it reaches the API server that
 * AppTestRunner started. Code 0 in an answer means the server accepted that request.
 */
package com.cyrotec.TravelTicketing.base.api.interceptor;

import com.cyrotec.TravelTicketing.AppTestRunner;
import com.cyrotec.TravelTicketing.R;
import com.cyrotec.TravelTicketing.base.app.MyApplication;
import com.cyrotec.TravelTicketing.entities.ResultBean;
import com.cyrotec.TravelTicketing.entities.TokenEntity;
import com.cyrotec.TravelTicketing.modules.login.LoginApi;
import com.cyrotec.TravelTicketing.modules.subAccount.api.SubAccountService;
import com.cyrotec.TravelTicketing.widgets.RsaUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import travelagency.server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * Requests signed by ParamsInterceptor (GET query, JSON body, form body) are accepted by the API
 * server.
 */
@RunWith(AppTestRunner.class)
public class ParamsInterceptorTest {

    private Retrofit retrofit;

    @Before
    public void setUp() throws Exception {
        // The server lives for the whole JVM, so it is reset to keep earlier tests' data from
        // leaking in.
        ApiServer.current().reset();
        // Taken from the application rather than built anew, so requests carry the app's
        // configured interceptors.
        retrofit = MyApplication.getInstance().getApiServiceComponent().getRetrofit();
    }

    private ResultBean<TokenEntity> login(LoginApi api, String userName, String password) {
        // The password is sent RSA-encrypted with the app's public key resource and then
        // Base64-encoded.
        String encrypted = RsaUtils.encryptToBase64(password.getBytes(), RsaUtils.parsePublicKey(
                MyApplication.getInstance().getString(R.string.rsa_public_key)));
        // toBlocking().single() waits on the test thread for exactly one result and throws if
        // there are none or more than one.
        return api.getToken(1, userName, encrypted, "device-1").toBlocking().single();
    }

    @Test
    public void signedQueryJsonAndFormRequestsAreAccepted() {
        LoginApi loginApi = retrofit.create(LoginApi.class);
        ResultBean<TokenEntity> token = login(loginApi, "sunshine", "Sun@2024");
        assertEquals(0, token.getCode());
        MyApplication.getInstance().setToken(token.getData().getToken(), true, token.getData().getExpiresIn());

        String json = "{\"PhoneNumber\":\"13800000001\"}";
        ResultBean sent = loginApi.createAuthCode(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json))
                .toBlocking().single();
        assertEquals(0, sent.getCode());
        // A recorded code for the number shows that the server read the JSON body, not only that
        // it answered 0.
        assertNotNull(ApiServer.current().lastSmsCode("13800000001"));

        ResultBean deleted = retrofit.create(SubAccountService.class).deleteSubAccount(1003).toBlocking().single();
        assertEquals(0, deleted.getCode());
    }
}
