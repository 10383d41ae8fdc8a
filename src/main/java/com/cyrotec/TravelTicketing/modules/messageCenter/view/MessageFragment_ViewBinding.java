/*
 * Finds the order RecyclerView for MessageFragment in the inflated view and sets it to null on
 * unbind. A missing or mistyped id throws during binding, and a second unbind throws
 * IllegalStateException because the target is cleared first.
 */
package com.cyrotec.TravelTicketing.modules.messageCenter.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrotec.TravelTicketing.R;

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  @UiThread
  public MessageFragment_ViewBinding(MessageFragment target, View source) {
    this.target = target;

    target.messageOrderRv = Utils.findRequiredViewAsType(source, R.id.message_order_rv, "field 'messageOrderRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageOrderRv = null;
  }
}
