/*
 * Supplies the home screen's dependencies: the view given at construction, and a HomeApi built
 * from a Retrofit instance.
 */
package com.cyrotec.TravelTicketing.modules.home.di;

import com.cyrotec.TravelTicketing.base.scope.FragmentScoped;
import com.cyrotec.TravelTicketing.modules.home.api.HomeApi;
import com.cyrotec.TravelTicketing.modules.home.presenter.HomeContract;

import retrofit2.Retrofit;

public class HomeModule {

    private HomeContract.HomeView view;

    public HomeModule(HomeContract.HomeView view) {
        this.view = view;
    }

    @FragmentScoped
    public HomeApi provideApi(Retrofit retrofit){
        // retrofit.create builds a fresh implementation of HomeApi's annotated endpoints on each
        // call.
        return retrofit.create(HomeApi.class);
    }

    @FragmentScoped
    public HomeContract.HomeView provideView(){
        return view;
    }

}
