/*
 * Startup screen that either shows a launch ad image behind a countdown or, on the first run, a
 * three-page guide, and then routes to the login or main screen. A stored preference flag picks
 * the branch in initFragment; the flag is set to true when the countdown finishes or the login
 * button is pressed. The countDownTimer field is shared by initFragment, the page listeners, the
 * lifecycle callbacks and the button, and a null field means no timer exists yet. launchNextPage
 * reads the stored token and expiry time, and fetches user info before it opens the main screen.
 * The presenter, set by injection in initData, can swap in a downloaded ad image through
 * showBootPicture.
 */
package com.cyrotec.TravelTicketing.modules;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyrotec.TravelTicketing.R;
import com.cyrotec.TravelTicketing.utils.PreferenceUtils;
import com.cyrotec.TravelTicketing.utils.ScreenUtils;
import com.cyrotec.TravelTicketing.base.activity.BaseNoToolBarActivity;
import com.cyrotec.TravelTicketing.base.rx.ResultSubscriber;
import com.cyrotec.TravelTicketing.base.rx.SchedulersCompat;
import com.cyrotec.TravelTicketing.entities.ErrorBean;
import com.cyrotec.TravelTicketing.entities.LoginEntity;
import com.cyrotec.TravelTicketing.entities.ResultBean;
import com.cyrotec.TravelTicketing.modules.bootPage.BootContract;
import com.cyrotec.TravelTicketing.modules.bootPage.di.BootModule;
import com.cyrotec.TravelTicketing.modules.bootPage.presenter.BootPresenterImpl;
import com.cyrotec.TravelTicketing.modules.glide.GlideFactory;
import com.cyrotec.TravelTicketing.modules.login.LoginApi;
import com.cyrotec.TravelTicketing.modules.login.view.LoginActivity;
import com.cyrotec.TravelTicketing.modules.main.MainActivity;
import com.cyrotec.TravelTicketing.widgets.ViewPagerIndecator;

import java.util.ArrayList;
import java.util.List;

/**
 * Description :  启动页面
 */
