/*
 * Checks the order tab container, the order detail screen and the two screens its buttons open.
 * The date tests build OrderContainerActivity with a fragment extra naming DateFilterFragment and
 * read its private contentFragment after create. They replace the fragment's calendar field before
 * start, so the wheels are built from a chosen date, then read the item lists by reflection. The
 * drag helper moves a wheel by whole items with a down, move and up touch sequence, so dates
 * change through the wheels' own touch handling.
 */
package com.cyrotec.TravelTicketing.screens;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.cyrotec.TravelTicketing.R;
import com.cyrotec.TravelTicketing.modules.order.views.OrderContainerActivity;
import com.cyrotec.TravelTicketing.modules.order.views.OrderDetailContainerActivity;
import com.cyrotec.TravelTicketing.modules.order.views.OrderFragment;
import com.cyrotec.TravelTicketing.modules.order.views.fragments.DateFilterFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.robolectric.util.ReflectionHelpers.getField;
import static org.robolectric.util.ReflectionHelpers.setField;

/**
 * The order tabs, the order detail and the two screens its buttons open.
 */
public class OrderScreensTest extends ScreenTest {

    @Test
    public void orderTabsShowThreeListsAndGroupOrdersHaveNoExpiredState() {
        OrderFragment orders = new OrderFragment();
        // The order fragment is hosted in a plain activity, and its child pages are read from its
        // child fragment manager.
        Activity activity = host(orders);
        TabLayout tabs = activity.findViewById(R.id.order_tb);
        assertEquals(3, tabs.getTabCount());
        assertEquals("团体订单", tabs.getTabAt(1).getText().toString());
        List<Fragment> pages = orders.getChildFragmentManager().getFragments();
        // The expired state button shows on the first tab but is gone on the second, group-order
        // tab.
        assertEquals(View.VISIBLE, pages.get(0).getView().findViewById(R.id.order_rb_state_expired).getVisibility());
        assertEquals(View.GONE, pages.get(1).getView().findViewById(R.id.order_rb_state_expired).getVisibility());
    }

    @Test
    public void orderDetailButtonsOpenUpdateDateAndTheDateFilter() throws Exception {
        // The first action button's label and the title of the screen it opens are checked below.
        Activity detail = start(OrderDetailContainerActivity.class).get();
        assertEquals("订单详情", title(detail));
        assertEquals("取消订单", text(detail, R.id.cancel_and_reschedule_btn));
        click(detail, R.id.cancel_and_reschedule_btn);
        assertEquals("修改入园日期", title(next(detail)));

        // The second action button opens the date filter, whose start date is expected to be
        // today.
        click(detail, R.id.refund_and_update_btn);
        Activity filter = next(detail);
        assertEquals("下单时间筛选", title(filter));
        // Today is formatted as yyyy-MM-dd, the same pattern as the filter's date text.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        assertEquals(today, text(filter, R.id.start_date_tv));
        // Switching the filter mode shows the day wheel and changes the button's own label.
        click(filter, R.id.filter_switch_btn);
        assertEquals(View.VISIBLE, filter.findViewById(R.id.date_picker).getVisibility());
        assertEquals("按日筛选", text(filter, R.id.filter_switch_btn));
        // Once the end date is tapped, the wheels write to it.
        click(filter, R.id.end_date_tv);
        // Moving the year wheel one item adds one year to the end date while the start date stays
        // today.
        drag(filter, R.id.year_picker, 1);
        assertEquals(today, text(filter, R.id.start_date_tv));
        assertEquals(Integer.parseInt(today.substring(0, 4)) + 1, Integer.parseInt(text(filter, R.id.end_date_tv).substring(0, 4)));
    }

    @Test
    public void dateFilterGivesTheChosenMonthItsLengthAndKeepsOneSetOfItems() {
        ActivityController<OrderContainerActivity> controller = Robolectric.buildActivity(
                OrderContainerActivity.class, new Intent().putExtra("fragment", DateFilterFragment.class.getName()));
        // contentFragment already exists after create but before start, which is the window in
        // which its calendar can be replaced.
        DateFilterFragment fragment = getField(controller.create().get(), "contentFragment");
        // The screen opens as if today were 31 January 2019.
        Calendar today = Calendar.getInstance();
        today.set(2019, Calendar.JANUARY, 31);
        // The calendar is replaced before start, so the wheels are built from this date.
        setField(fragment, "calendar", today);
        // A full stop and restart runs the view setup a second time; the item counts below show
        // the lists were not filled twice.
        controller.start().resume().visible().pause().stop().restart().start().resume();
        idle();
        Activity activity = controller.get();
        // Twelve month items and this year count are one set; a second fill would double them.
        assertEquals(82, ((List<?>) getField(fragment, "yearItems")).size());
        assertEquals(12, ((List<?>) getField(fragment, "monthItems")).size());
        assertEquals("2019-01-31", text(activity, R.id.start_date_tv));

        click(activity, R.id.filter_switch_btn);
        // Trace: moving from January to February with the day at 31 clamps it to 28, since 2019 is
        // not a leap year.
        drag(activity, R.id.month_picker, 1);
        assertEquals("2019-02-28", text(activity, R.id.start_date_tv));
        drag(activity, R.id.year_picker, 1);
        // Dragging the day wheel 31 items pushes it to the last day; 2020 is a leap year, so
        // February ends on 29.
        drag(activity, R.id.date_picker, 31);
        assertEquals("2020-02-29", text(activity, R.id.start_date_tv));
        drag(activity, R.id.month_picker, 2);
        // Two months on from February is April, whose 30 days cap the day at 30.
        drag(activity, R.id.date_picker, 31);
        assertEquals("2020-04-30", text(activity, R.id.start_date_tv));
    }

    @Test
    public void dateFilterOpenedInFebruaryOffersThatMonthsDays() {
        ActivityController<OrderContainerActivity> controller = Robolectric.buildActivity(
                OrderContainerActivity.class, new Intent().putExtra("fragment", DateFilterFragment.class.getName()));
        DateFilterFragment fragment = getField(controller.create().get(), "contentFragment");
        Calendar today = Calendar.getInstance();
        // Opening on 10 February 2027 checks that the day wheel is sized from that month rather
        // than a 31-day one.
        today.set(2027, Calendar.FEBRUARY, 10);
        setField(fragment, "calendar", today);
        controller.start().resume().visible();
        idle();
        // 2027 is not a leap year, so February has 28 day items, and a 31-item drag stops at the
        // last one.
        assertEquals(28, ((List<?>) getField(fragment, "dayItems")).size());
        drag(controller.get(), R.id.date_picker, 31);
        assertEquals("2027-02-28", text(controller.get(), R.id.start_date_tv));
    }

    /** Drags a wheel by whole items (its items are twice its 15sp text high), as a finger would. */
    private static void drag(Activity activity, int wheelId, int items) {
        View wheel = activity.findViewById(wheelId);
        // Each item is twice the 15sp text height in px; at density 1 that is 30px, so a one-item
        // drag moves the finger from y=500 up to 470.
        float to = 500 - items * 2 * TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, activity.getResources().getDisplayMetrics());
        // All three events share a down time of 0 with rising event times, so the wheel treats
        // them as one gesture; the idle lets its updates run before any text is read.
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 500, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, to, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 10, to, 0));
        idle();
    }
}
