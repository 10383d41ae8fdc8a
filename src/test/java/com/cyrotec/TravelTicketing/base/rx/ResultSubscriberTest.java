package com.cyrotec.TravelTicketing.base.rx;

import com.cyrotec.TravelTicketing.AppTestRunner;
import com.cyrotec.TravelTicketing.R;
import com.cyrotec.TravelTicketing.base.app.MyApplication;
import com.cyrotec.TravelTicketing.base.exception.ServerApiException;
import com.cyrotec.TravelTicketing.entities.ErrorBean;
import com.cyrotec.TravelTicketing.entities.ResultBean;
import com.cyrotec.TravelTicketing.entities.TokenEntity;
import com.cyrotec.TravelTicketing.modules.bootPage.BootApi;
import com.cyrotec.TravelTicketing.modules.login.LoginApi;
import com.cyrotec.TravelTicketing.widgets.RsaUtils;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.net.ServerSocket;

import retrofit2.Retrofit;
import rx.Observable;

import static org.junit.Assert.assertEquals;

/**
 * ResultSubscriber turns the server's refusal (as a ServerApiException) and an unreachable server
 * into the ErrorBean texts the screens show.
 */
@RunWith(AppTestRunner.class)
public class ResultSubscriberTest {

    private ErrorBean error;

    private final ResultSubscriber<Object> subscriber = new ResultSubscriber<Object>() {
        @Override
        public void onError(ErrorBean errorBean) {
            error = errorBean;
        }

        @Override
        public void onData(Object o) {
        }
    };

    private Retrofit retrofit() {
        return MyApplication.getInstance().getApiServiceComponent().getRetrofit();
    }

    @Test
    public void serverRefusalKeepsItsCodeAndMessage() {
        String wrong = RsaUtils.encryptToBase64("wrong".getBytes(), RsaUtils.parsePublicKey(
                MyApplication.getInstance().getString(R.string.rsa_public_key)));
        retrofit().create(LoginApi.class).getToken(1, "sunshine", wrong, "device-1")
                .flatMap((ResultBean<TokenEntity> bean) -> bean.getCode() == 0 ? Observable.just(bean)
                        : Observable.error(new ServerApiException(bean.getCode(), bean.getMessage())))
                .subscribe(subscriber);
        assertEquals(1, error.getErrCode());
        assertEquals("用户名或密码错误", error.getErrMessage());
    }

    @Test
    public void unreachableServerAsksToCheckTheNetwork() throws Exception {
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        retrofit().newBuilder().baseUrl("http://127.0.0.1:" + port + "/TravelAgency/V1/").build()
                .create(BootApi.class).queryLaunchPage().subscribe(subscriber);
        assertEquals(-1, error.getErrCode());
        assertEquals("请确定网络通畅", error.getErrMessage());
    }
}
