/*
 * Loads the launch-page picture for the boot screen. loadBootPicture requests it through BootApi,
 * delivers the response on the Android main thread, and hands the picture URL to the view. The
 * subscription is registered with the HttpDelegate base through addSubscription, and unBindPresent
 * calls that base's onUnSubscribe.
 */
package com.cyrotec.TravelTicketing.modules.bootPage.presenter;

import com.cyrotec.TravelTicketing.base.mvp.HttpDelegate;
import com.cyrotec.TravelTicketing.base.rx.ResultSubscriber;
import com.cyrotec.TravelTicketing.base.rx.SchedulersCompat;
import com.cyrotec.TravelTicketing.entities.BootInfoEntity;
import com.cyrotec.TravelTicketing.entities.ErrorBean;
import com.cyrotec.TravelTicketing.entities.ResultBean;
import com.cyrotec.TravelTicketing.modules.bootPage.BootApi;
import com.cyrotec.TravelTicketing.modules.bootPage.BootContract;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BootPresenterImpl extends HttpDelegate implements BootContract.BootPresenter{


    BootContract.BootView view;
    BootApi api;

    public BootPresenterImpl(BootContract.BootView view, BootApi api) {
        this.view = view;
        this.api = api;
    }


    /**
     * Nothing in the constructor starts the request, so callers must invoke this explicitly. The
     * observeOn(mainThread) placed after the compose step makes onData run on the Android main
     * thread, where the view may be updated.
     */
    public void loadBootPicture(){

        addSubscription(api.queryLaunchPage()
                .compose(SchedulersCompat.<ResultBean<BootInfoEntity>>applyIoSchedulers())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResultSubscriber<ResultBean<BootInfoEntity>>() {
                    @Override
                    public void onData(ResultBean<BootInfoEntity> bean) {

                        // A response whose data is null is ignored, so showBootPicture is not
                        // called.
                        if( bean.getData()!=null ){
                            view.showBootPicture(bean.getData().getPicUrl());
                        }

                    }

                    @Override
                    public void onError(ErrorBean errorBean) {

                    }
                }));

    }


    @Override
    public void unBindPresent() {
        // Delegates teardown to the HttpDelegate base, the same object that received the
        // subscription in loadBootPicture.
        onUnSubscribe();
    }
}
