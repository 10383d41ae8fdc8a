/*
 * Supplies the login dependencies: it returns the view given to its constructor unchanged, and
 * builds a LoginApi by letting the supplied Retrofit instance implement the interface.
 */
package com.cyrotec.TravelTicketing.modules.login.di;

import com.cyrotec.TravelTicketing.base.scope.FragmentScoped;
import com.cyrotec.TravelTicketing.modules.login.LoginApi;
import com.cyrotec.TravelTicketing.modules.login.LoginContract;

import retrofit2.Retrofit;

public class LoginModule {

    private LoginContract.LoginView view;

    public LoginModule(LoginContract.LoginView view) {
        this.view = view;
    }

    @FragmentScoped
    LoginApi provideLoginApi(Retrofit retrofit) {

        return retrofit.create(LoginApi.class);
    }

    @FragmentScoped
    public LoginContract.LoginView provideView() {
        return this.view;
    }
}
