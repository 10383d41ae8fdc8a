/*
 * Binds a ChangePasswordFragment to its layout. The constructor assigns the three required
 * EditTexts into the fragment and attaches a debounced click listener to the save button, which
 * calls the fragment's no-argument onViewClicked. unbind, allowed only once, nulls those fields
 * and detaches the listener.
 */
package com.cyrotec.TravelTicketing.modules.businessInformation.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrotec.TravelTicketing.R;

public class ChangePasswordFragment_ViewBinding implements Unbinder {
  private ChangePasswordFragment target;

  /**
   * Kept only so that unbind can remove the listener attached here.
   */
  private View saveView;

  @UiThread
  public ChangePasswordFragment_ViewBinding(final ChangePasswordFragment target, View source) {
    this.target = target;

    View view;
    target.changeEtOldPwd = Utils.findRequiredViewAsType(source, R.id.change_et_old_pwd, "field 'changeEtOldPwd'", EditText.class);
    target.changeEtNewPwd = Utils.findRequiredViewAsType(source, R.id.change_et_new_pwd, "field 'changeEtNewPwd'", EditText.class);
    target.changeEtNewPwdAgain = Utils.findRequiredViewAsType(source, R.id.change_et_new_pwd_again, "field 'changeEtNewPwdAgain'", EditText.class);
    view = Utils.findRequiredView(source, R.id.change_btn_save, "method 'onViewClicked'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked View is dropped because the target method takes no arguments.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePasswordFragment target = this.target;
    // Guards against a second unbind after the target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.changeEtOldPwd = null;
    target.changeEtNewPwd = null;
    target.changeEtNewPwdAgain = null;

    // Detaching the listener drops its captured reference to the fragment.
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
