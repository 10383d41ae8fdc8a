package com.cyrotec.TravelTicketing.base.api.interceptor;

import com.cyrotec.TravelTicketing.entities.ResultBean;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * Watches every response for HTTP 401 (token unknown or expired, e.g. logged in elsewhere) and
 * then posts a ResultBean on EventBus, which MainActivity answers with the offline dialog. The
 * response itself always goes on unchanged.
 */
public class ResponseInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        if (response.code() == 401) {
            ResultBean<Object> resultBean = new ResultBean<>();
            resultBean.setCode(401);
            resultBean.setMessage(response.message());
            EventBus.getDefault().post(resultBean);
        }
        return response;
    }
}
