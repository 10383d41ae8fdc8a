/*
 * Finds the required RecyclerView in source and stores it in the fragment's guideInfoRv. unbind
 * clears that field once.
 */
package com.cyrotec.TravelTicketing.modules.guide.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrotec.TravelTicketing.R;

public class GuideInfoFragment_ViewBinding implements Unbinder {
  private GuideInfoFragment target;

  @UiThread
  public GuideInfoFragment_ViewBinding(GuideInfoFragment target, View source) {
    this.target = target;

    target.guideInfoRv = Utils.findRequiredViewAsType(source, R.id.guide_info_rv, "field 'guideInfoRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideInfoFragment target = this.target;
    // target is cleared first, so calling unbind a second time throws here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guideInfoRv = null;
  }
}
