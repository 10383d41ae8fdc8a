/*
 * Presenter for the sub-account list. loadSubAccounts requests the list from the service, shows a
 * loading indicator while the request runs, and passes the returned data or error to the view. The
 * request is registered through the inherited addSubscription, and unBindPresent calls the
 * inherited onUnSubscribe. The constructor does not call attachView; the injector runs it
 * afterwards so the view gets this presenter.
 */
package com.cyrotec.TravelTicketing.modules.subAccount.presenter;

import android.support.annotation.NonNull;

import com.cyrotec.TravelTicketing.base.mvp.HttpDelegate;
import com.cyrotec.TravelTicketing.base.rx.ResultSubscriber;
import com.cyrotec.TravelTicketing.base.rx.SchedulersCompat;
import com.cyrotec.TravelTicketing.entities.ErrorBean;
import com.cyrotec.TravelTicketing.entities.ResultBean;
import com.cyrotec.TravelTicketing.entities.SubAccountEntity;
import com.cyrotec.TravelTicketing.modules.subAccount.api.SubAccountService;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;

public class SubAccountPresenterImpl extends HttpDelegate implements SubAccountContract.SubAccountPresenter {

    private SubAccountContract.SubAccountView view;
    private SubAccountService service;

    public SubAccountPresenterImpl(@NonNull SubAccountContract.SubAccountView view, SubAccountService service) {
        this.view = view;
        this.service = service;

    }

    @Override
    public void loadSubAccounts() {

        // The chain has the same shape as the delete call in AddOrEditPresenterImpl:
        // subscribeOn(mainThread) below doOnSubscribe keeps showLoading on the main thread, and
        // doOnTerminate hides the indicator on both success and error.
        addSubscription(service.getSubAccountList()
        .compose(SchedulersCompat.<ResultBean<List<SubAccountEntity>>>applyIoSchedulers())
        .doOnSubscribe(new Action0() {
            @Override
            public void call() {
                view.showLoading();
            }
        })
        .subscribeOn(AndroidSchedulers.mainThread())
        .doOnTerminate(new Action0() {
            @Override
            public void call() {
                view.hideLoading();
            }
        })
        .subscribe(new ResultSubscriber<ResultBean<List<SubAccountEntity>>>() {

            // getData is passed on unchecked, so a null or empty list in the result goes to
            // showSubAccounts as it is.
            @Override
            public void onData(ResultBean<List<SubAccountEntity>> listResultBean) {

                view.showSubAccounts(listResultBean.getData());
            }

            @Override
            public void onError(ErrorBean errorBean) {

                view.onLoadFail(errorBean);
            }
        })
        );
    }

    /**
     * Lets the view call back into this presenter. It dereferences view at once, so a null view
     * fails here.
     */
    public void attachView() {
        view.setPresenter(this);
    }

    @Override
    public void unBindPresent() {
        onUnSubscribe();
    }
}
