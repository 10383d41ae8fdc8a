/*
 * Links a newly built list presenter to its view through attachView.
 */
package com.cyrotec.TravelTicketing.modules.subAccount.presenter;

public final class SubAccountPresenterInjector {
    public static void injectMembers(SubAccountPresenterImpl instance) {
        instance.attachView();
    }
}
