/*
 * Assigns EditBackupFragment's EditText, icon ImageView and size TextView from the inflated view,
 * and sets them to null on unbind. Each lookup is required, so a layout missing any of the three
 * ids fails when binding runs rather than later when the fields are used.
 */
package com.cyrotec.TravelTicketing.modules.groupbking.view.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrotec.TravelTicketing.R;

public class EditBackupFragment_ViewBinding implements Unbinder {
  private EditBackupFragment target;

  @UiThread
  public EditBackupFragment_ViewBinding(EditBackupFragment target, View source) {
    this.target = target;

    target.mEditText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'mEditText'", EditText.class);
    target.mEditIcon = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'mEditIcon'", ImageView.class);
    target.mTextSizeView = Utils.findRequiredViewAsType(source, R.id.text_size_tv, "field 'mTextSizeView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditBackupFragment target = this.target;
    // Setting target to null here makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditText = null;
    target.mEditIcon = null;
    target.mTextSizeView = null;
  }
}
