/*
 * Connects AddOrEditGuideFragment to its inflated layout. The constructor finds each required view
 * in source, stores it in the fragment's field and routes both buttons' clicks to onViewClicked.
 * unbind reverses this once, nulling the fields and detaching the listeners.
 */
package com.cyrotec.TravelTicketing.modules.guide.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrotec.TravelTicketing.R;

public class AddOrEditGuideFragment_ViewBinding implements Unbinder {
  private AddOrEditGuideFragment target;

  /**
   * The two button views are kept so unbind can remove their click listeners after the fragment's
   * own fields are cleared.
   */
  private View saveButtonView;

  private View deleteButtonView;

  @UiThread
  public AddOrEditGuideFragment_ViewBinding(final AddOrEditGuideFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the quoted field if the id is missing
    // from source or the view has the wrong type.
    target.addEditEtName = Utils.findRequiredViewAsType(source, R.id.add_edit_et_name, "field 'addEditEtName'", EditText.class);
    target.addEditEtIdCard = Utils.findRequiredViewAsType(source, R.id.add_edit_et_idCard, "field 'addEditEtIdCard'", EditText.class);
    target.addEditEtTel = Utils.findRequiredViewAsType(source, R.id.add_edit_et_tel, "field 'addEditEtTel'", EditText.class);
    view = Utils.findRequiredView(source, R.id.add_edit_btn_save, "field 'addEditBtnSave' and method 'onViewClicked'");
    target.addEditBtnSave = Utils.castView(view, R.id.add_edit_btn_save, "field 'addEditBtnSave'", Button.class);
    saveButtonView = view;
    // The debouncing listener forwards a click to onViewClicked and drops rapid repeat clicks.
    // This keeps a double tap from calling finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_edit_btn_delete, "field 'addEditBtnDelete' and method 'onViewClicked'");
    target.addEditBtnDelete = Utils.castView(view, R.id.add_edit_btn_delete, "field 'addEditBtnDelete'", Button.class);
    deleteButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddOrEditGuideFragment target = this.target;
    // target is nulled before anything else, so a second unbind call fails here rather than
    // touching already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addEditEtName = null;
    target.addEditEtIdCard = null;
    target.addEditEtTel = null;
    target.addEditBtnSave = null;
    target.addEditBtnDelete = null;

    // Removing the listeners stops the views from keeping a reference to the fragment through the
    // anonymous classes.
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
    deleteButtonView.setOnClickListener(null);
    deleteButtonView = null;
  }
}
