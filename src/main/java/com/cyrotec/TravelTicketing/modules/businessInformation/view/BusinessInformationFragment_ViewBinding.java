/*
 * Binds a BusinessInformationFragment to its inflated layout. The constructor looks up six
 * required TextViews and assigns them into the fragment's fields, then attaches click listeners to
 * three views, and each listener forwards to onViewClicked. The clicked views are kept in fields
 * so that unbind, which may run only once, can detach their listeners and clear the fragment's
 * references to the old view hierarchy.
 */
package com.cyrotec.TravelTicketing.modules.businessInformation.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrotec.TravelTicketing.R;

public class BusinessInformationFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the binding as cleared.
   */
  private BusinessInformationFragment target;

  private View materialView;

  private View changePasswordView;

  private View logoutView;

  @UiThread
  public BusinessInformationFragment_ViewBinding(final BusinessInformationFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not a TextView,
    // so a mismatched layout fails at bind time rather than later.
    target.businessTvName = Utils.findRequiredViewAsType(source, R.id.business_tv_name, "field 'businessTvName'", TextView.class);
    target.businessTvAccount = Utils.findRequiredViewAsType(source, R.id.business_tv_account, "field 'businessTvAccount'", TextView.class);
    target.businessTvAgentNum = Utils.findRequiredViewAsType(source, R.id.business_tv_agent_num, "field 'businessTvAgentNum'", TextView.class);
    target.businessTvTel = Utils.findRequiredViewAsType(source, R.id.business_tv_tel, "field 'businessTvTel'", TextView.class);
    target.businessTvProvince = Utils.findRequiredViewAsType(source, R.id.business_tv_province, "field 'businessTvProvince'", TextView.class);
    target.businessTvPark = Utils.findRequiredViewAsType(source, R.id.business_tv_park, "field 'businessTvPark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.business_layout_material, "method 'onViewClicked'");
    materialView = view;
    // DebouncingOnClickListener ignores repeated clicks arriving in quick succession. The clicked
    // View is passed through so the fragment can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.business_layout_change_password, "method 'onViewClicked'");
    changePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.business_btn_logout, "method 'onViewClicked'");
    logoutView = view;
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
    BusinessInformationFragment target = this.target;
    // A second unbind fails here instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.businessTvName = null;
    target.businessTvAccount = null;
    target.businessTvAgentNum = null;
    target.businessTvTel = null;
    target.businessTvProvince = null;
    target.businessTvPark = null;

    // The listeners are removed because the anonymous listeners capture the fragment, and the
    // views could otherwise keep it reachable after unbind.
    materialView.setOnClickListener(null);
    materialView = null;
    changePasswordView.setOnClickListener(null);
    changePasswordView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
  }
}
