/*
 * Connects OrderListFragment's four view fields to an inflated layout and routes the time icon's
 * click to onViewClicked. The constructor finds each required id and checks its type. It keeps the
 * time icon in timeView so unbind can remove that listener. unbind nulls the fragment's fields and
 * the icon reference, and a second call throws because target is already null.
 */
package com.cyrotec.TravelTicketing.modules.order.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrotec.TravelTicketing.R;

public class OrderListFragment_ViewBinding implements Unbinder {
  private OrderListFragment target;

  /**
   * This is kept only so unbind can detach the listener, since the fragment has no field for the
   * time icon.
   */
  private View timeView;

  @UiThread
  public OrderListFragment_ViewBinding(final OrderListFragment target, View source) {
    this.target = target;

    View view;
    target.orderTvMonth = Utils.findRequiredViewAsType(source, R.id.order_tv_month, "field 'orderTvMonth'", TextView.class);
    target.orderRv = Utils.findRequiredViewAsType(source, R.id.order_rv, "field 'orderRv'", RecyclerView.class);
    target.orderRbStateExpired = Utils.findRequiredViewAsType(source, R.id.order_rb_state_expired, "field 'orderRbStateExpired'", RadioButton.class);
    target.orderRgState = Utils.findRequiredViewAsType(source, R.id.order_rg_state, "field 'orderRgState'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.order_iv_time, "method 'onViewClicked'");
    timeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onViewClicked takes no arguments, so the clicked view is dropped.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListFragment target = this.target;
    // A repeat unbind fails here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderTvMonth = null;
    target.orderRv = null;
    target.orderRbStateExpired = null;
    target.orderRgState = null;

    // Removing the listener ends the icon's reference to the fragment.
    timeView.setOnClickListener(null);
    timeView = null;
  }
}
