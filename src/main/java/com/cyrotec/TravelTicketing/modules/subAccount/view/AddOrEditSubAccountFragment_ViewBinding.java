/*
 * Connects AddOrEditSubAccountFragment to its inflated layout for ButterKnife. The constructor
 * looks up each bound id in the source view, casts it to the field's type and assigns it. It also
 * wires the save and delete buttons to onViewClicked through debouncing listeners. unbind reverses
 * this by nulling the fields and removing both listeners, and it can succeed only once per
 * binding.
 */
package com.cyrotec.TravelTicketing.modules.subAccount.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrotec.TravelTicketing.R;

public class AddOrEditSubAccountFragment_ViewBinding implements Unbinder {
  /**
   * Needed by unbind to clear the fragment's fields; unbind sets it to null to mark the bindings
   * as cleared.
   */
  private AddOrEditSubAccountFragment target;

  /**
   * Held apart from the fragment's field so unbind can still remove its listener after nulling
   * addEditBtnSave.
   */
  private View saveButtonView;

  private View deleteButtonView;

  @UiThread
  public AddOrEditSubAccountFragment_ViewBinding(final AddOrEditSubAccountFragment target,
                                                 View source) {
    this.target = target;

    View view;
    target.addEditEtName = Utils.findRequiredViewAsType(source, R.id.add_edit_et_name, "field 'addEditEtName'", EditText.class);
    target.addEditEtTel = Utils.findRequiredViewAsType(source, R.id.add_edit_et_tel, "field 'addEditEtTel'", EditText.class);
    target.addEditCbGroup = Utils.findRequiredViewAsType(source, R.id.add_edit_cb_group, "field 'addEditCbGroup'", CheckBox.class);
    target.addEditCbFree = Utils.findRequiredViewAsType(source, R.id.add_edit_cb_free, "field 'addEditCbFree'", CheckBox.class);
    // findRequiredView fails, citing this description, if the id is absent from the layout. The
    // view is looked up once, then used both for the field cast and for the listener.
    view = Utils.findRequiredView(source, R.id.add_edit_btn_save, "field 'addEditBtnSave' and method 'onViewClicked'");
    target.addEditBtnSave = Utils.castView(view, R.id.add_edit_btn_save, "field 'addEditBtnSave'", Button.class);
    saveButtonView = view;
    // The debouncing listener ignores further clicks arriving in quick succession, so a rapid
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Both buttons call the same method, which tells them apart by the clicked view's id.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_edit_btn_delete, "field 'addEditBtnDelete' and method 'onViewClicked'");
    target.addEditBtnDelete = Utils.castView(view, R.id.add_edit_btn_delete, "field 'addEditBtnDelete'", Button.class);
    deleteButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.addEditEtUsername = Utils.findRequiredViewAsType(source, R.id.add_edit_et_username, "field 'addEditEtUsername'", EditText.class);
    target.addEditLlUsername = Utils.findRequiredViewAsType(source, R.id.add_edit_ll_username, "field 'addEditLlUsername'", LinearLayout.class);
    target.addEditEtPassword = Utils.findRequiredViewAsType(source, R.id.add_edit_et_password, "field 'addEditEtPassword'", EditText.class);
    target.addEditLlPassword = Utils.findRequiredViewAsType(source, R.id.add_edit_ll_password, "field 'addEditLlPassword'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddOrEditSubAccountFragment target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addEditEtName = null;
    target.addEditEtTel = null;
    target.addEditCbGroup = null;
    target.addEditCbFree = null;
    target.addEditBtnSave = null;
    target.addEditBtnDelete = null;
    target.addEditEtUsername = null;
    target.addEditLlUsername = null;
    target.addEditEtPassword = null;
    target.addEditLlPassword = null;

    // Removing the listeners stops the views from holding callbacks into the fragment after
    // unbinding.
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
    deleteButtonView.setOnClickListener(null);
    deleteButtonView = null;
  }
}
