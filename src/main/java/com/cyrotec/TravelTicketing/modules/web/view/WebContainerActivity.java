/*
 * Hosts a single WebFragment full-screen and handles the session side of it. The page URL,
 * JsCaller class and page name come from intent extras; the URL is resolved through
 * WebFileManager.getFileUrl. Back presses are handed to the fragment. The activity subscribes to
 * EventBus from initData until onDestroy. An Offline push event shows a ForceDialogFragment, and
 * confirming that dialog calls logout.
 */
package com.cyrotec.TravelTicketing.modules.web.view;

import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.cyrotec.TravelTicketing.R;
import com.cyrotec.TravelTicketing.utils.FragmentHelper;
import com.cyrotec.TravelTicketing.base.activity.BaseNoToolBarActivity;
import com.cyrotec.TravelTicketing.dialogs.ForceDialogFragment;
import com.cyrotec.TravelTicketing.entities.JPushEntity;
import com.cyrotec.TravelTicketing.modules.login.view.LoginActivity;
import com.cyrotec.TravelTicketing.modules.web.manager.WebFileManager;
import com.cyrotec.TravelTicketing.modules.web.jsCallers.JsCaller;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WebContainerActivity extends BaseNoToolBarActivity implements ForceDialogFragment.OnContentListener{

    private WebFragment webFragment;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_no_tool_bar_container;
    }


    @Override
    public void initData() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void initFragment(Bundle savedInstanceState) {

        String url = getIntent().getStringExtra("URL");
        // The extra must be the Class of a JsCaller subclass; WebFragment builds the instance from
        // it by reflection.
        Class jsCallerClass = (Class<? extends JsCaller>)getIntent().getSerializableExtra("jsCaller");
        String pageName = getIntent().getStringExtra("PAGE_NAME");
        webFragment = WebFragment.newInstance(WebFileManager.getFileUrl(this,url),pageName,jsCallerClass);

        FragmentHelper.addFragment(mFragmentManager,webFragment, R.id.container, WebFragment.TAG);
    }

    @Override
    public void onBackPressed() {
        // The activity never pops itself on back: the page decides, and WebFragment falls back to
        // WebView history only when the script call throws.
        webFragment.goBack();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fixer reads child 0 of the content frame, so a content view must already be set when
        // this runs.
        SoftInputLayoutFixer.assistActivity(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    /**
     * Receives every event type posted on the bus, on the main thread; only a JPushEntity of type
     * Offline has any effect.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object object) {
        if (object instanceof JPushEntity) {
            JPushEntity jPushEntity = (JPushEntity)object;
            int type = jPushEntity.getType();

            switch (type) {
                case JPushEntity.None:
                    break;
                case JPushEntity.NewsActivity:
                    break;

                case JPushEntity.Offline:
                    // Only the foreground activity shows the dialog. commitAllowingStateLoss lets
                    // the dialog be added even after state has been saved.
                    if (FragmentHelper.isTopActivity(this)) {
                        ForceDialogFragment dialogFragment = ForceDialogFragment.newInstance(getString(R.string.offline_title), getString(R.string.offline_content), getString(R.string.re_login));
                        mFragmentManager.beginTransaction().add(dialogFragment, ForceDialogFragment.TAG).commitAllowingStateLoss();
                    }
                    break;

            }
        }
    }

    /**
     * 去重新登陆页面清除缓存
     */
    public void logout() {
        Intent intent = new Intent();
        // NEW_TASK with CLEAR_TASK leaves the login screen as the only activity in a fresh task.
        // Before it starts, the token is set to ("", false, 0), the user info is cleared and push
        // is stopped.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.setClass(this, LoginActivity.class);
        application.setToken("",false,0L);
        application.setUserInfo(null);
        JPushInterface.stopPush(this);
        startActivity(intent);
        finish();
    }
    @Override
    public void onConfirm() {
        logout();
    }
}
