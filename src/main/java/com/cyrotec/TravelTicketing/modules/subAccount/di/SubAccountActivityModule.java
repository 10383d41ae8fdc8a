package com.cyrotec.TravelTicketing.modules.subAccount.di;

import com.cyrotec.TravelTicketing.base.scope.FragmentScoped;
import com.cyrotec.TravelTicketing.modules.subAccount.api.SubAccountService;
import com.cyrotec.TravelTicketing.modules.subAccount.presenter.SubAccountContract;

import retrofit2.Retrofit;

/**
 * Same shape as AddOrEditSubAccountModule, but it carries the list screen's view contract instead
 * of the add-or-edit one.
 */
public class SubAccountActivityModule {

    private SubAccountContract.SubAccountView view;

    public SubAccountActivityModule(SubAccountContract.SubAccountView view) {
        this.view = view;
    }

    @FragmentScoped
    SubAccountService provideService(Retrofit retrofit){

        return retrofit.create(SubAccountService.class);
    }

    /**
     * Returns whatever view the constructor received. A null here makes the view factory throw.
     */
    @FragmentScoped
    public SubAccountContract.SubAccountView provideView(){

        return view;
    }
}
