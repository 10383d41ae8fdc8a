/*
 * Drives the guide, driver and feedback screens through the ScreenTest helpers: each test starts
 * an activity, clicks views by id and follows the started intents with next() to check titles,
 * list sizes and form contents. The feedback test shares three private helpers. pickPhotos taps
 * the grid's last cell and answers the captured picker intent with a ClipData of file URIs. layout
 * idles the looper, then measures and lays the grid out so view holders exist, and cell reads one
 * holder's view, which it can find only after layout has run.
 */
package com.cyrotec.TravelTicketing.screens;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import com.cyrotec.TravelTicketing.R;
import com.cyrotec.TravelTicketing.modules.feedback.view.FeedbackActivity;
import com.cyrotec.TravelTicketing.modules.feedback.view.FeedbackListActivity;
import com.cyrotec.TravelTicketing.modules.guide.view.GuideActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Guide and driver lists with their form, and the feedback form with its records.
 */
public class GuideAndFeedbackScreensTest extends ScreenTest {

    @Test
    public void guideListOpensTheFormToAddAndToEditAnEntry() throws Exception {
        // One activity class serves both lists; the guide_mode extra picks which title it shows,
        // checked for the driver mode before the guide list is used.
        assertEquals("司陪信息", title(start(GuideActivity.class, "guide_mode", "driver").get()));
        Activity guides = start(GuideActivity.class, "guide_mode", "guide").get();
        assertEquals("导游信息", title(guides));
        RecyclerView list = guides.findViewById(R.id.guide_info_rv);
        // Eighteen is the guide sample list's size; MessageAndInfoScreensTest expects the same
        // count after the list's view is rebuilt.
        assertEquals(18, list.getAdapter().getItemCount());

        // The toolbar's right button opens the form in add mode, where the delete button is gone.
        click(guides, R.id.title_right);
        Activity add = next(guides);
        assertEquals("添加导游信息", title(add));
        assertEquals(View.GONE, add.findViewById(R.id.add_edit_btn_delete).getVisibility());

        // Tapping the first row's icon opens the same form in edit mode, filled from that row's
        // entry.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_guide_iv).performClick();
        Activity edit = next(guides);
        assertEquals("编辑导游信息", title(edit));
        assertEquals("张三", text(edit, R.id.add_edit_et_name));
        assertEquals("12345678901234567", text(edit, R.id.add_edit_et_idCard));
        // The test checks only that delete closes the form, not that the list shrinks.
        click(edit, R.id.add_edit_btn_delete);
        assertTrue(edit.isFinishing());
    }

    @Test
    public void feedbackFormCountsTextAndTakesAtMostFourPhotos() throws Exception {
        Activity feedback = start(FeedbackActivity.class).get();
        assertEquals("意见反馈", title(feedback));
        ((EditText) feedback.findViewById(R.id.feedback_et_info)).setText("hello");
        // The counter shows typed length over 200, so the five letters of "hello" give 5/200.
        assertEquals("5/200", text(feedback, R.id.feedback_tv_count));
        click(feedback, R.id.feedback_rb_two);
        assertEquals(Color.WHITE, ((RadioButton) feedback.findViewById(R.id.feedback_rb_two)).getCurrentTextColor());

        // Granted to the application before any tap on the grid, so the picker flow followed below
        // is not held up by a permission check.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        RecyclerView grid = feedback.findViewById(R.id.feedback_photo_rv);
        // Six photos are offered, but the count of five is four photos plus the add cell, which is
        // hidden at position 4 once four are in.
        pickPhotos(feedback, grid, 6);
        assertEquals(5, grid.getAdapter().getItemCount());
        assertEquals(View.GONE, cell(grid, 4).getVisibility());

        // Tapping a photo removes it and the add cell comes back; one more photo fits.
        cell(grid, 0).performClick();
        // Removing a photo changes the adapter, so the grid is laid out again before cell() looks
        // up holders.
        layout(grid);
        assertEquals(4, grid.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, cell(grid, 3).getVisibility());
        // Two are offered but only one slot is free, so the count goes back to five.
        pickPhotos(feedback, grid, 2);
        assertEquals(5, grid.getAdapter().getItemCount());

        // Only the intent started by the toolbar's right button is checked; the records screen is
        // not launched.
        click(feedback, R.id.title_right);
        assertEquals(FeedbackListActivity.class.getName(),
                shadowOf(feedback).getNextStartedActivity().getComponent().getClassName());
    }

    /** Taps the add cell (the last) and answers the picker with that many images. */
    private static void pickPhotos(Activity activity, RecyclerView grid, int count) {
        // In these tests the add cell sits at the last adapter position, so its index is the item
        // count minus one.
        cell(grid, grid.getAdapter().getItemCount() - 1).performClick();
        idle();
        // Reads the intent the screen started for a result; the multi-item ClipData answer below
        // fits an ACTION_GET_CONTENT request.
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        // The first URI seeds the ClipData and the loop adds the rest, so a count of 6 yields p0
        // to p5; a count below 1 still sends p0.
        ClipData clip = ClipData.newRawUri("photos", Uri.parse("file:///sdcard/p0.jpg"));
        for (int i = 1; i < count; i++) {
            clip.addItem(new ClipData.Item(Uri.parse("file:///sdcard/p" + i + ".jpg")));
        }
        Intent result = new Intent();
        result.setClipData(clip);
        // Hands the answer back to the activity as a RESULT_OK result for the picker's own intent.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, result);
        layout(grid);
    }

    private static void layout(RecyclerView grid) {
        idle();
        // Width is exactly 1000px and height at most 1000px; the measured height is then used as
        // the layout bottom so the cells get holders.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST));
        grid.layout(0, 0, 1000, grid.getMeasuredHeight());
    }

    private static View cell(RecyclerView grid, int position) {
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }
}
