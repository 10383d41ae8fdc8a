/*
 * Binds MainActivity's bottomTab and preNavUnread from the layout in the constructor and clears
 * them in unbind. Dropping the target reference makes a second unbind throw IllegalStateException.
 */
package com.cyrotec.TravelTicketing.modules.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.BottomNavigationView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrotec.TravelTicketing.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Fails with an exception if the view is missing or has another type.
    target.bottomTab = Utils.findRequiredViewAsType(source, R.id.bottom_tab, "field 'bottomTab'", BottomNavigationView.class);
    target.preNavUnread = Utils.findRequiredViewAsType(source, R.id.pre_nav_unread, "field 'preNavUnread'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomTab = null;
    target.preNavUnread = null;
  }
}
