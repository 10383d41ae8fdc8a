/*
 * Hosts the three bottom-tab screens (home, web order page and "mine") and drives both app and
 * web-resource updates. initData injects the presenter, asks it for the version and for device
 * registration, and may copy bundled web assets. initFragment restores or creates the fragments
 * and shows one through switchFragment, which adds a fragment the first time and afterwards only
 * shows and hides. Presenter dialogs go through a shared application queue so only one is on
 * screen, and the next is pulled when onDismiss runs. Update files download with FileDownloader,
 * and EventBus events, registered in initFragment and unregistered in onDestroy, bring push
 * messages, version notices and offline signals.
 */
package com.cyrotec.TravelTicketing.modules.main;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.cyrotec.TravelTicketing.R;
import com.cyrotec.TravelTicketing.utils.FragmentHelper;
import com.cyrotec.TravelTicketing.utils.DeviceInfoUtils;
import com.cyrotec.TravelTicketing.utils.PathUtils;
import com.cyrotec.TravelTicketing.utils.PreferenceUtils;
import com.cyrotec.TravelTicketing.utils.VersionUtils;
import com.cyrotec.TravelTicketing.base.activity.BaseNoToolBarActivity;
import com.cyrotec.TravelTicketing.base.app.MyApplication;
import com.cyrotec.TravelTicketing.base.delegate.DataErrDelegate;
import com.cyrotec.TravelTicketing.dialogs.DownloadProgressDialog;
import com.cyrotec.TravelTicketing.dialogs.ForceDialogFragment;
import com.cyrotec.TravelTicketing.dialogs.HintDialogFragment;
import com.cyrotec.TravelTicketing.dialogs.UpdateTipDialog;
import com.cyrotec.TravelTicketing.entities.ErrorBean;
import com.cyrotec.TravelTicketing.entities.JPushEntity;
import com.cyrotec.TravelTicketing.entities.ResultBean;
import com.cyrotec.TravelTicketing.entities.SettingConfigEntity;
import com.cyrotec.TravelTicketing.entities.VersionEntity;
import com.cyrotec.TravelTicketing.modules.home.view.HomeFragment;
import com.cyrotec.TravelTicketing.modules.login.view.LoginActivity;
import com.cyrotec.TravelTicketing.modules.main.contract.MainContract;
import com.cyrotec.TravelTicketing.modules.main.contract.MainPresenterImpl;
import com.cyrotec.TravelTicketing.modules.main.di.MainModule;
import com.cyrotec.TravelTicketing.modules.mine.MineFragment;
import com.cyrotec.TravelTicketing.modules.web.manager.ApkFileManager;
import com.cyrotec.TravelTicketing.modules.web.manager.WebFileManager;
import com.cyrotec.TravelTicketing.modules.web.jsCallers.JsCaller;
import com.cyrotec.TravelTicketing.modules.web.view.WebFragment;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.util.Arrays;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主界面activity
 */

