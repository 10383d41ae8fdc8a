/*
 * Checks the message center, feedback list, guide list, business information and free travel
 * screens through the ScreenTest helpers. rows counts a RecyclerView's adapter items inside any
 * view. rowsAfterNewView detaches and re-attaches a fragment found by tag, so its view is created
 * a second time, and the test checks that the sample rows are not appended again. Fragments are
 * found by the tags their screens add them with, so these tag strings must match those screens.
 */
package com.cyrotec.TravelTicketing.screens;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cyrotec.TravelTicketing.R;
import com.cyrotec.TravelTicketing.modules.businessInformation.view.BusinessInformationActivity;
import com.cyrotec.TravelTicketing.modules.feedback.view.FeedbackListActivity;
import com.cyrotec.TravelTicketing.modules.freeTravel.view.FreeTravelActivity;
import com.cyrotec.TravelTicketing.modules.guide.view.GuideActivity;
import com.cyrotec.TravelTicketing.modules.messageCenter.view.MessageCenterActivity;
import com.cyrotec.TravelTicketing.modules.messageCenter.view.MessageCenterFragment;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Message center, business information with change password, and free travel; also the sample lists
 * that must not grow when their view is made again.
 */
public class MessageAndInfoScreensTest extends ScreenTest {

    @Test
    public void messageCenterShowsSampleMessagesAndOpensTheFilter() {
        AppCompatActivity center = start(MessageCenterActivity.class).get();
        assertEquals("消息中心", title(center));
        // android.R.id.content is the activity's content root, so the list is found whichever
        // fragment holds it.
        assertEquals(6, rows(center.findViewById(android.R.id.content), R.id.message_order_rv));

        click(center, R.id.image_right);
        // The filter exists only after the click above has run and the looper has idled; it is
        // found by its tag.
        DialogFragment filter = (DialogFragment) center.getSupportFragmentManager().findFragmentByTag("MessageDialogFragment");
        AlertDialog dialog = (AlertDialog) filter.getDialog();
        assertTrue(dialog.isShowing());
        // Choosing the second entry closes the filter once the main looper has idled.
        dialog.getListView().performItemClick(null, 1, 1);
        idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void messageCenterTabsShowOrderMessagesAndFeedbackRecords() {
        MessageCenterFragment tabs = new MessageCenterFragment();
        // The fragment is hosted in a plain activity, so its tabs and child pages come only from
        // its own view.
        Activity activity = host(tabs);
        TabLayout tabLayout = activity.findViewById(R.id.message_center_tb);
        assertEquals("订单", tabLayout.getTabAt(0).getText().toString());
        assertEquals("反馈", tabLayout.getTabAt(1).getText().toString());
        // The test relies on child fragments being listed in tab order, order messages first and
        // feedback records second.
        List<Fragment> pages = tabs.getChildFragmentManager().getFragments();
        assertEquals(6, rows(pages.get(0).getView(), R.id.message_order_rv));
        assertEquals(5, rows(pages.get(1).getView(), R.id.feedback_rv));
    }

    @Test
    public void sampleListsKeepTheirRowsWhenTheirViewIsMadeAgain() {
        assertEquals(6, rowsAfterNewView(start(MessageCenterActivity.class).get(), "MessageFragment", R.id.message_order_rv));
        assertEquals(5, rowsAfterNewView(start(FeedbackListActivity.class).get(), "FeedbackListFragment", R.id.feedback_rv));
        assertEquals(18, rowsAfterNewView(start(GuideActivity.class, "guide_mode", "guide").get(), "GuideInfoFragment", R.id.guide_info_rv));
    }

    @Test
    public void businessInformationOpensChangePassword() throws Exception {
        Activity business = start(BusinessInformationActivity.class).get();
        assertEquals("商户信息", title(business));
        click(business, R.id.business_layout_change_password);
        Activity password = next(business);
        assertEquals("修改密码", title(password));
        // Saving has no body yet: the screen stays and opens nothing.
        click(password, R.id.change_btn_save);
        // No finish and no started intent together show that the save click had no effect.
        assertFalse(password.isFinishing());
        assertNull(shadowOf(password).getNextStartedActivity());
    }

    @Test
    public void freeTravelShowsItsForm() {
        AppCompatActivity freeTravel = start(FreeTravelActivity.class).get();
        assertEquals("自由行预订", title(freeTravel));
        // The form fragment is found by tag, and its view must be visible right after setup.
        assertEquals(View.VISIBLE, freeTravel.getSupportFragmentManager().findFragmentByTag("FreeTravelFragment").getView().getVisibility());
    }

    /** Detaches and attaches the list's fragment, which makes its view again. */
    private static int rowsAfterNewView(Activity activity, String tag, int listId) {
        FragmentManager manager = ((AppCompatActivity) activity).getSupportFragmentManager();
        Fragment list = manager.findFragmentByTag(tag);
        // Detach destroys the fragment's view and attach creates it again; commitNow runs each
        // step at once, so the fresh view can be counted.
        manager.beginTransaction().detach(list).commitNow();
        manager.beginTransaction().attach(list).commitNow();
        return rows(list.getView(), listId);
    }

    private static int rows(View page, int listId) {
        // Works only if listId names a RecyclerView inside page that has an adapter set.
        return ((RecyclerView) page.findViewById(listId)).getAdapter().getItemCount();
    }
}
