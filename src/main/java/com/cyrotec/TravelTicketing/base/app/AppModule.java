/*
 * Dagger module that supplies the Context passed to its constructor to the dependency graph.
 */
package com.cyrotec.TravelTicketing.base.app;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

@Module
public class AppModule {

    private Context context;

    public AppModule(Context context) {
        this.context = context;
    }


    @Provides
    Context providesContext(){
        return context;
    }

}
