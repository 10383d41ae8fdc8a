/*
 * Lets the user pick a start or end date with three wheel pickers for year, month and day, and
 * writes the chosen date as yyyy-MM-dd into whichever of the two date labels is active. onStart
 * fills the wheels, attaches their listeners and preselects today. The year and month listeners
 * work out the month length through the shared scratch calendar and rebuild the day wheel when
 * that length changes. Every listener updates the selected* fields before updateDateText renders
 * them. Tapping a label changes which one receives the text, and the switch button hides or shows
 * the day wheel.
 */
package com.cyrotec.TravelTicketing.modules.order.views.fragments;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.widget.WheelView;

import com.cyrotec.TravelTicketing.R;
import com.cyrotec.TravelTicketing.base.fragment.BaseFragment;
import com.cyrotec.TravelTicketing.modules.order.views.OrderContainerActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * Also sets the toolbar title of the hosting container activity through the ToolbarConfigurer
 * callback.
 */
public class DateFilterFragment extends BaseFragment implements OrderContainerActivity.ToolbarConfigurer {


    @BindView(R.id.year_picker)
    WheelView mYearPicker;
    @BindView(R.id.month_picker)
    WheelView mMonthPicker;
    @BindView(R.id.date_picker)
    WheelView mDayPicker;

    @BindView(R.id.start_date_tv)
    TextView mStartDateTv;
    @BindView(R.id.end_date_tv)
    TextView mEndDateTv;

    @BindView(R.id.start_date_underline)
    View mStartLine;
    @BindView(R.id.end_date_underline)
    View mEndLine;

    @BindView(R.id.filter_switch_btn)
    Button mFilterBtn;

    /**
     * True while the start-date label is the one updateDateText writes to; only the two label
     * click handlers change it.
     */
    boolean startDateSelected = true;
    /**
     * Toggled by the switch button; while it is true after a toggle, the day wheel is hidden.
     */
    boolean filterByMonth = true;

    /**
     * Backing lists for the wheels: a wheel position is turned back into its value through these
     * lists, so each list must match what was last passed to that wheel's setItems.
     */
    ArrayList<Integer> yearItems = new ArrayList<>();
    ArrayList<Integer> monthItems = new ArrayList<>();
    ArrayList<Integer> dayItems = new ArrayList<>();

    /**
     * Scratch calendar used only to work out how many days the chosen month has. It starts at the
     * current date; the listeners move it to day 1 before changing the year or month, so the
     * month does not roll over on the 29th to 31st.
     */
    Calendar calendar = Calendar.getInstance();

    //当前选中日期
    int selectedYear;
    int selectedMonth;
    int selectedDay;

    //当月天数
    int maxDayOfMonth;

