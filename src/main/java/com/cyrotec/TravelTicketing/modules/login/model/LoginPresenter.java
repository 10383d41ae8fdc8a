/*
 * Drives the login screen's network steps: each request method encrypts any auth code or password
 * with an RSA public key read from string resources, starts from a LoginApi call, shows loading on
 * subscribe and hides it on termination, and reports the outcome through view callbacks or
 * messages. Every Subscription goes to addSubscription so unBindPresent can cancel them together.
 * Both login paths chain a getUserInfo request after the token arrives and store the token and
 * user info on MyApplication; login also saves credentials to preferences, and resetPassword
 * clears the stored password.
 */
package com.cyrotec.TravelTicketing.modules.login.model;

import com.google.gson.Gson;
import com.cyrotec.TravelTicketing.R;
import com.cyrotec.TravelTicketing.base.app.MyApplication;
import com.cyrotec.TravelTicketing.base.exception.ServerApiException;
import com.cyrotec.TravelTicketing.base.mvp.HttpDelegate;
import com.cyrotec.TravelTicketing.base.rx.ResultSubscriber;
import com.cyrotec.TravelTicketing.base.rx.SchedulersCompat;
import com.cyrotec.TravelTicketing.entities.ErrorBean;
import com.cyrotec.TravelTicketing.entities.LoginEntity;
import com.cyrotec.TravelTicketing.entities.PhoneLoginParam;
import com.cyrotec.TravelTicketing.entities.ResultBean;
import com.cyrotec.TravelTicketing.entities.TokenEntity;
import com.cyrotec.TravelTicketing.entities.UpdatePwdParam;
import com.cyrotec.TravelTicketing.modules.login.LoginApi;
import com.cyrotec.TravelTicketing.modules.login.LoginContract;
import com.cyrotec.TravelTicketing.utils.PreferenceUtils;
import com.cyrotec.TravelTicketing.widgets.RsaUtils;

