/*
 * Assigns the given presenter straight to the activity's package-visible presenter field.
 */
package com.cyrotec.TravelTicketing.modules;

import com.cyrotec.TravelTicketing.modules.bootPage.presenter.BootPresenterImpl;

public final class BootPagePresenterInjector {
	
  public static void injectPresenter(BootPageActivity activity, BootPresenterImpl presenter) {
    activity.presenter = presenter;
  }
  
}
