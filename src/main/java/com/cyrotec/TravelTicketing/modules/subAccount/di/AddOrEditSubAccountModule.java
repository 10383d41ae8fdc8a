/*
 * Supplies the add-or-edit sub-account screen's dependencies: the view passed in at construction,
 * and a SubAccountService built from a Retrofit instance.
 */
package com.cyrotec.TravelTicketing.modules.subAccount.di;

import com.cyrotec.TravelTicketing.base.scope.FragmentScoped;
import com.cyrotec.TravelTicketing.modules.subAccount.api.SubAccountService;
import com.cyrotec.TravelTicketing.modules.subAccount.presenter.AddOrEditContract;

import retrofit2.Retrofit;

public class AddOrEditSubAccountModule {

    /**
     * Kept for the module's lifetime and returned unchanged by provideView; a null here fails in
     * the view factory.
     */
    private AddOrEditContract.AddOrEditView view;

    public AddOrEditSubAccountModule(AddOrEditContract.AddOrEditView view) {
        this.view = view;
    }


    @FragmentScoped
    SubAccountService provideService(Retrofit retrofit){

        return retrofit.create(SubAccountService.class);
    }

    @FragmentScoped
    AddOrEditContract.AddOrEditView provideView(){

        return view;
    }
}
