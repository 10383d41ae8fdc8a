/*
 * Connects ChooseTicketFragment to its views. It assigns the ticket RecyclerView field and routes
 * clicks on R.id.confirm_btn to onConfimClick. unbind reverses both steps and may run only once.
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

public class ChooseTicketFragment_ViewBinding implements Unbinder {
  private ChooseTicketFragment target;

  /**
   * Kept so that unbind can remove the click listener installed in the constructor.
   */
  private View confirmButton;

  @UiThread
  public ChooseTicketFragment_ViewBinding(final ChooseTicketFragment target, View source) {
    this.target = target;

    View view;
    target.mTicketTypeListView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mTicketTypeListView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.confirm_btn, "method 'onConfimClick'");
    confirmButton = view;
    // DebouncingOnClickListener ignores a rapid repeat click before calling doClick, so
    // onConfimClick does not fire twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConfimClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseTicketFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTicketTypeListView = null;

    // Removing the listener drops the anonymous listener's captured reference to the fragment.
    confirmButton.setOnClickListener(null);
    confirmButton = null;
  }
}
