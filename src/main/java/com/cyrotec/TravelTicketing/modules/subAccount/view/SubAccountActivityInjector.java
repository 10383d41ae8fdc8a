/*
 * Writes the given SubAccountPresenterImpl into a SubAccountActivity's package-private presenter
 * field.
 */
package com.cyrotec.TravelTicketing.modules.subAccount.view;

import com.cyrotec.TravelTicketing.modules.subAccount.presenter.SubAccountPresenterImpl;

public final class SubAccountActivityInjector {
  public static void injectPresenter(SubAccountActivity activity,
      SubAccountPresenterImpl presenter) {
    activity.presenter = presenter;
  }
}
