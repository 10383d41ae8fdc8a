/*
 * Dagger module that keeps the boot view passed to its constructor and exposes it, together with a
 * Retrofit-built BootApi, as bindings in the FragmentScoped scope.
 */
package com.cyrotec.TravelTicketing.modules.bootPage.di;

import com.cyrotec.TravelTicketing.base.scope.FragmentScoped;
import com.cyrotec.TravelTicketing.modules.bootPage.BootApi;
import com.cyrotec.TravelTicketing.modules.bootPage.BootContract;

import dagger.Module;
import dagger.Provides;
import retrofit2.Retrofit;

@Module
public class BootModule {

    private BootContract.BootView view;

    public BootModule(BootContract.BootView view) {
        this.view = view;
    }

    @FragmentScoped
    @Provides
    public BootContract.BootView getView() {
        return view;
    }

    @FragmentScoped
    @Provides
    BootApi provideBootApi(Retrofit retrofit) {
        // Retrofit builds a proxy implementation of the interface from its HTTP annotations.
        return retrofit.create(BootApi.class);
    }


}