public class MainActivity
        extends BaseNoToolBarActivity
        implements
        DialogInterface.OnDismissListener,
        BottomNavigationView.OnNavigationItemSelectedListener,
        DataErrDelegate, ForceDialogFragment.OnContentListener, MainContract.MainView
{
    @BindView(R.id.bottom_tab)
    BottomNavigationView bottomTab;

    /**
     * Filled by the MainModule subcomponent in initData, before any presenter call made there.
     */
    @Inject
    MainPresenterImpl presenter;

    /**
     * When restoring, each fragment is found by its class name as tag, which is the tag
     * switchFragment uses when adding it.
     */
    private HomeFragment homeFragment;
    private WebFragment webFragment;
    private MineFragment mineFragment;

    /**
     * Created once in showVersion and reused afterwards; the download listener updates its
     * progress and dismisses it.
     */
    UpdateTipDialog updateDialog = null;

    /**
     * The fragment now shown. onSaveInstanceState stores its class name, and initFragment uses
     * that name to pick what to show after recreation.
     */
    private Fragment currentFragment;

    /**
     * Set from menu positions 0, 1 and 2 in initFragment; updateTabIcons needs them set first.
     */
    private MenuItem homeMenuItem;
    private MenuItem orderMenuItem;
    private MenuItem mineMenuItem;

    /**
     * 0 means no earlier back press has been recorded.
     */
    private long lastBackPressTime;
    /**
     * Created anew for each zip download in showH5Update; the download listener updates and
     * dismisses it.
     */
    private DownloadProgressDialog progressDialog;

    @BindView(R.id.pre_nav_unread)
    ImageView preNavUnread;

    /**
     * Set true when a VersionEntity event arrives; this class never resets it.
     */
    public boolean hasUnreadVersion;

    /**
     * Sets the "current" icon on the tab at index and plain icons on the other two. Cases 0 and 1
     * break to the shared last line that resets the mine icon, while case 2 returns early because
     * it already set mine to current. Example: index 1 gives home plain, order current, then mine
     * plain. Any other index changes nothing.
     */
    private void updateTabIcons(int index)
    {
        switch (index)
        {
            case 0:
                homeMenuItem.setIcon(R.mipmap.home_current);
                orderMenuItem.setIcon(R.mipmap.order);
                break;
            case 1:
                homeMenuItem.setIcon(R.mipmap.home);
                orderMenuItem.setIcon(R.mipmap.order_current);
                break;
            case 2:
                homeMenuItem.setIcon(R.mipmap.home);
                orderMenuItem.setIcon(R.mipmap.order);
                mineMenuItem.setIcon(R.mipmap.my_current);
                return;
            default:
                return;
        }
        mineMenuItem.setIcon(R.mipmap.my);
    }

    /**
     * Compares exact classes, so a subclass or a null fragment changes neither icons nor status
     * bar. Home and web get a light status bar, mine a dark one.
     */
    private void updateNavForFragment(Fragment fragment)
    {
        if (fragment == null)
            return;

        Class clazz = fragment.getClass();

        if (clazz == HomeFragment.class) {
            updateTabIcons(0);
            setAndroidNativeLightStatusBar(true);
        }
        if (clazz == WebFragment.class){
            updateTabIcons(1);
            setAndroidNativeLightStatusBar(true);
        }
        if (clazz == MineFragment.class){
            updateTabIcons(2);
            setAndroidNativeLightStatusBar(false);
        }
    }

    /**
     * The dialog now on screen, or null when the next queued dialog may be shown; onDismiss resets
     * it.
     */
    private Object pendingDialog = null;

    /**
     * Adds dialog to the shared queue (null adds nothing). Only when nothing is pending does it
     * poll the queue head and show it: a DialogFragment with the given tag, an AlertDialog
     * directly. Example: if the update tip is queued while the privacy hint is showing, it waits
     * until onDismiss runs and calls this again.
     */
    private void showNextDialog(Object dialog, String tag)
    {
        if (dialog != null)
            MyApplication.getDialogQueue().add(dialog);

        // Locks the activity so the null check and the poll happen as one step.
        synchronized (this)
        {
            if (pendingDialog == null)
            {
                pendingDialog = MyApplication.getDialogQueue().poll();

                if (pendingDialog != null)
                {
                    if (pendingDialog instanceof DialogFragment)
                    {
                        ((DialogFragment) pendingDialog).show(mFragmentManager, tag);
                    } else if (pendingDialog instanceof AlertDialog)
                    {
                        ((AlertDialog) pendingDialog).show();
                    }
                }
            }
        }
    }

    /**
     * A null message falls back to the default offline text. The dialog is only added while the
     * activity is alive, and commitAllowingStateLoss lets the commit go through even after state
     * has been saved. Its confirm button reaches onConfirm, which logs out.
     */
    private void showOfflineDialog(String message)
    {
        if (message == null)
            message = getString(R.string.offline_content);

        if (FragmentHelper.isActivityAlive(this))
        {
            ForceDialogFragment dialog = ForceDialogFragment.newInstance(getString(R.string.offline_title), message, getString(R.string.re_login));
            mFragmentManager.beginTransaction().add(dialog, ForceDialogFragment.TAG).commitAllowingStateLoss();
        }
    }

    /**
     * The first time a fragment is shown it is added under its class name as tag and the previous
     * one is hidden. Later it is only shown and the previous one hidden, so each fragment keeps
     * its state. Example: from home, the first tap on "mine" adds MineFragment and hides home, and
     * going back to home just shows home and hides mine. Asking for the current fragment does
     * nothing.
     */
    private void switchFragment(Fragment fragment)
    {
        synchronized (this) {
            if (fragment == currentFragment)
                return;

            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

            if (!fragment.isAdded()) {

                Log.v("MainActivity", " add switchFragment" + fragment.getClass().getName());

                (currentFragment == null ?
                        ft.add(R.id.container, fragment, fragment.getClass().getName()) : ft.add(R.id.container, fragment, fragment.getClass().getName()).hide(currentFragment))
                        .commit();
            } else {
                Log.v("MainActivity", " show switchFragment" + fragment.getClass().getName());
                (currentFragment == null ?
                        ft.show(fragment) : ft.show(fragment).hide(currentFragment))
                        .commit();
            }

            // Updated inside the lock so that the next call compares against this fragment.
            currentFragment = fragment;
        }
    }

    /**
     * Confirm on the offline dialog logs the user out.
     */
    @Override
    public void onConfirm() {

        logout();
    }

    /**
     * Queues the privacy hint dialog, whose privacy link loads index.html with "RrivacyNotice".
     * first_agree_privacy is set to true as soon as the dialog is queued, so initData does not
     * request the policy again on later launches.
     */
    @Override
    public void showSettingConfig(SettingConfigEntity settingConfigEntity) {

        showNextDialog(new HintDialogFragment.Builder(this)
                .setMessage(settingConfigEntity.getContent())
                .setTitle(settingConfigEntity.getTitle())
                .setPrivacyClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        startActivityLoadHtml("index.html", "RrivacyNotice", JsCaller.class);
                    }
                })
                .build()
                , "HintDialogFragment");


        PreferenceUtils.putBoolean(this, "first_agree_privacy", true);
    }

    /**
     * The description is split into the dialog's items after full-width '；' is turned into ';'.
     * Example: "Fix login；Faster;New map" gives three items. Empty text shows nothing, and text
     * such as ";;" splits to zero items because Java drops trailing empty strings, so it also
     * shows nothing.
     */
    @Override
    public void showVersion(VersionEntity versionEntity) {

        String disc = versionEntity.getDiscription();
        if (TextUtils.isEmpty(disc))
            return;

        String[] items =
                disc.replace("；", ";").split(";");

        if (items.length == 0)
            return;

        // The dialog and its two listeners are built only once; later calls just refresh its
        // contents.
        if (null == updateDialog)
        {
            updateDialog = new UpdateTipDialog(this, new View.OnClickListener()
            {
                @Override
                public void onClick(View view) {

                    // Confirm starts the download (the APK is preferred, see showH5Update), then
                    // switches the dialog to its progress view.
                    showH5Update(versionEntity, false);
                    updateDialog.showProgress();
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Releases the dialog queue slot before closing, so the next queued dialog
                    // appears.
                    onDismiss(null);
                    updateDialog.dismiss();
                }
            });
        }

        updateDialog.setItems(Arrays.asList(items));
        updateDialog.setVersionName(versionEntity.getAndroidVersion());
        updateDialog.setForceUpdate(versionEntity.isIsForceUpdate());
        // Back and outside taps cannot close the dialog; only its buttons or the download listener
        // dismiss it.
        updateDialog.setCancelable(false);
        showNextDialog(updateDialog, "UpdateTipDialog");
    }

    /**
     * One listener shared by APK and zip downloads. Progress goes to whichever of the two dialogs
     * exists. On completion the saved path decides the action: an APK install, or a zip extract
     * followed by a web page refresh. Error and pause both close the dialogs and show a tip.
     */
    private FileDownloadListener downloadListener = new FileDownloadListener() {
        @Override
        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes)
        {

        }

        @Override
        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {

            if (updateDialog != null)
            {
                updateDialog.setProgress(soFarBytes);
                updateDialog.setProgressMax(totalBytes);
            }

            if (progressDialog != null)
            {
                progressDialog.setProgressMax(totalBytes);
                progressDialog.updateProgress(soFarBytes, totalBytes);
            }
        }

        @Override
        protected void completed(BaseDownloadTask task) {
            String savePath = task.getPath();
            if (savePath.contains(".apk"))
            {
                ApkFileManager.installApk(MainActivity.this, savePath);
            }

            if (savePath.contains(".zip"))
            {
                WebFileManager.extractArchive(MainActivity.this, savePath);
                // Reloads the order page so that it picks up the just-extracted web files.
                webFragment.refreshData();
            }

            if (updateDialog != null)
                updateDialog.dismiss();
            if (progressDialog != null)
                progressDialog.dismiss();

        }


        @Override
        protected void error(BaseDownloadTask task, Throwable e) {
            if (updateDialog != null)
                updateDialog.dismiss();
            if (progressDialog != null)
                progressDialog.dismiss();

            showSnackBarTip("下载失败");
        }

        @Override
        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

            if (updateDialog != null)
                updateDialog.dismiss();
            if (progressDialog != null)
                progressDialog.dismiss();

            showSnackBarTip("停止下载");
        }

        @Override
        protected void warn(BaseDownloadTask task) {
        }
    };

    /**
     * Downloads the APK when onlyH5 is false and apkUrl contains ".apk". Otherwise it downloads
     * the web zip when resUrl contains ".zip", and if neither holds it does nothing. Example:
     * onlyH5 false, apk ".../app.apk", res ".../web.zip" fetches only the APK. The APK path relies
     * on the update dialog for progress, while the zip path opens its own non-cancelable progress
     * dialog.
     */
    @Override
    public void showH5Update(VersionEntity versionEntity, boolean onlyH5)
    {
        String apkUrl = versionEntity.getAndroidUpdateFileUrl();
        String resUrl = versionEntity.getH5UpdateFileUrl();

        if (!onlyH5 && !TextUtils.isEmpty(apkUrl) && apkUrl.contains(".apk"))
        {
            // FileDownloader must be set up with a context before getImpl is used.
            FileDownloader.setup(this);

            // setForceReDownload(true) fetches the file again even if it already exists at the
            // target path.
            FileDownloader.getImpl().create( apkUrl )
                    .setForceReDownload(true)
                    .setPath(PathUtils.getDownloadPath( apkUrl, ApkFileManager.getApkDir( this)))
                    .setListener(downloadListener)
                    .start();
        }
        else if (!TextUtils.isEmpty(resUrl) && resUrl.contains(".zip"))
        {
            FileDownloader.setup(this);

            FileDownloader.getImpl().create( resUrl )
                    .setForceReDownload(true)
                    .setPath( PathUtils.getDownloadPath( resUrl, WebFileManager.getWebDir( this)))
                    .setListener(downloadListener)
                    .start();

            progressDialog = new DownloadProgressDialog(this);
            progressDialog.show();
            progressDialog.setCancelable(false);
        }
    }

    public void attachPresenter(@NonNull MainContract.MainPresenter presenter) {

    }

    /**
     * With switchTab true it also selects the order item in the bar. onNavigationItemSelected
     * passes false because the bar has already changed.
     */
    public void showOrderTab(boolean switchTab)
    {
        if (switchTab)
            bottomTab.setSelectedItemId(R.id.action_order);

        updateTabIcons(1);

        Log.v("MainActivity", "showOrder");

        switchFragment(webFragment);

        webFragment.onShowOrder();
    }

    /**
     * Returns the installed package's versionName and falls back to "1.0.0" if the lookup throws.
     */
    @Override
    public String getAndroidVersion() {

        PackageManager packageManager = getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
            return packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "1.0.0";
    }

    @Override
    public String getH5Version() {
        return WebFileManager.getWebVersion( this);
    }

    /**
     * NEW_TASK with CLEAR_TASK replaces the whole back stack with the login screen. The token and
     * user info are cleared and push is stopped before the switch, and onStart resumes push the
     * next time this activity starts.
     */
    public void logout() {

        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.setClass(this, LoginActivity.class);
        application.setToken("", false, 0);
        application.setUserInfo(null);

        JPushInterface.stopPush(this);

        startActivity(intent);
        finish();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_main;
    }

    /**
     * Injection must come first because the presenter is used right after it. Web assets are
     * copied only when VersionUtils.isLessThan("1.1.2", ...) holds for the installed web version.
     */
    @Override
    public void initData()
    {
        getApiServiceComponent()
                .subMainComponet(new MainModule(this))
                .inject(this);

        presenter.checkVersion();
        presenter.registerDevice(DeviceInfoUtils.getDeviceId(this), JPushInterface.getRegistrationID(this));


        if (!PreferenceUtils.getBoolean(this, "first_agree_privacy"))
        {
            presenter.loadPrivacyPolicy();
        }

        if (VersionUtils.isLessThan("1.1.2", WebFileManager.getWebVersion( this)))
        {
            // 拷贝资源文件到外部file中
            WebFileManager.copyAssets( this, "web",  WebFileManager.getWebDir( this));
        }
    }

    /**
     * Registers for EventBus before the fragments exist, so an early event that reaches
     * homeFragment would find it still null. After recreation the system has re-attached the
     * fragments, and finding them by their class-name tags reuses them instead of adding
     * duplicates. Example: a saved "currentFragment" naming WebFragment makes it current,
     * switchFragment then returns early since it is already current, and updateNavForFragment
     * fixes the icons. setItemIconTintList(null) keeps the icons' own colours instead of a tint.
     */
    @Override
    public void initFragment(Bundle savedInstanceState) {

        Log.e("MainActivity", "initFragment-------" + savedInstanceState);

        EventBus.getDefault()
                .register(this);

        if (savedInstanceState != null)
        {
            FragmentManager fm = getSupportFragmentManager();
            String fragmentTag = savedInstanceState.getString("currentFragment");
            Fragment fragment = fragmentTag == null ? null : fm.findFragmentByTag(fragmentTag);

            if (fragment != null){

                Log.e("MainActivity", "Activity重新恢复，当前 currentFragment = " + fragment + " isHidden = " + fragment.isHidden());

                currentFragment = fragment;
            }

            homeFragment = (HomeFragment) fm.findFragmentByTag(HomeFragment.class.getName());
            webFragment = (WebFragment) fm.findFragmentByTag(WebFragment.class.getName());
            mineFragment = (MineFragment) fm.findFragmentByTag(MineFragment.class.getName());
        }

        if (homeFragment == null)
            homeFragment = HomeFragment.newInstance();

        if (webFragment == null)
            webFragment = WebFragment.newInstance(WebFileManager.getFileUrl(this, "index.html"), "order", JsCaller.class);

        if (mineFragment == null)
            mineFragment = MineFragment.newInstance();


        Menu menu = bottomTab.getMenu();

        homeMenuItem = menu.getItem(0);
        orderMenuItem = menu.getItem(1);
        mineMenuItem = menu.getItem(2);

        bottomTab.setItemIconTintList(null);

        bottomTab.setOnNavigationItemSelectedListener(this);

        Fragment toShow = (currentFragment != null ? currentFragment : homeFragment);

        switchFragment(toShow);

        updateNavForFragment(toShow);
    }

    @Override
    protected boolean isSwipeFinish() {

        return false;
    }

    /**
     * Exits only on a second press within 2000 ms. Example: presses at 10000 ms and 11500 ms are
     * 1500 apart, so the activity exits. If the second press comes at 12500 ms, a toast shows
     * instead and the timer restarts.
     */
    @Override
    public void onBackPressed() {

        if (lastBackPressTime != 0 && (System.currentTimeMillis() - lastBackPressTime) <= 2000) {
            super.onBackPressed();
    } else {
            Toast toast = Toast.makeText(MainActivity.this, "再按一次返回按钮,退出程序", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            lastBackPressTime = System.currentTimeMillis();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        Log.e("MainActivity", "onDestroy-------");

        EventBus.getDefault()
                .unregister(this);

    }

    /**
     * Frees the pending slot and shows the next queued dialog, with no tag.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {

        pendingDialog = null;
        showNextDialog(null, null);
    }

    @Override
    public void onError(int errType, String message) {

        showSnackBarTip(errType, message);
    }

    @Override
    public void onLoadFail(ErrorBean errorBean) {

        showSnackBarTip(errorBean.getErrCode(), errorBean.getErrMessage());
    }

    /**
     * Runs on the main thread. Order pushes and news show info on the home screen, Offline shows
     * the forced-logout dialog, and BIND_REGIST_ID registers the device again. A VersionEntity
     * shows the unread dot, a ResultBean shows the default offline dialog, and other objects are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object event)
    {
        if (event instanceof JPushEntity)
        {
            JPushEntity pushEntity = (JPushEntity) event;

            String messageinfo = pushEntity.getContent();

            switch (pushEntity.getType())
            {
                case JPushEntity.ZYXOrder:
                case JPushEntity.GroupOrder:
                    homeFragment.showNewsInfo(messageinfo);
                    break;
                case JPushEntity.None:
                case JPushEntity.FeedBack:
                    break;
                case JPushEntity.Offline:
                    showOfflineDialog(messageinfo);
                    break;
                case JPushEntity.BIND_REGIST_ID:
                    presenter.registerDevice(DeviceInfoUtils.getDeviceId(this), JPushInterface.getRegistrationID(this));
                    break;
                case JPushEntity.NewsActivity: {

                    homeFragment.showNewsInfo(pushEntity.getNotificationAlert());
                    
                    break;
                }
            }
        }
        else if (event instanceof VersionEntity)
        {
            preNavUnread.setVisibility(View.VISIBLE);
            hasUnreadVersion = true;
        }
        else if (event instanceof ResultBean)
        {
            showOfflineDialog(null);
        }
    }

    /**
     * Always returns true so the bar marks the tapped item as selected. For the order tab,
     * showOrderTab already switches fragments, so the second switchFragment returns early.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {

        switch (item.getItemId())
        {
            case R.id.action_home:
            {
                updateTabIcons(0);

                switchFragment(homeFragment);
                homeFragment.requestOrders();
                setAndroidNativeLightStatusBar(true);
                break;
            }
            case R.id.action_order:
            {
                showOrderTab(false);
                switchFragment(webFragment);
                setAndroidNativeLightStatusBar(true);
                break;
            }
            case R.id.action_person:
                switchFragment(mineFragment);
                updateTabIcons(2);
                setAndroidNativeLightStatusBar(false);
                break;
        }
        return true;
    }

    /**
     * Refreshes the order page each time the activity resumes on the order tab.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (bottomTab.getSelectedItemId() == R.id.action_order)
        {
            webFragment.onShowOrder();
        }

    }

    /**
     * Saves the class name, which matches the tag switchFragment gave the fragment, so
     * initFragment can find it again.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        Log.e("MainActivity", "onSaveInstanceState-------" + outState);

        if (currentFragment != null)
            outState.putString("currentFragment", currentFragment.getClass().getName());
    }

    /**
     * Resumes push if it was stopped, for example by logout.
     */
    @Override
    protected void onStart() {
        super.onStart();

        if (JPushInterface.isPushStopped(this)){
            JPushInterface.resumePush(this);
        }
    }

    @Override
    public void setPresenter(@NonNull MainContract.MainPresenter presenter) {
        attachPresenter(presenter);
    }
}
