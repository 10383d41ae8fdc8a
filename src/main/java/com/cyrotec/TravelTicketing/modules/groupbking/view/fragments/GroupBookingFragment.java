/*
 * Drives the group booking form: the user picks a park, an entry date and a group type in this
 * screen, while ticket type, meals, guide, driver and backup info each open in a separate
 * container screen. Park and group type use bottom-sheet lists and the entry date uses a date
 * picker. Each of the three is built the first time it is needed, kept in a field and reused
 * later. A pick writes the chosen value into its matching ColorfulTextView. The cost summary lines
 * are redrawn as zero totals each time the fragment starts. Committing the order opens the order
 * detail screen.
 */
package com.cyrotec.TravelTicketing.modules.groupbking.view.fragments;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrotec.TravelTicketing.R;
import com.cyrotec.TravelTicketing.base.fragment.BaseFragment;
import com.cyrotec.TravelTicketing.dialogs.ListBSheetDialog;
import com.cyrotec.TravelTicketing.modules.groupbking.view.DatePickerAlertDialog;
import com.cyrotec.TravelTicketing.modules.groupbking.view.GBookContainerActivity;
import com.cyrotec.TravelTicketing.modules.order.views.OrderDetailContainerActivity;
import com.cyrotec.TravelTicketing.widgets.ColorfulTextView;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

/**
 * Also sets the container's toolbar title through ToolbarConfigurable when it is hosted in
 * GBookContainerActivity.
 */
public class GroupBookingFragment extends BaseFragment implements GBookContainerActivity.ToolbarConfigurable {

    /**
     * Tag for the raw date values logged in the date callback.
     */
    private final String logTag = "GroupBookingActivity";

