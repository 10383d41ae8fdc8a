/*
 * Declares a FragmentScoped injection entry point that fills the dependencies of a LoginActivity.
 */
package com.cyrotec.TravelTicketing.modules.login.di;

import com.cyrotec.TravelTicketing.base.scope.FragmentScoped;
import com.cyrotec.TravelTicketing.modules.login.view.LoginActivity;

@FragmentScoped
public interface LoginComponent {

    void inject(LoginActivity view);
}
