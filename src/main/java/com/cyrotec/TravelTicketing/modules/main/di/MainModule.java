/*
 * Holds the main view passed in at construction and builds the Retrofit proxy for MainApiService;
 * MainApiFactory and MainViewFactory call these two methods to supply them.
 */
package com.cyrotec.TravelTicketing.modules.main.di;

import com.cyrotec.TravelTicketing.base.scope.FragmentScoped;
import com.cyrotec.TravelTicketing.modules.main.api.MainApiService;
import com.cyrotec.TravelTicketing.modules.main.contract.MainContract;

import retrofit2.Retrofit;

/**
 * 提供主页的接口服务和视图
 */
public class MainModule {

    private MainContract.MainView view ;

    public MainModule(MainContract.MainView view) {
        this.view = view;
    }

    @FragmentScoped
    MainApiService provideApi(Retrofit retrofit) {
        return retrofit.create(MainApiService.class);
    }

    @FragmentScoped
    public MainContract.MainView getView() {
        return view;
    }
}
