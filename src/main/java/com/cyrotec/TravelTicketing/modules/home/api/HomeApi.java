/*
 * Retrofit POST endpoints for the home screen, each returning an RxJava Observable of a
 * ResultBean-wrapped list: banners with no body, and orders with a JSON body built by the caller.
 */
package com.cyrotec.TravelTicketing.modules.home.api;

import com.cyrotec.TravelTicketing.entities.BannerEntity;
import com.cyrotec.TravelTicketing.entities.OrderEntity;
import com.cyrotec.TravelTicketing.entities.ResultBean;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface HomeApi {

    @POST("PictureManage/QueryBanners")
    Observable<ResultBean<List<BannerEntity>>> getBanners();

    @POST("TicketOrders/Order/Query")
    Observable<ResultBean<List<OrderEntity>>> queryOrders(@Body RequestBody body);

}