public class BootPageActivity extends BaseNoToolBarActivity implements ViewPager.OnPageChangeListener,BootContract.BootView{
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.indecator)
    ViewPagerIndecator mIndecator;
    @BindView(R.id.immediately_login_btn)
    Button mImmediatelyLoginBtn;
    @BindView(R.id.boot_img)
    ImageView bootImg;
    /**
     * Built only in the guide branch of initFragment, so the page listeners and the adapter rely
     * on the guide branch having run.
     */
    List<ImageView> imageViews;

    BootPresenterImpl presenter;
    /**
     *  启动页跳转倒计时
     */
    BootCountDownTimer countDownTimer;
    /**
     * Countdown length in milliseconds; with the 1000 ms interval used below, a timer ticks about
     * three times before onFinish runs.
     */
    int countDownMillis = 3000;

    /**
     *  禁用侧滑关闭功能
     */
    @Override
    protected boolean isSwipeFinish() {
        return false;
    }

    @Override
    public void initData() {
        // 1. 获取android6.0权限
        com.tbruyelle.rxpermissions.RxPermissions rxPermissions = new com.tbruyelle.rxpermissions.RxPermissions(this);
        String[] permissions = new String[] {
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CALL_PHONE,
                Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION
        };
        // On Android 6.0 and later the request list gains REQUEST_INSTALL_PACKAGES, giving seven
        // permissions instead of six.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            permissions = new String[] {
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CALL_PHONE,
                    Manifest.permission.CAMERA,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.REQUEST_INSTALL_PACKAGES
            };
        }
        // requestEach emits one Permission result per requested name, and each result is passed to
        // handlePermissionResult.
        rxPermissions
            .requestEach(permissions)
            .subscribe(new ResultSubscriber<com.tbruyelle.rxpermissions.Permission>() {
                @Override
                public void onData(com.tbruyelle.rxpermissions.Permission result) {
                    handlePermissionResult(result);
                }

                @Override
                public void onError(ErrorBean errorBean) {

                }
            });

        // Injection has to come before presenter.loadBootPicture(), because the presenter field is only set by
        // this inject call.
        getApiServiceComponent()
                .bootComponet(new BootModule(this))
                .inject(this);
        presenter.loadBootPicture();

    }

    void handlePermissionResult(com.tbruyelle.rxpermissions.Permission result){
    }

    @Override
    public void initFragment(Bundle savedInstanceState) {
        // Set to true by both immediatelyLogin and the timer's onFinish, so every launch after the
        // first one that got past this screen takes the ad branch.
        final boolean hasFinishTipPage = PreferenceUtils.getBoolean(this, "TAG_GUIDER_PAGE_FINISH");
        if (hasFinishTipPage) {
            ///  显示启动广告图
            String adUrl = PreferenceUtils.getString(this, "TAG_AD_URL");
            // The returned array is read as width at index 0 and height at index 1.
            int[] screenSize = ScreenUtils.getScreenSize(this);
            int screenWidth = screenSize[0];
            int screenHeight = screenSize[1];
            //大于16:9;  其他（4:3，16:10）
            int drawableId;
            // Taller-than-16:9 screens get the second image. For example, 1080x2160 gives 2.0 >
            // 1.78 and picks boot_page_second, while 1080x1920 is exactly 16:9, is not greater,
            // and picks boot_page_first.
            if (screenHeight * 1.0 / screenWidth > 16.0 / 9) {
                drawableId = R.mipmap.boot_page_second;
            } else {
                drawableId = R.mipmap.boot_page_first;
            }
            bootImg.setVisibility(View.VISIBLE);
            mViewPager.setVisibility(View.GONE);
            (TextUtils.isEmpty(adUrl)
                    ? GlideFactory.with(this).load(drawableId)
                    : GlideFactory.with(this)
                        .load(adUrl)
                        .placeholder(drawableId)
                        .error(drawableId)).into(bootImg);
            // The null check keeps a repeated call from starting a second timer while one already
            // exists.
            if (countDownTimer == null) {
                countDownTimer = new BootCountDownTimer(countDownMillis, 1000);
                Log.i("BaseComActivity", "onstart new CDTIMEER" + this.toString());
                countDownTimer.start();
            }
        } else {
            ///  首次启动，显示引导页
            imageViews = new ArrayList<ImageView>();
            // Three pages, so the last page index is 2 in onPageSelected and
            // onPageScrollStateChanged.
            for (int i = 0; i < 3; i++) {
                ImageView imageView = new ImageView(this);
                imageViews.add(imageView);
            }
            mImmediatelyLoginBtn.setVisibility(View.VISIBLE);
            mIndecator.setVisibility(View.VISIBLE);
            mIndecator.setItemCount(imageViews.size());
            for (int i = 0; i < imageViews.size(); i++) {
                ImageView imageView = imageViews.get(i);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                Display defaultDisplay = getWindow().getWindowManager().getDefaultDisplay();
                int screenWidth = defaultDisplay.getWidth();
                int screenHeigth = defaultDisplay.getHeight();
                // 引导页图片资源ID连续排列
                GlideFactory.with(this)
                        .load(R.mipmap.guide_page_1 + i)
                        .override(screenWidth, screenHeigth)
                        .into(imageView);
            }
            mViewPager.setAdapter(new BootPagerAdapter());
            // The page listener controls the countdown: it starts only after scrolling settles on
            // the last guide page.
            mViewPager.addOnPageChangeListener(this);
        }
    }

    public void bindPresenter(@NonNull BootContract.BootPresenter presenter) {

    }

    @Override
    public void setPresenter(@NonNull BootContract.BootPresenter presenter) {
        bindPresenter(presenter);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_boot_page;
    }

    @OnClick(R.id.immediately_login_btn)
    public void immediatelyLogin(View view) {
        // Cancelling first stops the timer's onFinish from calling launchNextPage a second time
        // after this call has already left the screen.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Marks the guide as seen, so the next launch shows the ad image instead.
        PreferenceUtils.putBoolean(this, "TAG_GUIDER_PAGE_FINISH", true);
        Log.i("BaseComActivity", "immediatelyLogin");
        launchNextPage();
    }

    /**
     * 三秒执行的广告Timer
     */
    class BootCountDownTimer extends CountDownTimer {
        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public BootCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            PreferenceUtils.putBoolean(BootPageActivity.this, "TAG_GUIDER_PAGE_FINISH", true);
            // Clearing the field lets a later page-scroll or initFragment null check create a
            // fresh timer.
            countDownTimer=null;
            Log.i("BaseComActivity", this.toString() + "onFinish");
            launchNextPage();
        }
    }

    /**
     * 跳转到主页或登录页
     */
    private void launchNextPage() {
        Intent intent = null;
        // An empty token always leads to the login screen without any network call.
        String token = PreferenceUtils.getString(this, "pwt_token");
        if (TextUtils.isEmpty(token)) {
            intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            finish();
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        } else {
            //登录未过期时，获取用户信息后进入主页；已过期则进入登录页
            long expiresIn = PreferenceUtils.getLong(this, "pwt_expiresIn");
            // The stored token is passed to the application before the expiry check, so it is set
            // on both the valid and the expired path.
            application.setToken(token,false,0);
            // expiresIn is compared with the current epoch time, so it is treated as an absolute
            // deadline in milliseconds, not as a duration.
            if (System.currentTimeMillis()<expiresIn) {
                ResultSubscriber subscriber = new ResultSubscriber<ResultBean<LoginEntity>>() {
                    @Override
                    public void onData(ResultBean<LoginEntity> value) {
                        handleLoginResult(value);
                    }

                    @Override
                    public void onError(ErrorBean error) {
                        // If the user-info request fails, the screen falls back to login even
                        // though the token had not expired.
                        Intent intent = new Intent(BootPageActivity.this, LoginActivity.class);
                        startActivity(intent);
                        finish();
                        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    }

                    public void handleLoginResult(ResultBean<LoginEntity> resultBean){
                        // Stores the returned user data and sets the token again before the main
                        // screen starts.
                        application.setUserInfo(resultBean.getData());
                        application.setToken(token,false,0);
                        Intent intent = new Intent(BootPageActivity.this,MainActivity.class);
                        startActivity(intent);
                        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                        finish();
                    }
                };
                application.getApiServiceComponent()
                        .getRetrofit()
                        .create(LoginApi.class)
                        .getUserInfo()
                        .compose(SchedulersCompat.applyIoSchedulers())
                        .subscribe(subscriber);

            } else {
                intent = new Intent(this,LoginActivity.class);
                startActivity(intent);
                finish();
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }

        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancel leaves the field non-null, so the null checks will not create another timer for
        // this instance; onRestart starts this one again.
        if (countDownTimer!=null){
            countDownTimer.cancel();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Back from the background, the countdown cancelled in onStop runs again from the start.
        if (countDownTimer != null) {
            countDownTimer.start();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        mIndecator.setSelected(position);
        // Moving to page 0 or 1 removes any running timer. Together with onPageScrollStateChanged,
        // this means the countdown only runs while the last page is shown.
        if (position != imageViews.size() - 1 && countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            // For example, settling on index 2 with no timer starts a new 3000 ms countdown, while
            // settling again on the same page keeps the existing timer.
            if (mViewPager.getCurrentItem() == imageViews.size() - 1) {
                if (countDownTimer == null) {
                    countDownTimer = new BootCountDownTimer(countDownMillis, 1000);
                    Log.i("BaseComActivity", "onPageScrollStateChanged new CDTIMEER" + this.toString());
                    countDownTimer.start();
                }
            }
        }
    }

    @Override
    public void onLoadFail(ErrorBean bean) {

    }

    @Override
    public void showBootPicture(String url) {
        int[] screenSize = ScreenUtils.getScreenSize(this);
        int screenWidth = screenSize[0];
        int screenHeight = screenSize[1];
        //大于16:9;  其他（4:3，16:10）
        int drawableId;
        if (screenHeight * 1.0 / screenWidth > 16.0 / 9) {
            drawableId = R.mipmap.boot_page_second;
        } else {
            drawableId = R.mipmap.boot_page_first;
        }
        // Displays the presenter's image URL, with the ratio-based drawable as placeholder and
        // error fallback.
        GlideFactory.with(this)
                .load(url)
                .placeholder(drawableId)
                .error(drawableId)
                .into(bootImg);
        // Saves the URL so that the next launch's initFragment loads it directly as the ad image.
        PreferenceUtils.putString(this,"TAG_AD_URL",url);
    }

    private class BootPagerAdapter extends PagerAdapter{

        @Override
        public int getCount() {
            return imageViews.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Pages reuse the three prebuilt views instead of creating new ones, so destroyItem
            // has to remove the same instance that was added here.
            View currentView = imageViews.get(position);
            // The view is added with width and height values of 100 through
            // ViewGroup.addView(View, int, int).
            container.addView(currentView,100,100);
            // The view itself is the page key, which is why isViewFromObject compares by identity.
            return currentView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView(imageViews.get(position));
        }
    }
}
