/*
 * Declares the Retrofit endpoints for sub-accounts: one fetches the whole list and one deletes an
 * account by its id. Both return RxJava Observables that wrap a ResultBean.
 */
package com.cyrotec.TravelTicketing.modules.subAccount.api;

import com.cyrotec.TravelTicketing.entities.ResultBean;
import com.cyrotec.TravelTicketing.entities.SubAccountEntity;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface SubAccountService {

    @POST("AgencyUsers/SubAccountList")
    Observable<ResultBean<List<SubAccountEntity>>> getSubAccountList();

    /**
     * Retrofit needs FormUrlEncoded for a Field parameter, so the id is sent in the form body
     * under the name AgencyUserId.
     */
    @FormUrlEncoded
    @POST("AgencyUsers/SubAccount/Delete")
    Observable<ResultBean> deleteSubAccount(@Field("AgencyUserId") int id);
}
