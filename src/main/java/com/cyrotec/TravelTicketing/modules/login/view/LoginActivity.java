/*
 * Runs one login screen whose two text fields and their labels are reused across four modes:
 * user-id login, phone login with a code, a forgot-password code check, and a password reset.
 * switchMode first saves the inputs of the mode being left into fields, then relabels and refills
 * the views for the new mode. The confirm button checks the inputs for the current mode and, when
 * they pass, calls the injected presenter. The presenter answers through onAuthCodeSent,
 * onAuthCodeVerified, onPasswordReset, onLoginSuccess or onLoadFail. phoneNum and verifyCode
 * entered in forgot mode stay in fields so that reset mode can send them with the new password.
 */
package com.cyrotec.TravelTicketing.modules.login.view;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyrotec.TravelTicketing.R;
import com.cyrotec.TravelTicketing.utils.DeviceInfoUtils;
import com.cyrotec.TravelTicketing.utils.PreferenceUtils;
import com.cyrotec.TravelTicketing.base.activity.BaseNoToolBarActivity;
import com.cyrotec.TravelTicketing.entities.ErrorBean;
import com.cyrotec.TravelTicketing.modules.login.LoginContract;
import com.cyrotec.TravelTicketing.modules.login.di.LoginModule;
import com.cyrotec.TravelTicketing.modules.login.model.LoginPresenter;
import com.cyrotec.TravelTicketing.modules.main.MainActivity;
import com.cyrotec.TravelTicketing.widgets.ColorfulTextView;

import java.util.Locale;

import javax.inject.Inject;

public class LoginActivity extends BaseNoToolBarActivity implements LoginContract.LoginView {

    @BindView(R.id.get_verify_code)
    ColorfulTextView mVerifyCodeTv;
    @BindView(R.id.user_id_login)
    TextView mIdLoginTv;
    @BindView(R.id.foget_pwd)
    TextView mFgetTv;
    @BindView(R.id.phone_num_login)
    TextView mPhNumLoginTv;

    @BindView(R.id.login_name)
    TextView mLoginName;

    @BindView(R.id.verify_name)
    TextView mVerifyName;

    @BindView(R.id.confirm_btn)
    Button mConfirmBtn;

    @BindView(R.id.ed_input_user_name)
    EditText mInputName;

    @BindView(R.id.ed_input_pwd)
    EditText mInputPwd;

    @BindView(R.id.layout_root)
    View rootView;

    /**
     * Null while no countdown runs; onAuthCodeSent only starts a timer when this is null and
     * onFinish sets it back to null, so repeated sends during a countdown never start a second
     * timer.
     */
    VerifyCodeTimer verifyTimer;

    @Inject
    LoginPresenter presenter;

    /**
     * Shared between modes: switchMode and onLoginClick write these fields, and resetPwdMode reads
     * phoneNum and verifyCode as they were left in forgot mode.
     */
    String phoneNum;
    String verifyCode;
    String userId;
    String savedPwd;

    /**
     * These are constant variables, which lets them serve as case labels in onLoginClick and
     * switchMode.
     */
    private final int phoneLoginMode = 1; // 手机登录
    private final int userIdLoginMode = 2; // 用户id登录
    private final int forgetPwdMode = 3; // 忘记密码
    private final int resetPwdMode = 4; // 重置密码


    /**
     * switchMode reads this as the mode being left, so this starting value decides what the first
     * call from onCreate saves.
     */
    int mode = userIdLoginMode;
    /**
     * With a 1000 ms interval this gives a 60-second countdown shown in whole seconds.
     */
    int countdownMillis = 60000;

    /**
     * Needs exactly eleven digits: a three-character prefix followed by \d{8}. For example
     * "13812345678" matches, but a ten-digit number fails.
     */
    String phoneRegex = "^((13[0-9])|(14[5,7,9])|(15[^4])|(18[0-9])|(17[0,1,3,5,6,7,8]))\\d{8}$";
    @Override
    public void setPresenter(@NonNull LoginContract.LoginPresenterContract presenter) {
        // The presenter that is actually used is the injected field; this contract callback only
        // forwards to bindPresenter, whose body is empty.
        bindPresenter(presenter);
    }

    public void bindPresenter(@NonNull LoginContract.LoginPresenterContract presenter) {
    }

