/*
 * Member-injection step that links a newly built add-or-edit presenter to its view through
 * attachView.
 */
package com.cyrotec.TravelTicketing.modules.subAccount.presenter;

public final class AddOrEditPresenterInjector {
    public static void injectMembers(AddOrEditPresenterImpl instance) {
        instance.attachView();
    }
}
