/*
 * Connects OrderFragment's tab strip and pager fields to an inflated layout, and clears them again
 * in unbind. Both ids are required and checked for type when found. A second unbind throws,
 * because target is nulled on the first call.
 */
package com.cyrotec.TravelTicketing.modules.order.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrotec.TravelTicketing.R;

public class OrderFragment_ViewBinding implements Unbinder {
  private OrderFragment target;

  @UiThread
  public OrderFragment_ViewBinding(OrderFragment target, View source) {
    this.target = target;

    target.orderTb = Utils.findRequiredViewAsType(source, R.id.order_tb, "field 'orderTb'", TabLayout.class);
    target.orderVp = Utils.findRequiredViewAsType(source, R.id.order_vp, "field 'orderVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFragment target = this.target;
    // target doubles as the bound flag, so clearing it makes any repeat call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderTb = null;
    target.orderVp = null;
  }
}