    @Override
    public void showMessage(String message) {
        showSnackBarTip(message);
    }

    @Override
    public void hideLoading() {
        stopLoadding();
    }

    @Override
    public void showLoading() {
        startLoadding();
    }

    @Override
    public void onAuthCodeSent() {
        // A second send while the countdown runs leaves the running timer alone.
        if (verifyTimer == null) {
            verifyTimer = new VerifyCodeTimer(countdownMillis, 1000);
            verifyTimer.start();
        }
    }

    @Override
    public void onPasswordReset() {
        // Here the mode being left is resetPwdMode, so switchMode's default branch blanks userId
        // and savedPwd, and id login opens with both fields empty.
        mInputPwd.setText("");
        switchMode(userIdLoginMode);
    }
    @Override
    public void onAuthCodeVerified() {
        // phoneNum and verifyCode still hold the values that passed verification, and
        // resetPassword needs them.
        switchMode(resetPwdMode);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_login;
    }

    @Override
    public void initData() {
        // Fills the presenter field through the login subcomponent built with a LoginModule on
        // this view; presenter stays null until this runs.
        getApiServiceComponent().subLoginComponet(new LoginModule(this)).inject(this);
    }

    @Override
    public void initFragment(Bundle savedInstanceState) {

    }

    @Override
    public void onBackPressed() {
        // In the forgot and reset flows, Back returns to id login instead of leaving the screen.
        if(mode == resetPwdMode || mode == forgetPwdMode) {
            switchMode(userIdLoginMode);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The local savedPwd below only pre-fills mInputPwd; the savedPwd field gets its value
        // when switchMode reads that field.
        userId = PreferenceUtils.getString(this, "TAG_LOGIN_USERID");
        phoneNum = PreferenceUtils.getString(this, "TAG_LOGIN_PHONE_NUM");
        String savedPwd = PreferenceUtils.getString(this, "TAG_LOGIN_PWD");
        if (!TextUtils.isEmpty(savedPwd)){
            mInputPwd.setText(savedPwd);
        }
        // mode is already userIdLoginMode, so this call saves the stored userId (or the typed name
        // if none is stored) and the pre-filled password, then writes them back under the id-login
        // layout.
        switchMode(userIdLoginMode);
    }


    @OnClick(R.id.foget_pwd)
    protected void onForgetPwdClick(View view) {
        switchMode(forgetPwdMode);
    }

    @OnClick(R.id.get_verify_code)
    protected void onGetVerifyCodeClick(View view) {
        // Only emptiness is checked here; the phone regex is not applied before requesting a code.
        String phoneNum = mInputName.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNum)) {
            showSnackBarTip(getString(R.string.not_null_phone));
            return;
        }
        presenter.requestAuthCode(phoneNum);
    }

    @Override
    public void onLoadFail(ErrorBean errorBean) {
        showSnackBarTip(errorBean.getErrCode(), errorBean.getErrMessage());
    }

    @OnClick(R.id.confirm_btn)
    protected void onLoginClick(View view) {
        String name;
        String pwd;
        // msg is shown only when a check fails; every path that calls the presenter or asks for
        // permission returns first.
        String msg = "";
        switch (mode) {
            case userIdLoginMode:
                name = mInputName.getText().toString().trim();
                pwd = mInputPwd.getText().toString().trim();

                if (TextUtils.isEmpty(name)) {
                    msg = "用户名不能为空,请重新输入!";
                } else if (TextUtils.isEmpty(pwd)) {
                    msg = "密码不能为空,请重新输入!";
                } else {
                    int permissionCheck = ActivityCompat.checkSelfPermission(this,
                                Manifest.permission.READ_PHONE_STATE);
                    // Without READ_PHONE_STATE nothing is sent: the permission is asked for, and
                    // the user confirms again once it is granted.
                    if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
                        String deviceId = DeviceInfoUtils.getDeviceId(LoginActivity.this);
                        presenter.login(name,pwd,deviceId);
                    } else {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, 1);
                    }
                    return;

                }
                break;

            case phoneLoginMode:
                name = mInputName.getText().toString().trim();
                pwd = mInputPwd.getText().toString().trim();
                // The code must be exactly six characters, so "12345" gets the code error.
                if (!name.matches(phoneRegex)) {
                    msg = getString(R.string.tel_error);
                } else if (TextUtils.isEmpty(pwd) || pwd.length() != 6) {
                    msg = "验证码有误,请重新输入!";
                } else {
                    int permissionCheck = ActivityCompat.checkSelfPermission(this,
                            Manifest.permission.READ_PHONE_STATE);
                    if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
                        String deviceId = DeviceInfoUtils.getDeviceId(LoginActivity.this);
                        presenter.loginByPhone(name,pwd,deviceId);
                    } else {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, 1);
                    }
                    return;
                }
                break;

            case forgetPwdMode:
                // These assignments write the shared fields, not locals, so a verified phone and
                // code carry into reset mode.
                phoneNum = mInputName.getText().toString().trim();
                verifyCode = mInputPwd.getText().toString().trim();

                // Checks run in order and only the first failure is reported: empty phone, bad
                // format, empty code, then a length other than six.
                if (TextUtils.isEmpty(phoneNum)) {
                    msg = getString(R.string.not_null_phone);
                } else if (!phoneNum.matches(phoneRegex)) {
                    msg = getString(R.string.tel_error);
                } else if (TextUtils.isEmpty(verifyCode)) {
                    msg = getString(R.string.not_null_verify_code);
                } else if (verifyCode.length() != 6) {
                    msg = "输入的验证码有误";
                } else {
                    presenter.verifyAuthCode(phoneNum, verifyCode);
                    return;
                }

                break;

            case resetPwdMode:
                // In reset mode the name field holds the new password and the password field holds
                // its confirmation.
                String pwd1 = mInputName.getText().toString().trim();
                String pwd2 = mInputPwd.getText().toString().trim();

                if (TextUtils.isEmpty(pwd1) || TextUtils.isEmpty(pwd2)){
                    msg = getString(R.string.not_null_pwd);
                }else{
                    if(!pwd1.equals(pwd2)) {
                        msg = getString(R.string.not_save_pwd);
                    }else{
                        // Sends the phone and code saved during the forgot step together with the
                        // new password.
                        presenter.resetPassword(phoneNum, verifyCode, pwd1);
                        return;
                    }
                }
                break;

            // An unknown mode does nothing and shows no tip.
            default:
                return;
        }
        showSnackBarTip(msg);
    }

    @Override
    public void onLoginSuccess() {
        // The timer is cancelled so it stops updating mVerifyCodeTv once this screen finishes.
        if (verifyTimer != null) {
            verifyTimer.cancel();
        }
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }


    @OnClick(R.id.phone_num_login)
    protected void onPhoneLoginClick(View view) {
        switchMode(phoneLoginMode);
    }

    @OnClick(R.id.user_id_login)
    protected void onUserIdLoginClick(View view) {
        switchMode(userIdLoginMode);
    }

    /**
     * Keeps the input of the current mode, then lays out the views for the new mode.
     */
    private void switchMode(int mode) {
        // First switch: keep what was typed in the mode being left.
        switch (this.mode) {
            case phoneLoginMode:
                phoneNum = mInputName.getText().toString().trim();
                if(TextUtils.isEmpty(phoneNum)) {
                    phoneNum = mInputName.getText().toString().trim();
                }
                verifyCode = mInputPwd.getText().toString().trim();
                break;
            // userId is only taken from the field while it is empty, so a stored id is not
            // replaced by later edits.
            case userIdLoginMode:
                if(TextUtils.isEmpty(userId)) {
                    userId = mInputName.getText().toString().trim();
                }
                savedPwd = mInputPwd.getText().toString().trim();
                break;

            // Leaving forgot or reset mode blanks the saved id and password, so id login comes
            // back empty.
            default:
                userId = "";
                savedPwd = "";
                break;
        }

        // Second switch: lay out and refill the views for the new mode.
        switch (mode) {
            case phoneLoginMode:
                mPhNumLoginTv.setVisibility(View.GONE);
                mFgetTv.setVisibility(View.GONE);
                mIdLoginTv.setVisibility(View.VISIBLE);

                mLoginName.setText(R.string.phone_num);
                mVerifyName.setText(R.string.verify_code);
                mConfirmBtn.setText(R.string.login);

                mVerifyCodeTv.setVisibility(View.VISIBLE);

                mInputName.setText(phoneNum);
                mInputPwd.setText(verifyCode);

                mInputName.setHint("");
                mInputPwd.setHint("");
                // Phone mode shows the code as plain text and uses a phone keypad for the number.
                mInputPwd.setInputType(InputType.TYPE_CLASS_TEXT);
                mInputName.setInputType(InputType.TYPE_CLASS_PHONE);
                mInputName.setFocusable(true);
                mInputName.requestFocus();
                break;

            case userIdLoginMode:
                mPhNumLoginTv.setVisibility(View.VISIBLE);
                mFgetTv.setVisibility(View.VISIBLE);
                mIdLoginTv.setVisibility(View.GONE);

                mLoginName.setText(R.string.user_name);
                mVerifyName.setText(R.string.input_pwd);
                mConfirmBtn.setText(R.string.login);

                mVerifyCodeTv.setVisibility(View.GONE);

                mInputName.setText(userId);
                mInputPwd.setText(savedPwd);

                mInputName.setHint("");
                mInputPwd.setHint("");
                // The web-password variation masks the password while the id field stays plain
                // text.
                mInputPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD);
                mInputName.setInputType(InputType.TYPE_CLASS_TEXT);
                mInputName.setFocusable(true);
                mInputName.requestFocus();
                break;

            case forgetPwdMode:
                mPhNumLoginTv.setVisibility(View.GONE);
                mFgetTv.setVisibility(View.GONE);
                mIdLoginTv.setVisibility(View.GONE);
                mLoginName.setText(R.string.phone_num);
                mVerifyName.setText(R.string.verify_code);
                mConfirmBtn.setText(R.string.next);

                mVerifyCodeTv.setVisibility(View.VISIBLE);

                // The code field takes digits only in forgot mode.
                mInputPwd.setInputType(InputType.TYPE_CLASS_NUMBER);
                mInputName.setInputType(InputType.TYPE_CLASS_PHONE);
                mInputName.setText("");
                mInputPwd.setText("");
                mInputName.setHint("");
                mInputPwd.setHint("");
                mInputName.setFocusable(true);
                mInputName.requestFocus();
                break;

            case resetPwdMode:
                mPhNumLoginTv.setVisibility(View.GONE);
                mFgetTv.setVisibility(View.GONE);
                mIdLoginTv.setVisibility(View.GONE);
                mLoginName.setText(R.string.new_pwd);
                mVerifyName.setText(R.string.new_pwd_confirm);
                mConfirmBtn.setText(R.string.confirm);

                mVerifyCodeTv.setVisibility(View.GONE);

                mInputName.setText("");
                // Both fields carry the same hint about the allowed password format.
                mInputName.setHint("由6-16位数字和字母组成");
                mInputPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD);
                // Both fields are masked, because each one holds a password in this mode.
                mInputName.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD);
                mInputPwd.setText("");
                mInputPwd.setHint("由6-16位数字和字母组成");

                mInputName.setFocusable(true);
                mInputName.requestFocus();
                break;

        }
        // mode changes last, so the first switch above always sees the mode being left.
        this.mode = mode;
    }

    /**
     * Counts down on the code button, keeping it disabled, and restores it when the countdown
     * ends.
     */
    class VerifyCodeTimer extends CountDownTimer {

        public VerifyCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Re-enables the button, restores its label and clears verifyTimer, so the next
            // onAuthCodeSent can start a new countdown.
            mVerifyCodeTv.setEnabled(true);
            mVerifyCodeTv.setFormattedText(LoginActivity.this, R.string.get_verify_code);
            verifyTimer = null;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Shows whole seconds left with an "s" suffix; for example 45300 ms becomes 45300 /
            // 1000 = 45, shown as "45s".
            mVerifyCodeTv.setEnabled(false);
            mVerifyCodeTv.setColorfulFormatText(LoginActivity.this, R.string.verify_code_rretransmission, getResources().getColor(R.color.active_origin),
                    new String[]{String.format(Locale.US, "%ss", String.valueOf(millisUntilFinished / 1000))});
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the ticks, which would otherwise keep touching views of the destroyed activity.
        if (verifyTimer != null) {
            verifyTimer.cancel();
        }
    }
}
