/*
 * Application entry point that publishes itself as a static singleton and builds the Dagger API
 * component with the app context and a base URL. It also starts leak watching, crash reporting,
 * push messaging and the X5 web environment, and owns a shared dialog queue. The login token and
 * user info are held in memory for other classes, such as the request-signing interceptor, to
 * read.
 */
package com.cyrotec.TravelTicketing.base.app;

import android.support.multidex.MultiDexApplication;

import cn.jpush.android.api.JPushInterface;

import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;
import com.cyrotec.TravelTicketing.utils.DialogQueue;
import com.cyrotec.TravelTicketing.utils.PreferenceUtils;
import com.cyrotec.TravelTicketing.base.api.ApiServiceComponent;
import com.cyrotec.TravelTicketing.base.api.ApiServiceModule;
import com.cyrotec.TravelTicketing.base.api.DaggerApiServiceComponent;
import com.cyrotec.TravelTicketing.entities.LoginEntity;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.QbSdk;

public class MyApplication extends MultiDexApplication {

    private static MyApplication application;
    private RefWatcher refWatcher;
    private ApiServiceComponent apiServiceComponent;
    /**
     * Starts empty, so requests before login are signed with an empty token.
     */
    private String mToken = "";
    private static DialogQueue dialogQueue;

    private LoginEntity mUserInfo;

    public static DialogQueue getDialogQueue() {
        return dialogQueue;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so that getInstance() returns this object for any code that runs during the
        // rest of the startup steps.
        application = this;


        // The base URL comes from the "travelagency.api.url" system property and falls back to the
        // built-in test address when the property is unset.
        apiServiceComponent = DaggerApiServiceComponent.builder().appModule(new AppModule(getApplicationContext()))
                .apiServiceModule(
                new ApiServiceModule(System.getProperty("travelagency.api.url", "https://test.ticketing.example:334/TravelAgency/V1/"))
                ).build();

        refWatcher = LeakCanary.install(this);

        CrashReport.initCrashReport(getApplicationContext(),"YOUR_BUGLY_APP_ID", false);

        dialogQueue = DialogQueue.getInstance();

        JPushInterface.init(this);

        QbSdk.initX5Environment(this,null);

    }

    public static MyApplication getInstance(){
        return application;
    }

    public String getToken(){
        return mToken;
    }

    /**
     * The token is always written to preferences under "pwt_token"; the expiry is stored only when
     * needSave is true.
     */
    public void setToken(String accessToken, boolean needSave, long expiresIn) {

        mToken = accessToken;
        PreferenceUtils.put(this,"pwt_token",mToken);

        if(needSave) {
            PreferenceUtils.put(this, "pwt_expiresIn", expiresIn);
        }
    }

    public RefWatcher getRefWatcher() {
        return refWatcher;
    }

    public ApiServiceComponent getApiServiceComponent() {
        return apiServiceComponent;
    }


    public LoginEntity getUserInfo() {
        return mUserInfo;
    }

    public void setUserInfo(LoginEntity userInfo) {
        mUserInfo = userInfo;
    }
}
