/*
 * Binds the fragment's layout views to its fields and routes four clickable views to
 * onViewClicked, and unbind undoes all of it. The constructor looks up each id in source and fails
 * with the quoted field description if an id is missing or has the wrong type. It keeps the
 * clickable views so unbind can remove their listeners, and unbind may run only once.
 */
package com.cyrotec.TravelTicketing.modules.home.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrotec.TravelTicketing.R;
import com.stx.xhb.xbanner.XBanner;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and that null marks the binding as already released.
   */
  private HomeFragment target;

  /**
   * These four are kept apart from the fragment's fields so unbind can still reach the views after
   * those fields are set to null.
   */
  private View groupReserveView;

  private View freeReserveView;

  private View newsMoreView;

  private View newOrderMoreView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, when the id is absent or the view has
    // another type.
    target.homeBanner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'homeBanner'", XBanner.class);
    // Clickable views are looked up untyped and then cast, so the same View object is both stored
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.home_group_reserve, "field 'homeGroupReserve' and method 'onViewClicked'");
    target.homeGroupReserve = Utils.castView(view, R.id.home_group_reserve, "field 'homeGroupReserve'", RelativeLayout.class);
    groupReserveView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the previous one's handling
    // has finished, so a double tap cannot open two pages.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_free_reserve, "field 'homeFreeReserve' and method 'onViewClicked'");
    target.homeFreeReserve = Utils.castView(view, R.id.home_free_reserve, "field 'homeFreeReserve'", RelativeLayout.class);
    freeReserveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.homeNewsPoint = Utils.findRequiredViewAsType(source, R.id.home_news_point, "field 'homeNewsPoint'", ImageView.class);
    target.homeNewsInfo = Utils.findRequiredViewAsType(source, R.id.home_news_info, "field 'homeNewsInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.home_news_more, "field 'homeNewsMore' and method 'onViewClicked'");
    target.homeNewsMore = Utils.castView(view, R.id.home_news_more, "field 'homeNewsMore'", LinearLayout.class);
    newsMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_new_order_more, "field 'homeNewOrderMore' and method 'onViewClicked'");
    target.homeNewOrderMore = Utils.castView(view, R.id.home_new_order_more, "field 'homeNewOrderMore'", TextView.class);
    newOrderMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.homeRv = Utils.findRequiredViewAsType(source, R.id.home_rv, "field 'homeRv'", RecyclerView.class);
    target.groupTv = Utils.findRequiredViewAsType(source, R.id.group_tv, "field 'groupTv'", TextView.class);
    target.freeTv = Utils.findRequiredViewAsType(source, R.id.free_tv, "field 'freeTv'", TextView.class);
    target.groupIv = Utils.findRequiredViewAsType(source, R.id.group_iv, "field 'groupIv'", ImageView.class);
    target.freeIv = Utils.findRequiredViewAsType(source, R.id.free_iv, "field 'freeIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the fragment's hold on these views even while the fragment
    // object stays alive.
    target.homeBanner = null;
    target.homeGroupReserve = null;
    target.homeFreeReserve = null;
    target.homeNewsPoint = null;
    target.homeNewsInfo = null;
    target.homeNewsMore = null;
    target.homeNewOrderMore = null;
    target.homeRv = null;
    target.groupTv = null;
    target.freeTv = null;
    target.groupIv = null;
    target.freeIv = null;

    // Listeners are removed through the stored views, because the fragment's fields have just been
    // set to null.
    groupReserveView.setOnClickListener(null);
    groupReserveView = null;
    freeReserveView.setOnClickListener(null);
    freeReserveView = null;
    newsMoreView.setOnClickListener(null);
    newsMoreView = null;
    newOrderMoreView.setOnClickListener(null);
    newOrderMoreView = null;
  }
}
