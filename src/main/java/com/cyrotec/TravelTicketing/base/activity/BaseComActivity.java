package com.cyrotec.TravelTicketing.base.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;

import com.cyrotec.TravelTicketing.base.api.ApiServiceComponent;
import com.cyrotec.TravelTicketing.base.app.MyApplication;
import com.cyrotec.TravelTicketing.dialogs.LoadingDialog;
import com.cyrotec.TravelTicketing.modules.web.view.WebContainerActivity;
import com.cyrotec.TravelTicketing.widgets.SwipeFinishLayout;

/**
 * Base of every screen. onCreate sets the layout, binds views, attaches swipe-to-finish, sets up
 * the toolbar, and then calls initData() before initFragment(), so initData can build what
 * initFragment adds.
 */
public abstract class BaseComActivity extends AppCompatActivity {

    protected MyApplication application;
    protected FragmentManager mFragmentManager;

    private LoadingDialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        application = (MyApplication) getApplication();
        setContentView(getLayoutResId());
        ButterKnife.bind(this);
        mFragmentManager = getSupportFragmentManager();
        if (isSwipeFinish()) {
            SwipeFinishLayout.SwipeBinder.attach(this);
        }
        initToolbar();
        initData();
        initFragment(savedInstanceState);
    }

    public abstract int getLayoutResId();

    public abstract void initData();

    public abstract void initFragment(Bundle savedInstanceState);

    /**
     * Screens with a toolbar set it up here; it runs after the views are bound and before initData.
     */
    protected void initToolbar() {
    }

    /**
     * 是否开启侧滑关闭
     */
    protected boolean isSwipeFinish() {
        return true;
    }

    public Context getContext() {
        return this;
    }

    protected ApiServiceComponent getApiServiceComponent() {
        return application.getApiServiceComponent();
    }

    public void showSnackBarTip(String text) {
        Snackbar.make(findViewById(android.R.id.content), text, Snackbar.LENGTH_SHORT).show();
    }

    /**
     * The code comes with the message from the presenters and delegates; the message is what the
     * user sees.
     */
    public void showSnackBarTip(int errCode, String text) {
        showSnackBarTip(text);
    }

    public void startLoadding() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void stopLoadding() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * dark = true gives dark status bar icons, for light page backgrounds (Android 6.0 and up).
     */
    public void setAndroidNativeLightStatusBar(boolean dark) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    /**
     * Opens a web page in WebContainerActivity: url is the page file (resolved there by
     * WebFileManager), pageName the page inside it, jsCaller the JsCaller class for the page.
     */
    public void startActivityLoadHtml(String url, String pageName, Class<?> jsCaller) {
        Intent intent = new Intent(this, WebContainerActivity.class);
        intent.putExtra("URL", url);
        intent.putExtra("PAGE_NAME", pageName);
        intent.putExtra("jsCaller", jsCaller);
        startActivity(intent);
    }

    /**
     * WebContainerActivity has no toolbar and draws under the status bar, so the full-screen
     * variant opens the same screen.
     */
    public void startActivityLoadHtmlFullScreen(String url, String pageName, Class<?> jsCaller) {
        startActivityLoadHtml(url, pageName, jsCaller);
    }
}
