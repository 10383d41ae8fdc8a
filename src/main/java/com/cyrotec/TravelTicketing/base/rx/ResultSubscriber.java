/*
 * Base Rx subscriber that turns every error into an ErrorBean with a code and a user-facing
 * message, then passes it to the abstract onError(ErrorBean). Data goes to onData, and any
 * exception thrown there is sent through the same error mapping.
 */
package com.cyrotec.TravelTicketing.base.rx;

import android.os.Build;
import android.util.Log;

import com.google.gson.JsonSyntaxException;
import com.cyrotec.TravelTicketing.base.exception.ServerApiException;
import com.cyrotec.TravelTicketing.entities.ErrorBean;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

public abstract class ResultSubscriber<T> extends Subscriber<T> {


    /**
     * Builds a report of the Android release and device model, the exception text, and one line
     * per stack frame.
     */
    public String getErroLog(Throwable throwable){
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("Android: " + Build.VERSION.RELEASE + "(" + Build.MODEL + ")\n");
        stringBuffer.append("Exception: " + throwable.toString() + "\n");
        StackTraceElement[] elements = throwable.getStackTrace();
        for (int i = 0; i < elements.length; i++) {
            stringBuffer.append(elements[i].toString() + "\n");
        }

        return stringBuffer.toString();
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

        e.printStackTrace();

        Log.e("ResultSubscriber",getErroLog(e));

        ErrorBean errorBean = new ErrorBean();

        String msg;

        // A ServerApiException keeps its own code and message. Every other error gets code -1,
        // with a timeout message for SocketTimeoutException and the generic network message
        // otherwise.
        if (e instanceof HttpException) {

            errorBean.setErrCode(-1);
            msg = "请确定网络通畅";
        }else if (e instanceof SocketTimeoutException){
            errorBean.setErrCode(-1);
            msg = "链接超时,请稍后重试";
        }else if (e instanceof JsonSyntaxException){
            errorBean.setErrCode(-1);
            msg = "请确定网络通畅";
        } else if (e instanceof ServerApiException )
        {

            errorBean.setErrCode(((ServerApiException) e).getCode());
            msg = e.getMessage();
        } else if (e instanceof ConnectException) {
            errorBean.setErrCode(-1);
            msg = "请确定网络通畅";
        }
        else {
            errorBean.setErrCode(-1);
            msg = "请确定网络通畅";
        }

        errorBean.setErrMessage(msg);

        onError(errorBean);
    }

    public abstract void onError(ErrorBean errorBean);

    @Override
    public void onNext(T t) {

        try {

            onData(t);
        }catch (Exception e){

            // A failure inside onData is handled like a request error, so an ordinary exception
            // there reaches the view as code -1 with the network message.
            onError(e);
        }
    }


    public abstract void onData(T t);
}
