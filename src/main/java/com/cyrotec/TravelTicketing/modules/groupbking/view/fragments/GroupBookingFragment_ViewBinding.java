/*
 * Connects GroupBookingFragment to its inflated layout: the constructor looks up each view by id,
 * stores the six ColorfulTextView fields on the fragment and attaches click listeners that call
 * the fragment's handler methods. Views with a listener are also kept in this object so unbind can
 * detach them later. unbind runs in the reverse direction: it clears the fragment's view fields
 * and removes every listener, so the fragment holds no views once its layout is gone. A binding
 * can be unbound only once.
 */
package com.cyrotec.TravelTicketing.modules.groupbking.view.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrotec.TravelTicketing.R;
import com.cyrotec.TravelTicketing.widgets.ColorfulTextView;

public class GroupBookingFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private GroupBookingFragment target;

  /**
   * Only views that receive a click listener are kept here; the three total-cost views are held by
   * the fragment alone.
   */
  private View selectGroupTypeView;

  private View selectParkView;

  private View selectEnterDateView;

  private View selectNotifyTypeView;

  private View selectDriverView;

  private View selectTeamMealView;

  private View selectTicketTypeView;

  private View selectPlateNumView;

  private View editBackupInfoView;

  private View commitOrderView;

  @UiThread
  public GroupBookingFragment_ViewBinding(final GroupBookingFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException that quotes this description when the id is
    // missing from source, and castView does the same when the view is not a ColorfulTextView.
    view = Utils.findRequiredView(source, R.id.select_park, "field 'mSelectParkTv' and method 'selectPark'");
    target.mSelectParkTv = Utils.castView(view, R.id.select_park, "field 'mSelectParkTv'", ColorfulTextView.class);
    this.selectParkView = view;
    // DebouncingOnClickListener drops clicks that follow too closely after an earlier one, so a
    // double tap opens a dialog or screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.selectPark(v);
      }
    });
    // The date row is handled the same way as the park row: a required ColorfulTextView field plus
    // a click handler that gets the clicked view.
    view = Utils.findRequiredView(source, R.id.select_enter_date, "field 'mEnterDateTv' and method 'selectEnterDate'");
    target.mEnterDateTv = Utils.castView(view, R.id.select_enter_date, "field 'mEnterDateTv'", ColorfulTextView.class);
    this.selectEnterDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.selectEnterDate(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_group_type, "field 'mSelectedGroupTypeTv' and method 'selectGrupType'");
    target.mSelectedGroupTypeTv = Utils.castView(view, R.id.select_group_type, "field 'mSelectedGroupTypeTv'", ColorfulTextView.class);
    this.selectGroupTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.selectGrupType(v);
      }
    });
    // These three are display-only, so they are looked up and cast in one call and no listener is
    // attached.
    target.mTotalTicketCost = Utils.findRequiredViewAsType(source, R.id.total_of_ticket, "field 'mTotalTicketCost'", ColorfulTextView.class);
    target.mTotalMealCost = Utils.findRequiredViewAsType(source, R.id.total_of_meal, "field 'mTotalMealCost'", ColorfulTextView.class);
    target.mTotalCost = Utils.findRequiredViewAsType(source, R.id.total_cost, "field 'mTotalCost'", ColorfulTextView.class);
    // From here on the views are bound only for their click handlers, which take no view argument;
    // the fragment gets no field for them.
    view = Utils.findRequiredView(source, R.id.select_ticket_type, "method 'selectTicketType'");
    this.selectTicketTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.selectTicketType();
      }
    });
    view = Utils.findRequiredView(source, R.id.select_team_meal, "method 'selectMeal'");
    this.selectTeamMealView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.selectMeal();
      }
    });
    view = Utils.findRequiredView(source, R.id.select_notify_type, "method 'selectNotifyType'");
    this.selectNotifyTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.selectNotifyType();
      }
    });
    view = Utils.findRequiredView(source, R.id.select_driver, "method 'selectDriver'");
    this.selectDriverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.selectDriver();
      }
    });
    // The plate number row gets a listener like the others, even though its handler does nothing.
    view = Utils.findRequiredView(source, R.id.select_plate_num, "method 'selectPlateNum'");
    this.selectPlateNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.selectPlateNum();
      }
    });
    view = Utils.findRequiredView(source, R.id.select_edit_backup_info, "method 'editBackUp'");
    this.editBackupInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.editBackUp();
      }
    });
    view = Utils.findRequiredView(source, R.id.commit_order, "method 'commitOrder'");
    this.commitOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.commitOrder();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupBookingFragment target = this.target;
    // A second call fails fast here instead of touching views that have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields keeps it from holding on to the destroyed view hierarchy.
    target.mSelectParkTv = null;
    target.mEnterDateTv = null;
    target.mSelectedGroupTypeTv = null;
    target.mTotalTicketCost = null;
    target.mTotalMealCost = null;
    target.mTotalCost = null;

    // Each listener is removed before its reference is dropped, so the views no longer point back
    // to the fragment.
    selectParkView.setOnClickListener(null);
    selectParkView = null;
    selectEnterDateView.setOnClickListener(null);
    selectEnterDateView = null;
    selectGroupTypeView.setOnClickListener(null);
    selectGroupTypeView = null;
    selectTicketTypeView.setOnClickListener(null);
    selectTicketTypeView = null;
    selectTeamMealView.setOnClickListener(null);
    selectTeamMealView = null;
    selectNotifyTypeView.setOnClickListener(null);
    selectNotifyTypeView = null;
    selectDriverView.setOnClickListener(null);
    selectDriverView = null;
    selectPlateNumView.setOnClickListener(null);
    selectPlateNumView = null;
    editBackupInfoView.setOnClickListener(null);
    editBackupInfoView = null;
    commitOrderView.setOnClickListener(null);
    commitOrderView = null;
  }
}
