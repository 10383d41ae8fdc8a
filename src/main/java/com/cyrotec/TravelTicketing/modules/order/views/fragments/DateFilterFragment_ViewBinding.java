/*
 * Connects a DateFilterFragment to its inflated layout. The constructor looks up each view by id,
 * stores it in the fragment's fields, and attaches debounced click listeners that pass taps on the
 * two date labels and the switch button to the fragment's handlers. unbind reverses this by
 * nulling the fragment's view fields and detaching the listeners. It may run only once, because a
 * second call throws. The three clickable views are kept here so unbind can still reach their
 * listeners after the fragment's fields are nulled.
 */
package com.cyrotec.TravelTicketing.modules.order.views.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qqtheme.framework.widget.WheelView;

import com.cyrotec.TravelTicketing.R;

public class DateFilterFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the guard in unbind relies on this.
   */
  private DateFilterFragment target;

  private View startDateView;

  private View endDateView;

  private View filterSwitchView;

  @UiThread
  public DateFilterFragment_ViewBinding(final DateFilterFragment target, View source) {
    this.target = target;

    // These lookups throw when the id is missing or the view has another type, and the message
    // names the field.
    target.mYearPicker = Utils.findRequiredViewAsType(source, R.id.year_picker, "field 'mYearPicker'", WheelView.class);
    target.mMonthPicker = Utils.findRequiredViewAsType(source, R.id.month_picker, "field 'mMonthPicker'", WheelView.class);
    target.mDayPicker = Utils.findRequiredViewAsType(source, R.id.date_picker, "field 'mDayPicker'", WheelView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.start_date_tv, "field 'mStartDateTv' and method 'selectedStartDate'");
    target.mStartDateTv = Utils.castView(view, R.id.start_date_tv, "field 'mStartDateTv'", TextView.class);
    startDateView = view;
    // DebouncingOnClickListener drops clicks that arrive right after one it has just handled, so a
    // double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.selectedStartDate(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_date_tv, "field 'mEndDateTv' and method 'selectedEndDate'");
    target.mEndDateTv = Utils.castView(view, R.id.end_date_tv, "field 'mEndDateTv'", TextView.class);
    endDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.selectedEndDate(clicked);
      }
    });
    target.mStartLine = Utils.findRequiredView(source, R.id.start_date_underline, "field 'mStartLine'");
    target.mEndLine = Utils.findRequiredView(source, R.id.end_date_underline, "field 'mEndLine'");
    view = Utils.findRequiredView(source, R.id.filter_switch_btn, "field 'mFilterBtn' and method 'selectFilterType'");
    target.mFilterBtn = Utils.castView(view, R.id.filter_switch_btn, "field 'mFilterBtn'", Button.class);
    filterSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.selectFilterType(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DateFilterFragment target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mYearPicker = null;
    target.mMonthPicker = null;
    target.mDayPicker = null;
    target.mStartDateTv = null;
    target.mEndDateTv = null;
    target.mStartLine = null;
    target.mEndLine = null;
    target.mFilterBtn = null;

    // Clearing the listeners on the stored views means the anonymous listeners no longer hold on
    // to the fragment.
    startDateView.setOnClickListener(null);
    startDateView = null;
    endDateView.setOnClickListener(null);
    endDateView = null;
    filterSwitchView.setOnClickListener(null);
    filterSwitchView = null;
  }
}
