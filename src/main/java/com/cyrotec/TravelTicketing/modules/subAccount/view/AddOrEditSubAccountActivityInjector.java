/*
 * Writes the given presenter into an AddOrEditSubAccountActivity's package-private field, so code
 * outside the activity can supply it.
 */
package com.cyrotec.TravelTicketing.modules.subAccount.view;

import com.cyrotec.TravelTicketing.modules.subAccount.presenter.AddOrEditPresenterImpl;

public final class AddOrEditSubAccountActivityInjector {
  public static void injectPresenter(AddOrEditSubAccountActivity activity,
      AddOrEditPresenterImpl presenter) {
    activity.presenter = presenter;
  }
}
