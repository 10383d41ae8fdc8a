/*
 * Runs the main screen's network calls. Each method builds an Observable from the API service,
 * applies the IO schedulers, subscribes a ResultSubscriber and passes the subscription to
 * addSubscription, so unBindPresent can cancel them together. Results go back to the view, and
 * every failure goes to view.onLoadFail. A registered flag persists between calls and stops the
 * push binding from being sent again once a bind has succeeded.
 */
package com.cyrotec.TravelTicketing.modules.main.contract;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.cyrotec.TravelTicketing.base.mvp.HttpDelegate;
import com.cyrotec.TravelTicketing.base.rx.ResultSubscriber;
import com.cyrotec.TravelTicketing.base.rx.SchedulersCompat;
import com.cyrotec.TravelTicketing.entities.ErrorBean;
import com.cyrotec.TravelTicketing.entities.ResultBean;
import com.cyrotec.TravelTicketing.entities.SettingConfigEntity;
import com.cyrotec.TravelTicketing.entities.VersionEntity;
import com.cyrotec.TravelTicketing.modules.main.api.MainApiService;
import com.cyrotec.TravelTicketing.utils.VersionUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;

public class MainPresenterImpl extends HttpDelegate implements MainContract.MainPresenter {

    MainContract.MainView view =null;
    MainApiService api = null;
    /**
     * True only after a bind request returned data. It is reset to false on an empty register id
     * or a failed request, so the next registerDevice call tries again.
     */
    boolean registered = false;

    public MainPresenterImpl(MainContract.MainView view, MainApiService api){
        this.api = api;
        this.view = view;
    }

    /**
     * Fetches the latest version record and shows at most one update prompt; a null data field
     * shows nothing.
     */
    public void checkVersion() {
        addSubscription(api.getLastVersion()
                .compose(SchedulersCompat.applyIoSchedulers())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber() {
            private void handleVersion(ResultBean<VersionEntity> resultBean){
                 VersionEntity versionEntity = resultBean.getData();
                 if(null != versionEntity){
                     // The APK update takes priority. When both versions are newer, only the
                     // native update is shown and posted on EventBus.
                     if (VersionUtils.hasNewVersion(versionEntity.getAndroidVersion(), view.getAndroidVersion()) ){ // 原APK更新
                         view.showVersion(versionEntity);
                         // Posted on the default EventBus after the view call, so any subscriber
                         // for VersionEntity learns of the APK update; H5-only updates are not
                         // posted.
                         EventBus.getDefault().post(versionEntity);
                     }else if(VersionUtils.hasNewVersion(versionEntity.getH5Version(), view.getH5Version())){ //h5更新
                         // The true flag tells the view that only the H5 part is newer, because
                         // the APK comparison above found nothing newer.
                         view.showH5Update(versionEntity, true);
                     }
                 }
            }
            @Override
            public void onData(Object t) {
                handleVersion((ResultBean<VersionEntity>)t);
            }
            @Override
            public void onError(ErrorBean errorBean) {
                view.onLoadFail(errorBean);
            }
        }));
    }

    /**
     * Sends the device UUID and push register id as a JSON object with keys UUID and RegisterId.
     * An empty register id clears the flag and sends nothing, and an already set flag also returns
     * early.
     */
    public void registerDevice(String uuid, String registerId) {
        if(TextUtils.isEmpty(registerId)){
            registered = false;
            return;
        }
        if(registered) return;
        Map<String,String> map=new HashMap<>();
        map.put("UUID",uuid);
        map.put("RegisterId",registerId);
        Log.i("devuser", "UUID=" + uuid);
        Log.i("devuser", "RegisterId=" + registerId);
        String json=new Gson().toJson(map);
        RequestBody requestBody=RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),json);
        addSubscription(api.bindJPush(requestBody)
                .compose(SchedulersCompat.applyIoSchedulers())
                .subscribe(new ResultSubscriber() {

                    @Override
                    public void onData(Object t) {
                        handleRegister((ResultBean) t);
                    }
                    private void handleRegister(ResultBean result){
                        // Any data reply counts as success; the body is not inspected.
                        registered = true;
                    }


                    @Override
                    public void onError(ErrorBean errorBean) {
                        registered = false;
                        view.onLoadFail(errorBean);
                    }
                }));
    }

    /**
     * Requests the setting stored under key PWT.PrivacyPolicySummary and passes its data straight
     * to showSettingConfig.
     */
    public void loadPrivacyPolicy() {
        addSubscription(api.getSettingConfig("PWT.PrivacyPolicySummary")
                .compose(SchedulersCompat.applyIoSchedulers())
                .subscribe(new ResultSubscriber() {
                    private void handlePolicy(ResultBean<SettingConfigEntity> bean) {
                        view.showSettingConfig(bean.getData());
                    }
                    @Override
                    public void onData(Object t) {
                        handlePolicy((ResultBean<SettingConfigEntity>) t);
                    }

                    @Override
                    public void onError(ErrorBean errorBean) {
                        view.onLoadFail(errorBean);
                    }
                }));
    }

    /**
     * Calls HttpDelegate's onUnSubscribe, the counterpart of the addSubscription calls above; call
     * it when the view goes away.
     */
    @Override
    public void unBindPresent() {
        onUnSubscribe();
    }
}
