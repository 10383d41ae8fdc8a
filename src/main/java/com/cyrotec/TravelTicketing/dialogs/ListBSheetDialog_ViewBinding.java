/*
 * Wires ListBSheetDialog's views. The constructor assigns the recycler view field and routes
 * cancel button clicks to target.cancel(), and unbind reverses both.
 */
package com.cyrotec.TravelTicketing.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrotec.TravelTicketing.R;

public class ListBSheetDialog_ViewBinding implements Unbinder {
  private ListBSheetDialog target;

  private View cancelView;

  @UiThread
  public ListBSheetDialog_ViewBinding(final ListBSheetDialog target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the view is missing from the layout.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_list_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cancel_btn, "method 'cancel'");
    cancelView = view;
    // The debouncing listener drops clicks that arrive too soon after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.cancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ListBSheetDialog target = this.target;
    // A second unbind throws, because the target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
