/*
 * Binds OrderDetailFragment's two buttons by id into its fields and passes their clicks, through
 * debounced listeners, to the fragment's two click handlers. unbind clears the fields and the
 * listeners and may run only once. The stored views let it reach the listeners after the
 * fragment's fields are nulled.
 */
package com.cyrotec.TravelTicketing.modules.order.views.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrotec.TravelTicketing.R;

public class OrderDetailFragment_ViewBinding implements Unbinder {
  private OrderDetailFragment target;

  private View cancelView;

  private View refundView;

  @UiThread
  public OrderDetailFragment_ViewBinding(final OrderDetailFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks the id or the view is not a Button, and the message names both
    // the field and the handler bound to it.
    view = Utils.findRequiredView(source, R.id.cancel_and_reschedule_btn, "field 'cancelBtn' and method 'OnCancelAndRescheduleClick'");
    target.cancelBtn = Utils.castView(view, R.id.cancel_and_reschedule_btn, "field 'cancelBtn'", Button.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnCancelAndRescheduleClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.refund_and_update_btn, "field 'refund_btn' and method 'OnRefundAndUpdateClick'");
    target.refund_btn = Utils.castView(view, R.id.refund_and_update_btn, "field 'refund_btn'", Button.class);
    refundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnRefundAndUpdateClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailFragment target = this.target;
    // A second call throws here instead of nulling again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancelBtn = null;
    target.refund_btn = null;

    // Detaching the listeners drops their reference to the fragment.
    cancelView.setOnClickListener(null);
    cancelView = null;
    refundView.setOnClickListener(null);
    refundView = null;
  }
}
