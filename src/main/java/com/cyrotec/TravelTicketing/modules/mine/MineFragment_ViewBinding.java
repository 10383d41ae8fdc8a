/*
 * Connects MineFragment's view fields and click handler to an inflated layout. The constructor
 * looks up each id in source, casts it where the field has a narrower type, and stores it in the
 * fragment. Eight rows get a DebouncingOnClickListener that forwards to onViewClicked(View). The
 * private View fields keep each clickable row so unbind can detach its listener. unbind nulls the
 * fragment's fields and these references. A second call throws because target is already null.
 */
package com.cyrotec.TravelTicketing.modules.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrotec.TravelTicketing.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind. A null value means the bindings are
   * already released.
   */
  private MineFragment target;

  /**
   * These fields hold the clickable rows only for unbind. The bill, message, feedback and about
   * rows have no field in the fragment, so these are the only references kept to them.
   */
  private View businessView;

  private View aboutView;

  private View subView;

  private View guideView;

  private View driverView;

  private View billView;

  private View messageView;

  private View feedbackView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error raised when the id is missing or the view is of
    // the wrong type.
    target.mineIvAvatar = Utils.findRequiredViewAsType(source, R.id.mine_iv_avatar, "field 'mineIvAvatar'", ImageView.class);
    target.mineTvName = Utils.findRequiredViewAsType(source, R.id.mine_tv_name, "field 'mineTvName'", TextView.class);
    // The business row is bound only as a plain View, both as the mineLayoutBusiness field and
    // as a click target.
    view = Utils.findRequiredView(source, R.id.mine_layout_business, "field 'mineLayoutBusiness' and method 'onViewClicked'");
    target.mineLayoutBusiness = view;
    businessView = view;
    // The debouncing listener ignores a click that follows another too closely, so a double tap
    // launches one page.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on so onViewClicked can switch on its id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_layout_sub, "field 'mineLayoutSub' and method 'onViewClicked'");
    // castView checks the view that was already found, so the same view serves both the field and
    // the listener.
    target.mineLayoutSub = Utils.castView(view, R.id.mine_layout_sub, "field 'mineLayoutSub'", RelativeLayout.class);
    subView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_layout_guide, "field 'mineLayoutGuide' and method 'onViewClicked'");
    target.mineLayoutGuide = Utils.castView(view, R.id.mine_layout_guide, "field 'mineLayoutGuide'", RelativeLayout.class);
    guideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_layout_driver, "field 'mineLayoutDriver' and method 'onViewClicked'");
    target.mineLayoutDriver = Utils.castView(view, R.id.mine_layout_driver, "field 'mineLayoutDriver'", RelativeLayout.class);
    driverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The unread badge is only a field and gets no click listener.
    target.preNavUnread = Utils.findRequiredViewAsType(source, R.id.pre_nav_unread, "field 'preNavUnread'", ImageView.class);
    // From here on the rows exist only as click targets. onViewClicked tells them apart by id.
    view = Utils.findRequiredView(source, R.id.mine_layout_bill, "method 'onViewClicked'");
    billView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_layout_message, "method 'onViewClicked'");
    messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_layout_feedback, "method 'onViewClicked'");
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_layout_about, "method 'onViewClicked'");
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind fails here instead of clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind hits the check above.
    this.target = null;

    target.mineIvAvatar = null;
    target.mineTvName = null;
    target.mineLayoutBusiness = null;
    target.mineLayoutSub = null;
    target.mineLayoutGuide = null;
    target.mineLayoutDriver = null;
    target.preNavUnread = null;

    // Detaching the listeners stops the rows from holding a reference to the fragment after
    // unbinding.
    businessView.setOnClickListener(null);
    businessView = null;
    subView.setOnClickListener(null);
    subView = null;
    guideView.setOnClickListener(null);
    guideView = null;
    driverView.setOnClickListener(null);
    driverView = null;
    billView.setOnClickListener(null);
    billView = null;
    messageView.setOnClickListener(null);
    messageView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
  }
}
