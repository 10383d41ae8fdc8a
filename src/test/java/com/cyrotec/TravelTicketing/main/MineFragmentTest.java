/*
 * Checks the mine tab after logging in as either a main user or a sub-account: the agency name,
 * which rows are visible, the unread dot and the page each row opens. mine() taps the tab and
 * settles before reading the MineFragment's view, so each test calls it only after start.
 */
package com.cyrotec.TravelTicketing.main;

import android.view.View;
import android.widget.TextView;

import com.cyrotec.TravelTicketing.AppTestRunner;
import com.cyrotec.TravelTicketing.R;
import com.cyrotec.TravelTicketing.modules.mine.MineFragment;

import org.junit.Test;
import org.junit.runner.RunWith;

import travelagency.server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The mine tab: agency name, the rows the user may see, the unread dot, each row's web page.
 */
@RunWith(AppTestRunner.class)
public class MineFragmentTest extends LoggedInTest {

    private View mine() throws InterruptedException {
        // tap idles the main looper so the click listener accepts later taps, and settle lets the
        // fragment switch finish before the view is looked up by tag.
        tap(main.findViewById(R.id.action_person));
        settle();
        return main.getSupportFragmentManager().findFragmentByTag(MineFragment.class.getName()).getView();
    }

    @Test
    public void mainUserSeesEveryRowAndEachOpensItsPage() throws Exception {
        start("sunshine", "Sun@2024", false);
        View mine = mine();
        assertEquals("阳光旅行社", ((TextView) mine.findViewById(R.id.mine_tv_name)).getText().toString());
        assertEquals(View.GONE, mine.findViewById(R.id.pre_nav_unread).getVisibility());
        // rows and pages are parallel arrays: tapping rows[i] must start an activity whose
        // PAGE_NAME is pages[i].
        int[] rows = {R.id.mine_layout_business, R.id.mine_layout_sub, R.id.mine_layout_guide, R.id.mine_layout_driver,
                R.id.mine_layout_bill, R.id.mine_layout_message, R.id.mine_layout_feedback, R.id.mine_layout_about};
        String[] pages = {"businessInfo", "subAccount", "guideInfo", "driverInfo", "myBill", "messageCenter",
                "feedBack", "about"};
        for (int i = 0; i < rows.length; i++) {
            assertEquals(View.VISIBLE, mine.findViewById(rows[i]).getVisibility());
            tap(mine.findViewById(rows[i]));
            assertEquals(pages[i], shadowOf(main).getNextStartedActivity().getStringExtra("PAGE_NAME"));
        }
    }

    @Test
    public void subAccountSeesOnlyTheRowsItsPermissionsAllow() throws Exception {
        // The permissions of this sub-account show the guide row but hide the driver and
        // sub-account rows.
        start("sunshine_zhao", "Zhao@2024", false);
        View mine = mine();
        assertEquals(View.VISIBLE, mine.findViewById(R.id.mine_layout_guide).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.mine_layout_driver).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.mine_layout_sub).getVisibility());
    }

    @Test
    public void unreadVersionShowsTheDot() throws Exception {
        // Raising only the first version shows the dot in the mine tab. With the default versions
        // the dot stays gone, as the first test checks.
        ApiServer.current().setVersions("1.2.0", "1.1.2");
        start("sunshine", "Sun@2024", false);
        assertEquals(View.VISIBLE, mine().findViewById(R.id.pre_nav_unread).getVisibility());
    }
}
