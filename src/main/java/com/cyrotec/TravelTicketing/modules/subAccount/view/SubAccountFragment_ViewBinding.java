/*
 * Assigns SubAccountFragment's RecyclerView field from the sub_account_rv view of its layout, and
 * unbind clears that field again.
 */
package com.cyrotec.TravelTicketing.modules.subAccount.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrotec.TravelTicketing.R;

public class SubAccountFragment_ViewBinding implements Unbinder {
  private SubAccountFragment target;

  @UiThread
  public SubAccountFragment_ViewBinding(SubAccountFragment target, View source) {
    this.target = target;

    target.subAccountRv = Utils.findRequiredViewAsType(source, R.id.sub_account_rv, "field 'subAccountRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubAccountFragment target = this.target;
    // A null target means unbind already ran, so a second call throws IllegalStateException
    // instead of clearing the field twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subAccountRv = null;
  }
}