import java.security.PublicKey;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class LoginPresenter extends HttpDelegate implements LoginContract.LoginPresenterContract {

	/**
	 * Target of every callback and the source of the Context used for the key resource and for
	 * preferences.
	 */
	LoginContract.LoginView view;

	LoginApi loginApi;

	public LoginPresenter(LoginContract.LoginView view, LoginApi loginApi) {
		this.view = view;
		this.loginApi = loginApi;
	}

	@Override
	public void unBindPresent() {
		// Counterpart of the addSubscription call each request makes; call it when the view goes
		// away so no callback reaches it afterwards.
		onUnSubscribe();
	}

	public void requestAuthCode(String phoneNumber) {
		// createAuthCode takes a raw body, so the JSON is built by hand; for phone number "123"
		// the body is {"PhoneNumber":"123"}, sent unencrypted.
		Map<String, Object> map = new HashMap<>(1);
		map.put("PhoneNumber", phoneNumber);
		String json = new Gson().toJson(map);
		RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);

		Subscription subscription = loginApi.createAuthCode(body)
				.compose(SchedulersCompat.<ResultBean>applyIoSchedulers())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(Schedulers.io())
				.doOnSubscribe(new Action0() {
					@Override
					public void call() {
						view.showLoading();
					}
				}).doOnTerminate(new Action0() {
					@Override
					public void call() {
						view.hideLoading();
					}
				}).subscribe(new ResultSubscriber<ResultBean>() {
					@Override
					public void onData(ResultBean data) {
						// The server's own message is shown, then the view is told to move on; on
						// error only the message is shown and the view stays on this step.
						view.showMessage(data.getMessage());
						view.onAuthCodeSent();
					}

					@Override
					public void onError(ErrorBean errorBean) {
						view.showMessage(errorBean.getErrMessage());
					}
				});
		addSubscription(subscription);
	}

	public void verifyAuthCode(String phoneNumber, String authCode) {
		// The key is parsed from the resource on every call; the code's bytes are RSA-encrypted
		// and Base64-encoded before going into the JSON.
		PublicKey publicKey = RsaUtils.parsePublicKey(view.getContext().getString(R.string.rsa_public_key));
		String encryptByte = RsaUtils.encryptToBase64(authCode.getBytes(), publicKey);

		Map<String, Object> map = new HashMap<>(2);
		map.put("PhoneNumber", phoneNumber);
		map.put("AuthCode", encryptByte);
		String json = new Gson().toJson(map);
		RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);

		Subscription subscription = loginApi.verifyAuthCode(body)
				.compose(SchedulersCompat.<ResultBean>applyIoSchedulers())
				.doOnSubscribe(new Action0() {
					@Override
					public void call() {
						view.showLoading();
					}
				}).subscribeOn(AndroidSchedulers.mainThread())
				.doOnTerminate(new Action0() {
					@Override
					public void call() {
						view.hideLoading();
					}
				}).subscribe(new ResultSubscriber<ResultBean>() {
					@Override
					public void onData(ResultBean data) {
						// Success needs no message here; the view only learns that the code
						// passed.
						view.onAuthCodeVerified();
					}

					@Override
					public void onError(ErrorBean errorBean) {
						// Unlike the other methods, failure passes the whole ErrorBean to
						// onLoadFail rather than showing its text.
						view.onLoadFail(errorBean);
					}
				});
		addSubscription(subscription);
	}

	/**
	 * 登录
	 * @param userName  用户名
	 * @param password  密码
	 */
	public void login(final String userName, final String password, String uuid) {
		// Only the encrypted form is sent, but the plain password stays in scope for the
		// preference save below.
		PublicKey publicKey = RsaUtils.parsePublicKey(view.getContext().getString(R.string.rsa_public_key));
		String encryptByte = RsaUtils.encryptToBase64(password.getBytes(), publicKey);

		// ApplicationType is fixed at 1, the same value loginByPhone sets on its parameter.
		Subscription subscription = loginApi.getToken(1, userName, encryptByte, uuid)
				.compose(SchedulersCompat.<ResultBean<TokenEntity>>applyIoSchedulers())
				.doOnSubscribe(new Action0() {
					@Override
					public void call() {
						view.showLoading();
					}
				}).subscribeOn(AndroidSchedulers.mainThread())
				.flatMap(new Func1<ResultBean<TokenEntity>, Observable<ResultBean<LoginEntity>>>() {
					@Override
					public Observable<ResultBean<LoginEntity>> call(ResultBean<TokenEntity> tokenEntityResultBean) {
						if (tokenEntityResultBean.getData() != null) {
							// Expiry is stored as an absolute time: with ExpiresIn 7200000 the
							// token expires 7200000 ms after the current clock reading.
							MyApplication.getInstance().setToken(tokenEntityResultBean.getData().getToken(), true,
									System.currentTimeMillis() + tokenEntityResultBean.getData().getExpiresIn());
						}
						//保存账号和密码
						PreferenceUtils.save(view.getContext(), "TAG_LOGIN_USERID", userName);
						// The user name is saved above before this check, so even a refused
						// attempt overwrites it; getUserInfo runs only when the code is 0 and data
						// is present.
						if (tokenEntityResultBean.getCode() == 0 && tokenEntityResultBean.getData() != null) {
							// The password is kept only once the server has accepted it.
							PreferenceUtils.save(view.getContext(), "TAG_LOGIN_PWD", password);
							return loginApi.getUserInfo()
									.compose(SchedulersCompat.<ResultBean<LoginEntity>>applyIoSchedulers());
						} else {
							// Any other outcome becomes a ServerApiException carrying the server's
							// code and message, which skips getUserInfo and reaches onError below.
							return Observable.error(new ServerApiException(tokenEntityResultBean.getCode(), tokenEntityResultBean.getMessage()));
						}
					}
				})
				// After the flatMap: a refused login ends there, and the token call never completes.
				.doOnTerminate(new Action0() {
					@Override
					public void call() {
						view.hideLoading();
					}
				}).subscribe(new ResultSubscriber<ResultBean<LoginEntity>>() {
					@Override
					public void onData(ResultBean<LoginEntity> loginEntityResultBean) {
						// User info from the second response is stored app-wide before the view is
						// told, so the next screen can read it.
						MyApplication.getInstance().setUserInfo(loginEntityResultBean.getData());
						view.onLoginSuccess();
					}

					@Override
					public void onError(ErrorBean errorBean) {
						view.showMessage(errorBean.getErrMessage());
					}
				});

		addSubscription(subscription);

	}

	/**
	 * Phone login: the auth code is encrypted like a password and sent with the phone number and
	 * device uuid.
	 */
	public void loginByPhone(final String phoneNumber, String authCode, String uuid) {
		PublicKey publicKey = RsaUtils.parsePublicKey(view.getContext().getString(R.string.rsa_public_key));
		String encryptByte = RsaUtils.encryptToBase64(authCode.getBytes(), publicKey);

		PhoneLoginParam param = new PhoneLoginParam();
		param.setApplicationType(1);
		param.setAuthCode(encryptByte);
		param.setPhoneNumber(phoneNumber);
		param.setUuid(uuid);

		Subscription subscription = loginApi.loginByPhone(param)
				.compose(SchedulersCompat.<ResultBean<TokenEntity>>applyIoSchedulers())
				.subscribeOn(AndroidSchedulers.mainThread())
				.doOnSubscribe(new Action0() {
					@Override
					public void call() {
						view.showLoading();
					}
				}).doOnTerminate(new Action0() {
					@Override
					public void call() {
						// Attached before the flatMap, so this fires when the phone-login request
						// terminates, ahead of the user-info request.
						view.hideLoading();
					}
				}).flatMap(new Func1<ResultBean<TokenEntity>, Observable<ResultBean<LoginEntity>>>() {
					@Override
					public Observable<ResultBean<LoginEntity>> call(ResultBean<TokenEntity> resultBean) {
						// No result code is checked here: getUserInfo is requested whatever the
						// token response was, and the token is stored only when data is present.
						if (resultBean.getData() != null) {
							MyApplication.getInstance().setToken(resultBean.getData().getToken(), true,
									System.currentTimeMillis() + resultBean.getData().getExpiresIn());
						}
						return loginApi.getUserInfo()
								.compose(SchedulersCompat.<ResultBean<LoginEntity>>applyIoSchedulers());
					}
				}).subscribe(new ResultSubscriber<ResultBean<LoginEntity>>() {
					@Override
					public void onData(ResultBean<LoginEntity> data) {
						if (data.getData() != null) {
							// The LoginEntity's own token and ExpiresIn overwrite the token stored
							// from the phone-login response.
							MyApplication.getInstance().setToken(data.getData().getToken(), true,
									System.currentTimeMillis() + data.getData().getExpiresIn());
							MyApplication.getInstance().setUserInfo(data.getData());
							// The phone number is saved only after a successful login; a null
							// payload leaves everything unchanged and the view gets no callback.
							PreferenceUtils.save(view.getContext(), "TAG_LOGIN_PHONE_NUM", phoneNumber);
							view.onLoginSuccess();
						}
					}

					@Override
					public void onError(ErrorBean errorBean) {
						view.showMessage(errorBean.getErrMessage());
					}
				});
		addSubscription(subscription);
	}

	/**
	 * Code and new password are encrypted with the same key; a single ciphertext fills both
	 * NewPassword and ConfirmPassword.
	 */
	public void resetPassword(String phoneNumber, String authCode, String newPassword) {
		PublicKey publicKey = RsaUtils.parsePublicKey(view.getContext().getString(R.string.rsa_public_key));

		String encryptAuthCode = RsaUtils.encryptToBase64(authCode.getBytes(), publicKey);
		String encryptNewPassword = RsaUtils.encryptToBase64(newPassword.getBytes(), publicKey);

		UpdatePwdParam param = new UpdatePwdParam();
		param.setPhoneNumber(phoneNumber);
		param.setAuthCode(encryptAuthCode);
		param.setNewPassword(encryptNewPassword);
		param.setConfirmPassword(encryptNewPassword);

		Subscription subscription = loginApi.forgetPassword(param)
				.compose(SchedulersCompat.<ResultBean>applyIoSchedulers())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(Schedulers.io())
				.doOnSubscribe(new Action0() {
					@Override
					public void call() {
						view.showLoading();
					}
				}).doOnTerminate(new Action0() {
					@Override
					public void call() {
						view.hideLoading();
					}
				}).subscribe(new ResultSubscriber<ResultBean>() {
					@Override
					public void onData(ResultBean data) {
						view.showMessage(data.getMessage());
						// The saved password is blanked after a reset so the old one stored by
						// login no longer sits in preferences.
						PreferenceUtils.save(view.getContext(), "TAG_LOGIN_PWD", "");
						view.onPasswordReset();
					}

					@Override
					public void onError(ErrorBean errorBean) {
						view.showMessage(errorBean.getErrMessage());
					}
				});
		addSubscription(subscription);
	}

}
