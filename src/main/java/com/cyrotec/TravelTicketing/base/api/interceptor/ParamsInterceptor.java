/*
 * Collects a request's parameters into a map sorted by key: query pairs for GET, form pairs or a
 * flat JSON object for POST. It then adds the current app token and a timestamp in seconds, and
 * joins every entry as key=value pairs separated by "&". That string is signed with SignatureUtil.
 * The token, timestamp, a fixed application type of "1" and the signature go onto the request as
 * headers before it proceeds down the chain.
 */
package com.cyrotec.TravelTicketing.base.api.interceptor;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.cyrotec.TravelTicketing.utils.SignatureUtil;
import com.cyrotec.TravelTicketing.base.app.MyApplication;

import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

public class ParamsInterceptor implements Interceptor {

    private MyApplication application = MyApplication.getInstance();


    @Override
    public Response intercept(Chain chain) throws IOException {


        Request request = chain.request();
        HttpUrl httpUrl = request.url();
        // TreeMap keeps the keys in ascending order, so the signed string does not depend on the
        // order the parameters were sent in; for example b=2 then a=1 becomes "a=1&b=2".
        Map<String,String> paramsMap = new TreeMap<>();
        //处理get请求
        if ("GET".equals(request.method())){

            int size  = httpUrl.querySize();

            for (int i=0;i<size;i++){

                // Query values are read in decoded form, while the form branch below reads encoded
                // names and values.
                paramsMap.put(httpUrl.queryParameterName(i),httpUrl.queryParameterValue(i));
            }
        }else if ("POST".equals(request.method())){

            if (request.body() instanceof FormBody){

                FormBody formBody = (FormBody) request.body();

                for (int i=0;i<formBody.size();i++){
                    paramsMap.put(formBody.encodedName(i),formBody.encodedValue(i));
                }
            }else{
                RequestBody requestBody = request.body();
                Buffer buffer = new Buffer();
                // A body that is not a form is copied into a buffer and read as UTF-8. It is
                // merged only if it parses as a map of strings; text that is not JSON adds
                // nothing.
                requestBody.writeTo(buffer);
                String s = buffer.readString(Charset.forName("UTF-8"));
                if (!TextUtils.isEmpty(s)){
                    Map<String,String> bodyMap = json2map(s);
                    if (bodyMap != null){
                        paramsMap.putAll(bodyMap);
                    }
                }
            }

        }

        String token = application.getToken();

        paramsMap.put("TravelAgency-Token",token);

        // Seconds rather than milliseconds; the same value goes into both the signed string and
        // the header.
        long timeStamp = System.currentTimeMillis()/1000;

        paramsMap.put("TravelAgency-TimeStamp",timeStamp+"");


        StringBuilder signature = new StringBuilder();

        Set<String> keys = paramsMap.keySet();

        for(String key : keys){

            signature.append(key);

            signature.append("=");

            signature.append(paramsMap.get(key));

            signature.append("&");
        }
        // Removes the trailing "&". The map always holds at least the token and timestamp entries,
        // so the builder is never empty here.
        String s = signature.substring(0, signature.length() - 1);

        Request signedRequest = request.newBuilder()
                .addHeader("TravelAgency-Token", token)
                .addHeader("TravelAgency-TimeStamp", timeStamp+"")
                .addHeader("TravelAgency-ApplicationType","1")
                .addHeader("TravelAgency-Signature",SignatureUtil.sign(s)).build();

        return chain.proceed(signedRequest);
    }


    /**
     * Returns null when the text is not valid JSON; the caller checks for null and skips the
     * merge.
     */
    private Map<String,String> json2map(String jsonData){
        Gson gson = new Gson();
        Map<String,String> map = null;
        try{
            Type type = new TypeToken<Map<String,String>>(){}.getType();
            map = gson.fromJson(jsonData, type);
        }catch (JsonSyntaxException e){
        }

        return map;
    }

}
