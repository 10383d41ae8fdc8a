/*
 * Pairs the login presenter and view types: the presenter adds nothing to BasePresenter, while the
 * view offers loading and message hooks, a Context, and one callback per finished step.
 */
package com.cyrotec.TravelTicketing.modules.login;

import android.content.Context;

import com.cyrotec.TravelTicketing.base.mvp.BasePresenter;
import com.cyrotec.TravelTicketing.base.mvp.BaseView;

public interface LoginContract {

    interface LoginPresenterContract extends BasePresenter {
    }

    interface LoginView extends BaseView<LoginPresenterContract> {

        void hideLoading();

        void showLoading();

        void showMessage(String message);

        Context getContext();

        void onLoginSuccess();

        void onAuthCodeSent();

        void onAuthCodeVerified();

        void onPasswordReset();

    }
}
