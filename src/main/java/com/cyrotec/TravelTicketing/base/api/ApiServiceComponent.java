/*
 * Declares the access points of a dependency graph for the network layer and its pages. Two
 * getters hand out the Retrofit and OkHttpClient. Each remaining method takes a page's module
 * object and returns that page's component, so page wiring is reached through this interface
 * rather than built directly.
 */
package com.cyrotec.TravelTicketing.base.api;

import com.cyrotec.TravelTicketing.modules.subAccount.di.AddOrEditSubAccountComponent;
import com.cyrotec.TravelTicketing.modules.subAccount.di.AddOrEditSubAccountModule;
import com.cyrotec.TravelTicketing.modules.subAccount.di.SubAccountActivityComponent;
import com.cyrotec.TravelTicketing.modules.subAccount.di.SubAccountActivityModule;
import com.cyrotec.TravelTicketing.modules.bootPage.di.BootComponent;
import com.cyrotec.TravelTicketing.modules.bootPage.di.BootModule;
import com.cyrotec.TravelTicketing.modules.home.di.HomeComponent;
import com.cyrotec.TravelTicketing.modules.home.di.HomeModule;
import com.cyrotec.TravelTicketing.modules.login.di.LoginComponent;
import com.cyrotec.TravelTicketing.modules.login.di.LoginModule;
import com.cyrotec.TravelTicketing.modules.main.di.MainSubcomponent;
import com.cyrotec.TravelTicketing.modules.main.di.MainModule;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public interface ApiServiceComponent {

    /**获取Retrofit*/
    Retrofit getRetrofit();

    /**获取OkHttpClient*/
    OkHttpClient getOkHttpClient();

    /**@return 引导页面Component*/
    BootComponent bootComponet(BootModule module);

    /**@return 登录页面Component*/
    LoginComponent subLoginComponet(LoginModule module);

    /**@return 主页面Component*/
    MainSubcomponent subMainComponet(MainModule module);

    /**@return 首页面Component*/
    HomeComponent homeComponet(HomeModule module);

    /**@return 子账号页面Component*/
    SubAccountActivityComponent subAccountComponet(SubAccountActivityModule module);

    /**
     * Returns the component for the add-or-edit sub-account page, taking that page's module in the
     * same way as the page methods above.
     */
    AddOrEditSubAccountComponent addOrEditSubAccountComponent(AddOrEditSubAccountModule module);
}
