/*
 * Presenter for the add-or-edit screen that sends sub-account requests through the service and
 * reports progress and errors to the view. Requests are registered with the addSubscription
 * inherited from HttpDelegate, and unBindPresent calls the inherited onUnSubscribe. attachView
 * links the presenter into the view; the injector runs it right after construction.
 */
package com.cyrotec.TravelTicketing.modules.subAccount.presenter;

import com.cyrotec.TravelTicketing.base.mvp.HttpDelegate;
import com.cyrotec.TravelTicketing.base.rx.ResultSubscriber;
import com.cyrotec.TravelTicketing.base.rx.SchedulersCompat;
import com.cyrotec.TravelTicketing.entities.ErrorBean;
import com.cyrotec.TravelTicketing.entities.ResultBean;
import com.cyrotec.TravelTicketing.modules.subAccount.api.SubAccountService;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;

public class AddOrEditPresenterImpl extends HttpDelegate implements AddOrEditContract.AddOrEditPresenter {


    private AddOrEditContract.AddOrEditView view;
    private SubAccountService service;

    public AddOrEditPresenterImpl(AddOrEditContract.AddOrEditView view, SubAccountService service) {
        this.view = view;
        this.service = service;
    }

    @Override
    public void addSubAccount(String name, String tel, String account, String password, String bankAccount) {

    }

    @Override
    public void updateSubAccount(int id, String name, String tel, String account) {

    }

    @Override
    public void deleteSubAccount(int id) {

        // subscribeOn(mainThread) sits below doOnSubscribe, so showLoading runs on the Android
        // main thread while the subscription passes upstream.
        addSubscription(service.deleteSubAccount(id)
        .compose(SchedulersCompat.<ResultBean>applyIoSchedulers())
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
        .subscribe(new ResultSubscriber<ResultBean>() {

            @Override
            public void onData(ResultBean resultBean) {

            }

            // Failures reach the view as an ErrorBean through the onLoadFail callback from
            // BaseView.
            @Override
            public void onError(ErrorBean errorBean) {
                view.onLoadFail(errorBean);
            }
        })
        );
    }

    /**
     * Gives the view a reference back to this presenter. AddOrEditPresenterInjector calls it after
     * construction, not the constructor.
     */
    public void attachView() {
        view.setPresenter(this);
    }

    @Override
    public void unBindPresent() {
        onUnSubscribe();
    }
}
