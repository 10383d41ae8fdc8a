/*
 * Binds the activity's annotated view fields to the views found by id in the source view, and
 * routes clicks on the login button through a debouncing listener to immediatelyLogin. unbind
 * clears those fields and the listener, and a second call throws.
 */
package com.cyrotec.TravelTicketing.modules;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrotec.TravelTicketing.R;
import com.cyrotec.TravelTicketing.widgets.ViewPagerIndecator;

public class BootPageActivity_ViewBinding implements Unbinder {
  private BootPageActivity target;

  /**
   * Kept so that unbind can detach the click listener from the same button.
   */
  private View immediateLoginView;

  @UiThread
  public BootPageActivity_ViewBinding(final BootPageActivity target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mIndecator = Utils.findRequiredViewAsType(source, R.id.indecator, "field 'mIndecator'", ViewPagerIndecator.class);
    view = Utils.findRequiredView(source, R.id.immediately_login_btn, "field 'mImmediatelyLoginBtn' and method 'immediatelyLogin'");
    target.mImmediatelyLoginBtn = Utils.castView(view, R.id.immediately_login_btn, "field 'mImmediatelyLoginBtn'", Button.class);
    immediateLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.immediatelyLogin(clickedView);
      }
    });
    target.bootImg = Utils.findRequiredViewAsType(source, R.id.boot_img, "field 'bootImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BootPageActivity target = this.target;
    // A null target means unbind already ran, so a repeat call fails instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mIndecator = null;
    target.mImmediatelyLoginBtn = null;
    target.bootImg = null;

    immediateLoginView.setOnClickListener(null);
    immediateLoginView = null;
  }
}
