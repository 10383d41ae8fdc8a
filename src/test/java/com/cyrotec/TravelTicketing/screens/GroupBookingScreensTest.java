/*
 * Builds GBookContainerActivity with ScreenTest's start and checks the booking form, its park and
 * date pickers, the screens its rows open and the remark editor. The form starts with zero totals,
 * and each pick writes its value back into the row that was tapped. The last test starts the
 * container directly on EditBackupFragment by passing that class name under the key fragment.
 */
package com.cyrotec.TravelTicketing.screens;

import android.app.Activity;
import android.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;

import com.cyrotec.TravelTicketing.R;
import com.cyrotec.TravelTicketing.dialogs.ListBSheetDialog;
import com.cyrotec.TravelTicketing.modules.groupbking.view.GBookContainerActivity;
import com.cyrotec.TravelTicketing.modules.groupbking.view.fragments.EditBackupFragment;
import com.cyrotec.TravelTicketing.modules.order.views.OrderDetailContainerActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * The native group booking form and the screens its rows open, each in a new container.
 */
public class GroupBookingScreensTest extends ScreenTest {

    @Test
    public void formShowsTotalsAndPicksParkAndEntryDate() {
        Activity form = start(GBookContainerActivity.class).get();
        assertEquals("团体预订", title(form));
        assertEquals("门票：￥0.00（共0张）", text(form, R.id.total_of_ticket));
        assertEquals("合计：￥0.00", text(form, R.id.total_cost));

        click(form, R.id.select_park);
        ListBSheetDialog parks = (ListBSheetDialog) ShadowDialog.getLatestDialog();
        RecyclerView list = parks.findViewById(R.id.recycler_list_view);
        assertEquals(3, list.getAdapter().getItemCount());
        // The sheet lists three parks. Tapping position 1 picks the second park, whose name
        // replaces the row text, and the sheet closes.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_tv).performClick();
        assertEquals("二号乐园", text(form, R.id.select_park));
        assertFalse(parks.isShowing());

        click(form, R.id.select_enter_date);
        AlertDialog dates = (AlertDialog) ShadowDialog.getLatestDialog();
        ((DatePicker) dates.findViewById(R.id.datePicker)).updateDate(2019, 2, 7);
        dates.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("2019-03-07  周四", text(form, R.id.select_enter_date));
    }

    @Test
    public void rowsOpenTheirScreensAndCommitOpensTheOrderDetail() throws Exception {
        Activity form = start(GBookContainerActivity.class).get();
        int[] rows = {R.id.select_ticket_type, R.id.select_team_meal, R.id.select_notify_type, R.id.select_driver};
        String[] titles = {"选择票型", "选择团餐", "添加导游", "司机信息"};
        Activity screen = null;
        // Each row starts a new container whose title is checked. screen ends on the driver
        // screen, whose list and add button are checked next.
        for (int i = 0; i < rows.length; i++) {
            click(form, rows[i]);
            screen = next(form);
            assertEquals(titles[i], title(screen));
        }
        RecyclerView drivers = screen.findViewById(R.id.driver_info_view);
        assertEquals(4, drivers.getAdapter().getItemCount());
        assertEquals("xxxx", text(screen, R.id.name_tv));
        assertEquals("添加", text(screen, R.id.title_right));
        click(screen, R.id.title_right);
        assertEquals("编辑司机信息", title(next(screen)));

        click(form, R.id.select_edit_backup_info);
        Activity backup = next(form);
        assertEquals("备注", title(backup));
        ((EditText) backup.findViewById(R.id.edit_text)).setText("abc");
        // The counter shows the text length over a limit of 150: abc gives 3/150.
        assertEquals("3/150", text(backup, R.id.text_size_tv));

        click(form, R.id.commit_order);
        assertEquals(OrderDetailContainerActivity.class.getName(),
                shadowOf(form).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backupNoteKeepsOneWatcherAcrossRestarts() {
        ActivityController<GBookContainerActivity> controller =
                start(GBookContainerActivity.class, "fragment", EditBackupFragment.class.getName());
        // After the lifecycle passes through restart, the padding must be halved exactly once. A
        // second text watcher would halve it twice, for example turning 40 into 10 instead of 20.
        controller.pause().stop().restart().start().resume();
        Activity backup = controller.get();
        EditText note = backup.findViewById(R.id.edit_text);
        int padding = note.getPaddingLeft();

        note.setText("abc");
        assertEquals(View.GONE, backup.findViewById(R.id.icon_iv).getVisibility());
        assertEquals(padding / 2, note.getPaddingLeft());
        // Clearing the text brings back the icon and the full padding, and resets the counter to
        // 0/150.
        note.setText("");
        assertEquals(View.VISIBLE, backup.findViewById(R.id.icon_iv).getVisibility());
        assertEquals(padding, note.getPaddingLeft());
        assertEquals("0/150", text(backup, R.id.text_size_tv));
    }
}
