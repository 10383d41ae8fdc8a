/*
 * Butter Knife binding for DriverInfoFragment. The constructor assigns mInfosRecyclerView from
 * R.id.driver_info_view and sends debounced clicks on R.id.confirm_btn to OnConfirm. unbind throws
 * if it was already called; otherwise it clears the field and detaches the click listener.
 */
package com.cyrotec.TravelTicketing.modules.groupbking.view.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrotec.TravelTicketing.R;

public class DriverInfoFragment_ViewBinding implements Unbinder {
  private DriverInfoFragment target;

  private View confirmButton;

  @UiThread
  public DriverInfoFragment_ViewBinding(final DriverInfoFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not a RecyclerView, and
    // names the field in its message.
    target.mInfosRecyclerView = Utils.findRequiredViewAsType(source, R.id.driver_info_view, "field 'mInfosRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.confirm_btn, "method 'OnConfirm'");
    confirmButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnConfirm(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DriverInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInfosRecyclerView = null;

    confirmButton.setOnClickListener(null);
    confirmButton = null;
  }
}
