/*
 * Binds and unbinds ChooseMealFragment's RecyclerView field for Butter Knife. The constructor
 * looks up R.id.recycler_view in the given view, and unbind clears the field.
 */
package com.cyrotec.TravelTicketing.modules.groupbking.view.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrotec.TravelTicketing.R;

public class ChooseMealFragment_ViewBinding implements Unbinder {
  private ChooseMealFragment target;

  @UiThread
  public ChooseMealFragment_ViewBinding(ChooseMealFragment target, View source) {
    this.target = target;

    target.mMealTypeListView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mMealTypeListView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseMealFragment target = this.target;
    // unbind may run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMealTypeListView = null;
  }
}
