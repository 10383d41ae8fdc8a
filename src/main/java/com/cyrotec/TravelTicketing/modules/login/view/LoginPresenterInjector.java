/*
 * Sets the activity's package-visible presenter field directly, the same field that @Inject marks.
 */
package com.cyrotec.TravelTicketing.modules.login.view;

import com.cyrotec.TravelTicketing.modules.login.model.LoginPresenter;

public final class LoginPresenterInjector {

	public static void injectPresenter(LoginActivity mActivity, LoginPresenter mPresenter) {
		mActivity.presenter = mPresenter;
	}

}