    @BindView(R.id.select_park)
    ColorfulTextView mSelectParkTv;
    @BindView(R.id.select_enter_date)
    ColorfulTextView mEnterDateTv;
    @BindView(R.id.select_group_type)
    ColorfulTextView mSelectedGroupTypeTv;
    @BindView(R.id.total_of_ticket)
    ColorfulTextView mTotalTicketCost;
    @BindView(R.id.total_of_meal)
    ColorfulTextView mTotalMealCost;
    @BindView(R.id.total_cost)
    ColorfulTextView mTotalCost;
    /**
     * Each dialog is null until its first tap and is then reused, so its adapter and last selected
     * row survive between openings.
     */
    private DatePickerAlertDialog enterDateDialog;
    private ListBSheetDialog groupTypeDialog;
    private ListBSheetDialog parkDialog;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_group_booking;
    }

    @Override
    public void onLogicPresenter() {

    }

    /**
     * Runs on every start, including a return from a child screen, so the summary always shows
     * ￥0.00 and a count of 0 again; the values of R.color.active_origin fill the placeholders of
     * each format string.
     */
    @Override
    public void onStart() {
        super.onStart();
        mTotalTicketCost.setColorfulFormatText(getActivity(), R.string.group_ticket_total,
                getResources().getColor(R.color.active_origin), new String[]{"￥0.00", "0"});
        mTotalMealCost.setColorfulFormatText(getActivity(),R.string.group_set_meal_total,
                getResources().getColor(R.color.active_origin), new String[]{"￥0.00", "0"});
        mTotalCost.setColorfulFormatText(getActivity(), R.string.total_consume,
                getResources().getColor(R.color.active_origin), new String[]{"￥0.00"});
    }

    private void showParkDialog() {

        // The adapter is only set when the dialog is created, so the park list is read from
        // R.array.parks once per fragment instance.
        if (parkDialog == null) {
            parkDialog = new ListBSheetDialog(getActivity());
            BaseQuickAdapter adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.bottom_sheet_dialog_item,
                    Arrays.asList(getResources().getStringArray(R.array.parks))) {

                // Remembers the last tapped row in this adapter so its highlight can be turned off
                // when another row is tapped.
                View selectedView;

                protected void bindParkItem(BaseViewHolder helper, final String park) {
                    helper.setText(R.id.item_tv, park);

                    helper.setOnClickListener(R.id.item_tv, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Both states are toggled, not set, so tapping the same row twice
                            // toggles it off and straight back on, and it stays selected.
                            if (selectedView != null) {
                                selectedView.setSelected(!selectedView.isSelected());
                            }
                            selectedView = v;
                            v.setSelected(!v.isSelected());
                            // Shows the chosen park through the select_value format string, then
                            // closes the sheet; the dialog object is kept for the next tap.
                            mSelectParkTv.setColorfulFormatText(getActivity(), R.string.select_value, getResources().getColor(R.color.text_color_222222), new String[]{park});
                            parkDialog.dismiss();
                        }
                    });
                }

                @Override
                protected void convert(BaseViewHolder helper, String item) {
                    bindParkItem(helper, item);
                }
            };

            parkDialog.setAdapter(adapter);
        }

        parkDialog.show();
    }

    private void showEnterDateDialog() {

        if (enterDateDialog == null) {
            enterDateDialog = new DatePickerAlertDialog(getActivity());
            // The listener is attached once, when the dialog is created.
            enterDateDialog.setOnDateSetListener(new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                    Log.i(logTag, String.format(Locale.US, "%s,%s,%s",year,month,dayOfMonth));

                    Calendar calendar = Calendar.getInstance();
                    // DatePicker gives a zero-based month, which Calendar.set also expects, so the
                    // value is passed on unchanged here.
                    calendar.set(year, month, dayOfMonth);
                    // DAY_OF_WEEK runs 1 (Sunday) to 7 (Saturday).
                    int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);

                    // The month is shifted by one only for display, so month 0 and day 5 print as
                    // "-01-05", and dayOfWeek - 1 turns Sunday (1) into index 0 of R.array.weeks.
                    mEnterDateTv.setColorfulFormatText(getActivity(), R.string.select_date_value,
                            getResources().getColor(R.color.text_color_222222),
                            new String[]{String.format(Locale.US,"%04d-%02d-%02d  %s",year,month+1,dayOfMonth, getResources().getStringArray(R.array.weeks)[dayOfWeek -1])});
                }
            });
        }

        enterDateDialog.show();
    }

    private void showGroupTypeDialog() {

        if (groupTypeDialog == null) {
            groupTypeDialog = new ListBSheetDialog(getActivity());
            BaseQuickAdapter adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.bottom_sheet_dialog_item,
                    Arrays.asList(getResources().getStringArray(R.array.gruop_type))) {

                View selectedView;

                protected void bindGroupTypeItem(BaseViewHolder helper, final String group) {
                    helper.setText(R.id.item_tv, group);

                    helper.setOnClickListener(R.id.item_tv, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Same toggle scheme as the park list: the old row is flipped, then
                            // the new one, so a repeated tap on one row leaves it selected.
                            if (selectedView != null) {
                                selectedView.setSelected(!selectedView.isSelected());
                            }
                            selectedView = v;
                            v.setSelected(!v.isSelected());
                            mSelectedGroupTypeTv.setColorfulFormatText(getActivity(), R.string.select_value,
                                    getResources().getColor(R.color.text_color_222222), new String[]{group});
                            groupTypeDialog.dismiss();
                        }
                    });
                }

                @Override
                protected void convert(BaseViewHolder helper, String item) {
                    bindGroupTypeItem(helper, item);
                }
            };

            groupTypeDialog.setAdapter(adapter);
        }
        groupTypeDialog.show();
    }

    @OnClick(R.id.select_park)
    public void selectPark(View view) {
        showParkDialog();
    }

    @OnClick(R.id.select_enter_date)
    public void selectEnterDate(View view) {
        showEnterDateDialog();
    }

    @OnClick(R.id.select_group_type)
    public void selectGrupType(View view) {
        showGroupTypeDialog();
    }

    @OnClick(R.id.select_ticket_type)
    public void selectTicketType() {
        openFragment(ChooseTicketFragment.class);
    }

    @OnClick(R.id.select_team_meal)
    public void selectMeal() {
        openFragment(ChooseMealFragment.class);
    }

    @OnClick(R.id.select_notify_type)
    public void selectNotifyType() {
        openFragment(AddGuiderFragment.class);
    }

    @OnClick(R.id.select_driver)
    public void selectDriver() {
        openFragment(DriverInfoFragment.class);
    }

    @OnClick(R.id.select_plate_num)
    public void selectPlateNum() {
    }

    @OnClick(R.id.select_edit_backup_info)
    public void editBackUp() {
        openFragment(EditBackupFragment.class);
    }

    /**
     * Starts the order detail activity with no extras, so none of the form's picks are passed
     * along.
     */
    @OnClick(R.id.commit_order)
    public void commitOrder() {
        startActivity(new Intent(getActivity(), OrderDetailContainerActivity.class));
    }

    /**
     * Every child screen goes through GBookContainerActivity, with the class's fully qualified
     * name under the "fragment" extra.
     */
    private void openFragment(Class fragmentClass) {

        Intent intent = new Intent(getActivity(),GBookContainerActivity.class);
        intent.putExtra("fragment",fragmentClass.getName());
        startActivity(intent);
    }

    /**
     * Only the title is set; the toolbar and subtitle views are left as the container had them.
     */
    @Override
    public void configureToolbar(Toolbar toolbar,TextView tvTitle, TextView tvSubTitle) {
        tvTitle.setText(R.string.group_booking);
    }
}
