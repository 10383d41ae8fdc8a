/*
 * Looks up LoginActivity's views in the inflated layout, assigns them to its fields, and sends
 * clicks on five of them to its handler methods. unbind reverses all of this once: it clears the
 * fields, removes the listeners and drops the target.
 */
package com.cyrotec.TravelTicketing.modules.login.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrotec.TravelTicketing.R;
import com.cyrotec.TravelTicketing.widgets.ColorfulTextView;

public class LoginActivity_ViewBinding implements Unbinder {

	private LoginActivity target;

	/**
	 * These references are kept only so that unbind can remove the click listeners from them.
	 */
	private View verifyCodeView;
	private View userIdLoginView;
	private View forgetPwdView;
	private View phoneLoginView;
	private View confirmView;

	@UiThread
	public LoginActivity_ViewBinding(final LoginActivity target, View source) {
		this.target = target;

		View view;
		view = Utils.findRequiredView(source, R.id.get_verify_code, "field 'mVerifyCodeTv' and method 'onGetVerifyCodeClick'");
		target.mVerifyCodeTv = Utils.castView(view, R.id.get_verify_code, "field 'mVerifyCodeTv'", ColorfulTextView.class);
		verifyCodeView = view;
		// DebouncingOnClickListener ignores rapid repeat clicks, so one tap on the code button
		// sends one request.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onGetVerifyCodeClick(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.user_id_login, "field 'mIdLoginTv' and method 'onUserIdLoginClick'");
		target.mIdLoginTv = Utils.castView(view, R.id.user_id_login, "field 'mIdLoginTv'", TextView.class);
		userIdLoginView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onUserIdLoginClick(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.foget_pwd, "field 'mFgetTv' and method 'onForgetPwdClick'");
		target.mFgetTv = Utils.castView(view, R.id.foget_pwd, "field 'mFgetTv'", TextView.class);
		forgetPwdView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onForgetPwdClick(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.phone_num_login, "field 'mPhNumLoginTv' and method 'onPhoneLoginClick'");
		target.mPhNumLoginTv = Utils.castView(view, R.id.phone_num_login, "field 'mPhNumLoginTv'", TextView.class);
		phoneLoginView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onPhoneLoginClick(clicked);
			}
		});
		// These labels only have their text changed, so they get no click listener.
		target.mLoginName = Utils.findRequiredViewAsType(source, R.id.login_name, "field 'mLoginName'", TextView.class);
		target.mVerifyName = Utils.findRequiredViewAsType(source, R.id.verify_name, "field 'mVerifyName'", TextView.class);
		view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'mConfirmBtn' and method 'onLoginClick'");
		target.mConfirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'mConfirmBtn'", Button.class);
		confirmView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onLoginClick(clicked);
			}
		});
		target.mInputName = Utils.findRequiredViewAsType(source, R.id.ed_input_user_name, "field 'mInputName'", EditText.class);
		target.mInputPwd = Utils.findRequiredViewAsType(source, R.id.ed_input_pwd, "field 'mInputPwd'", EditText.class);
		// rootView is bound as a plain View, with no cast.
		target.rootView = Utils.findRequiredView(source, R.id.layout_root, "field 'rootView'");
	}

	@CallSuper
	@Override
	public void unbind() {
		LoginActivity target = this.target;
		// A second unbind call fails here instead of clearing views that were already cleared.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mVerifyCodeTv = null;
		target.mIdLoginTv = null;
		target.mFgetTv = null;
		target.mPhNumLoginTv = null;
		target.mLoginName = null;
		target.mVerifyName = null;
		target.mConfirmBtn = null;
		target.mInputName = null;
		target.mInputPwd = null;
		target.rootView = null;

		// The anonymous listeners hold the activity, so removing them releases it from the views.
		verifyCodeView.setOnClickListener(null);
		verifyCodeView = null;
		userIdLoginView.setOnClickListener(null);
		userIdLoginView = null;
		forgetPwdView.setOnClickListener(null);
		forgetPwdView = null;
		phoneLoginView.setOnClickListener(null);
		phoneLoginView = null;
		confirmView.setOnClickListener(null);
		confirmView = null;
	}
}
