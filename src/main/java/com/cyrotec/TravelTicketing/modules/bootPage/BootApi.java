/*
 * Declares the Retrofit endpoint that fetches launch-page picture data as an RxJava Observable of
 * a ResultBean wrapping BootInfoEntity.
 */
package com.cyrotec.TravelTicketing.modules.bootPage;

import com.cyrotec.TravelTicketing.entities.BootInfoEntity;
import com.cyrotec.TravelTicketing.entities.ResultBean;

import retrofit2.http.GET;

import rx.Observable;

public interface BootApi {

    @GET("PictureManage/QueryLaunchPage")
    Observable<ResultBean<BootInfoEntity>> queryLaunchPage();

}
