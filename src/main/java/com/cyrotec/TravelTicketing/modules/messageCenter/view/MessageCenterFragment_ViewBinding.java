package com.cyrotec.TravelTicketing.modules.messageCenter.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrotec.TravelTicketing.R;

/**
 * Binds MessageCenterFragment's tab bar and pager from the inflated view and clears them on
 * unbind. findRequiredViewAsType throws if either id is missing or has the wrong type. unbind may
 * run only once; a second call throws IllegalStateException because target is already null.
 */
public class MessageCenterFragment_ViewBinding implements Unbinder {
  private MessageCenterFragment target;

  @UiThread
  public MessageCenterFragment_ViewBinding(MessageCenterFragment target, View source) {
    this.target = target;

    target.messageCenterTb = Utils.findRequiredViewAsType(source, R.id.message_center_tb, "field 'messageCenterTb'", TabLayout.class);
    target.messageCenterVp = Utils.findRequiredViewAsType(source, R.id.message_center_vp, "field 'messageCenterVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageCenterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeat call hits the check above.
    this.target = null;

    target.messageCenterTb = null;
    target.messageCenterVp = null;
  }
}