    @Override
    public void configureToolbar(Toolbar mToolbar, TextView mToolbarTitle, TextView mToolbarSubTitle) {
        mToolbarTitle.setText(R.string.order_create_time_filter);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_date_filter;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The lists are refilled on every start, so they are emptied first.
        yearItems.clear();
        monthItems.clear();
        dayItems.clear();
        // The upper bound is exclusive, so the wheel offers the years 2018 to 2099.
        for (int i = 2018; i < 2100; i ++) {
            yearItems.add(i);
        }
        mYearPicker.setItems(yearItems);

        for (int i = 1; i <= 12; i ++) {
            monthItems.add(i);
        }
        mMonthPicker.setItems(monthItems);

        // The calendar still holds today's date here, so the day wheel starts with the length of
        // the current month.
        maxDayOfMonth = calendar.getActualMaximum(Calendar.DATE);
        for (int i = 1; i <= maxDayOfMonth; i ++) {
            dayItems.add(i);
        }
        mDayPicker.setItems(dayItems);

        mYearPicker.setTextSize(15);
        mMonthPicker.setTextSize(15);
        mDayPicker.setTextSize(15);

        mYearPicker.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
            @Override
            public void onSelected(int position) {
                // The position indexes yearItems, the list last given to this wheel.
                selectedYear = yearItems.get(position);
                calendar.set(Calendar.DATE, 1);
                calendar.set(Calendar.YEAR, selectedYear);
                // Example: moving from 2020 to 2021 while the month is February gives 28 instead
                // of 29, so the day list is rebuilt and a selected 29 drops to 28.
                int maxDay = calendar.getActualMaximum(Calendar.DATE);
                // The day wheel is rebuilt only when the length changes, so switching between two
                // 31-day months keeps its list and position.
                if (maxDay != maxDayOfMonth) {
                    maxDayOfMonth = maxDay;
                    refreshDayItems();
                }
                updateDateText();
            }
        });
        mMonthPicker.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
            @Override
            public void onSelected(int position) {
                selectedMonth = monthItems.get(position);
                calendar.set(Calendar.DATE, 1);
                calendar.set(Calendar.MONTH, selectedMonth - 1);
                // Example: picking 2 while the year is 2019 gives 28 days; coming from a 31-day
                // month, this rebuilds the day list.
                int maxDay = calendar.getActualMaximum(Calendar.DATE);
                if (maxDay != maxDayOfMonth) {
                    maxDayOfMonth = maxDay;
                    refreshDayItems();
                }
                updateDateText();
            }
        });
        mDayPicker.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
            @Override
            public void onSelected(int position) {
                // Reads from dayItems, which refreshDayItems replaces whenever the month length
                // changes.
                selectedDay = dayItems.get(position);
                updateDateText();
            }
        });

        selectedYear = calendar.get(Calendar.YEAR);
        // Calendar months are zero-based, the picker shows 1..12
        selectedMonth = calendar.get(Calendar.MONTH) + 1;
        selectedDay = calendar.get(Calendar.DATE);

        // Each wheel is moved to today's value by looking up that value's index in its backing
        // list.
        mYearPicker.setSelectedIndex(yearItems.indexOf(selectedYear));
        mMonthPicker.setSelectedIndex(monthItems.indexOf(selectedMonth));
        mDayPicker.setSelectedIndex(dayItems.indexOf(selectedDay));
        // Writes the preselected date into the active label, which is the start label on first
        // show.
        updateDateText();

        // Underlines the start label to match the initial value of startDateSelected.
        mStartLine.setBackgroundColor(getResources().getColor(R.color.main_color));
    }

    @Override
    public void onLogicPresenter() {
        //do nothing
    }


    /**
     * Rebuilds the day wheel from 1 to maxDayOfMonth, so callers must update maxDayOfMonth first,
     * as both listeners do.
     */
    private void refreshDayItems() {
        dayItems.clear();
        for (int i = 1; i <= maxDayOfMonth; i ++) {
            dayItems.add(i);
        }
        mDayPicker.setItems(dayItems);
        // keep the selected day within the new month
        if (selectedDay > maxDayOfMonth) {
            selectedDay = maxDayOfMonth;
        }
        // After the clamp the day is always in the list, e.g. 31 becomes 28 at index 27.
        mDayPicker.setSelectedIndex(dayItems.indexOf(selectedDay));
    }

    private void updateDateText() {
        // Zero-padded text, e.g. year 2019, month 3, day 5 gives "2019-03-05"; Locale.US keeps the
        // digits ASCII.
        String selectedDate = String.format(Locale.US, "%04d-%02d-%02d", selectedYear, selectedMonth, selectedDay);
        if (startDateSelected) {
            mStartDateTv.setText(selectedDate);
        } else {
            mEndDateTv.setText(selectedDate);
        }
    }

    @OnClick(R.id.filter_switch_btn)
    protected void selectFilterType(View view) {
        // Example: starting from true, one tap sets it to false, labels the button with the by-day
        // string and shows the day wheel.
        filterByMonth = !filterByMonth;
        mFilterBtn.setText(filterByMonth ? R.string.filte_by_month : R.string.filte_by_day);
        mDayPicker.setVisibility(filterByMonth ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.end_date_tv)
    protected void selectedEndDate(View view) {
        // Later wheel changes go to the end label, and the text already in both labels is kept;
        // the colours move the highlight to the end label.
        startDateSelected = false;
        mStartLine.setBackgroundColor(getResources().getColor(R.color.line_color_eeeeee));
        mEndLine.setBackgroundColor(getResources().getColor(R.color.main_color));
        mStartDateTv.setTextColor(getResources().getColor(R.color.text_color_999999));
        mEndDateTv.setTextColor(getResources().getColor(R.color.main_color));
    }

    @OnClick(R.id.start_date_tv)
    protected void selectedStartDate(View view) {
        // Mirrors selectedEndDate: makes the start label the target again and restores its
        // highlight.
        startDateSelected = true;
        mStartDateTv.setTextColor(getResources().getColor(R.color.main_color));
        mEndDateTv.setTextColor(getResources().getColor(R.color.text_color_999999));
        mStartLine.setBackgroundColor(getResources().getColor(R.color.main_color));
        mEndLine.setBackgroundColor(getResources().getColor(R.color.line_color_eeeeee));
    }
}
