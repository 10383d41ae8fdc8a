/*
 * Exercises the home tab of the main screen for several accounts on the test server, using the
 * start, login, launch, tap, push, await and settle helpers inherited from LoggedInTest. The tests
 * read banners, the latest-order list and its empty view, the network-error snackbar, and the
 * detail pages opened from orders. They also cover the booking tiles, which depend on the user's
 * permissions, and the news and "more" links. The tall 1000dp screen qualifier set on the class
 * applies to every test.
 */
package com.cyrotec.TravelTicketing.main;

import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrotec.TravelTicketing.AppTestRunner;
import com.cyrotec.TravelTicketing.R;
import com.cyrotec.TravelTicketing.base.api.ApiServiceModule;
import com.cyrotec.TravelTicketing.base.api.DaggerApiServiceComponent;
import com.cyrotec.TravelTicketing.modules.web.view.WebFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.net.ServerSocket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home tab: banners, the latest orders (or the empty view, or the network error), order
 * details, the booking tiles by permission, the news and "more" links.
 */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class HomeFragmentTest extends LoggedInTest {

    @Test
    public void homeShowsTheBannersAndTheLatestThreeOrders() throws Exception {
        start("sunshine", "Sun@2024", false);
        // The banner widget's first child is the ViewPager holding its pages.
        ViewPager banners = (ViewPager) ((ViewGroup) main.findViewById(R.id.home_banner)).getChildAt(0);
        assertEquals(2, banners.getAdapter().getCount());
        assertEquals(ImageView.ScaleType.FIT_XY, ((ImageView) banners.getChildAt(0)).getScaleType());

        RecyclerView orders = main.findViewById(R.id.home_rv);
        // Three order rows plus one further adapter item.
        assertEquals(3 + 1, orders.getAdapter().getItemCount());
        // Rows come newest first by date: 04-05, then 04-02, then the 03-22 to 03-24 range.
        assertOrder(orders.getChildAt(0), "星河乐园", "已取消", "散客", "自由行", "2", "2024-04-05");
        assertOrder(orders.getChildAt(1), "星河乐园", "已完成", "团体类型", "老年团", "25", "2024-04-02");
        assertOrder(orders.getChildAt(2), "星河水世界", "待支付", "散客", "自由行", "3", "2024-03-22~2024-03-24");
    }

    private static void assertOrder(View item, String... texts) {
        // Expected texts follow this id order: park, state, visitor type, tour type, person count,
        // date.
        int[] ids = {R.id.home_parkId, R.id.home_order_state, R.id.home_item_tv, R.id.home_order_type,
                R.id.home_order_count, R.id.home_order_time};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(texts[i], ((TextView) item.findViewById(ids[i])).getText().toString());
        }
    }

    @Test
    public void noOrdersShowTheEmptyView() throws Exception {
        start("harbor", "Harbor@2024", false);
        RecyclerView orders = main.findViewById(R.id.home_rv);
        // With no orders the list's first item wraps the text view that shows the empty message.
        TextView empty = (TextView) ((ViewGroup) orders.getChildAt(0)).getChildAt(0);
        assertEquals("暂无订单", empty.getText().toString());
    }

    @Test
    public void unreachableServerShowsTheNetworkTip() throws Exception {
        login("sunshine", "Sun@2024");
        int port;
        // Binding port 0 takes a free port, and closing the socket frees it, so nothing listens
        // there and connections are refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        // Replacing the application's API component points the screen about to launch at the
        // closed port, after login succeeded on the real server.
        ReflectionHelpers.setField(app, "apiServiceComponent", DaggerApiServiceComponent.builder()
                .apiServiceModule(new ApiServiceModule("http://127.0.0.1:" + port + "/TravelAgency/V1/")).build());
        launch(false);
        await(() -> main.findViewById(android.support.design.R.id.snackbar_text) != null);
        assertEquals("请确定网络通畅",
                ((TextView) main.findViewById(android.support.design.R.id.snackbar_text)).getText().toString());
    }

    @Test
    public void tappingAnOrderOpensItsDetailPage() throws Exception {
        start("sunshine", "Sun@2024", false);
        RecyclerView orders = main.findViewById(R.id.home_rv);
        // Row 1 is a group order, so its detail page gets orderType=teamTravel with that order's
        // number.
        tap(orders.getChildAt(1));
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals("index.html", detail.getStringExtra("URL"));
        assertEquals("orderDetail?type=android&orderType=teamTravel&orderNo=T202403200003",
                detail.getStringExtra("PAGE_NAME"));
        tap(orders.getChildAt(0));
        assertEquals("orderDetail?type=android&orderType=freeTravel&orderNo=T202403250004",
                shadowOf(main).getNextStartedActivity().getStringExtra("PAGE_NAME"));
    }

    @Test
    public void bookingTilesOpenOnlyWithTheirPermission() throws Exception {
        // This account may book group tours but not free travel.
        start("sunshine_zhao", "Zhao@2024", false);
        tap(main.findViewById(R.id.home_group_reserve));
        assertEquals("teamTravel", shadowOf(main).getNextStartedActivity().getStringExtra("PAGE_NAME"));
        tap(main.findViewById(R.id.home_free_reserve));
        // Without the permission no page opens and a toast names the missing permission.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(app.getString(R.string.no_free_permission), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void newsOpensTheMessageCenterAndMoreOrdersTheOrderTab() throws Exception {
        start("sunshine", "Sun@2024", false);
        // A pushed message is added before the news link is tapped.
        push(101, "订单已支付");
        tap(main.findViewById(R.id.home_news_more));
        assertEquals("messageCenter", shadowOf(main).getNextStartedActivity().getStringExtra("PAGE_NAME"));

        tap(main.findViewById(R.id.home_new_order_more));
        // Settling lets the tab switch finish before the bottom bar and the order fragment are
        // checked.
        settle();
        assertEquals(R.id.action_order,
                ((BottomNavigationView) main.findViewById(R.id.bottom_tab)).getSelectedItemId());
        assertFalse(main.getSupportFragmentManager().findFragmentByTag(WebFragment.class.getName()).isHidden());
    }
}
