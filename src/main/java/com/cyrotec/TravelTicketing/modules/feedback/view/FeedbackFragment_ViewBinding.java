/*
 * Connects FeedbackFragment to its inflated layout: the constructor looks up each required view by
 * id, writes it into the fragment's package-visible fields and routes commit-button clicks to
 * onViewClicked, and unbind undoes all of it. The fragment and the commit view are kept so unbind
 * can clear them, and unbinding is allowed only once.
 */
package com.cyrotec.TravelTicketing.modules.feedback.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrotec.TravelTicketing.R;

public class FeedbackFragment_ViewBinding implements Unbinder {
  private FeedbackFragment target;

  private View commitView;

  @UiThread
  public FeedbackFragment_ViewBinding(final FeedbackFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error quoting the field when the layout has no view
    // with that id or it is of another type, so dropping one of these views from the layout breaks
    // at bind time.
    target.feedbackEtInfo = Utils.findRequiredViewAsType(source, R.id.feedback_et_info, "field 'feedbackEtInfo'", EditText.class);
    target.feedbackTvCount = Utils.findRequiredViewAsType(source, R.id.feedback_tv_count, "field 'feedbackTvCount'", TextView.class);
    target.feedbackPhotoRv = Utils.findRequiredViewAsType(source, R.id.feedback_photo_rv, "field 'feedbackPhotoRv'", RecyclerView.class);
    target.feedbackRg = Utils.findRequiredViewAsType(source, R.id.feedback_rg, "field 'feedbackRg'", RadioGroup.class);
    target.feedbackEtContact = Utils.findRequiredViewAsType(source, R.id.feedback_et_contact, "field 'feedbackEtContact'", EditText.class);
    target.feedbackRbOne = Utils.findRequiredViewAsType(source, R.id.feedback_rb_one, "field 'feedbackRbOne'", RadioButton.class);
    target.feedbackRbTwo = Utils.findRequiredViewAsType(source, R.id.feedback_rb_two, "field 'feedbackRbTwo'", RadioButton.class);
    target.feedbackRbThree = Utils.findRequiredViewAsType(source, R.id.feedback_rb_three, "field 'feedbackRbThree'", RadioButton.class);
    target.feedbackRbFour = Utils.findRequiredViewAsType(source, R.id.feedback_rb_four, "field 'feedbackRbFour'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.feedback_btn_commit, "method 'onViewClicked'");
    commitView = view;
    // The debouncing listener ignores further clicks until the main thread runs its queued
    // re-enable step, so quick repeat taps do not reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackFragment target = this.target;
    // A second unbind is an error because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.feedbackEtInfo = null;
    target.feedbackTvCount = null;
    target.feedbackPhotoRv = null;
    target.feedbackRg = null;
    target.feedbackEtContact = null;
    target.feedbackRbOne = null;
    target.feedbackRbTwo = null;
    target.feedbackRbThree = null;
    target.feedbackRbFour = null;

    // The click listener holds the fragment, so it is removed before the view reference is
    // dropped.
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
