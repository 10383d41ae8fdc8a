/*
 * Checks that a call the API server answers normally posts no ResultBean on the default EventBus.
 * The test subscribes itself before each test and unsubscribes after it. It then makes one
 * blocking call through the Retrofit instance held by the application's API component, which is
 * shared with the app. It asserts that the answer carries code 0 and that nothing reached the
 * subscriber.
 */
package com.cyrotec.TravelTicketing.base.api.interceptor;

import com.cyrotec.TravelTicketing.AppTestRunner;
import com.cyrotec.TravelTicketing.base.app.MyApplication;
import com.cyrotec.TravelTicketing.entities.ResultBean;
import com.cyrotec.TravelTicketing.modules.bootPage.BootApi;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Only a 401 from the API server becomes the ResultBean event that MainActivity shows as the
 * offline dialog (MainActivityTest); an answered call posts nothing.
 */
@RunWith(AppTestRunner.class)
public class ResponseInterceptorTest {

    /**
     * Every ResultBean posted on the default bus while this instance is registered is appended
     * here, so an empty list means no event arrived.
     */
    public final List<ResultBean> events = new ArrayList<>();
    private Retrofit retrofit;

    @Subscribe
    public void onMessageEvent(ResultBean event) {
        events.add(event);
    }

    @Before
    public void setUp() {
        // Registering before the call matters: an event posted before registration would be
        // dropped and the empty-list check would pass for the wrong reason.
        EventBus.getDefault().register(this);
        // This Retrofit comes from the application's own component, so the call goes through the
        // same interceptors the app uses rather than a test-built client.
        retrofit = MyApplication.getInstance().getApiServiceComponent().getRetrofit();
    }

    @After
    public void tearDown() {
        // Without this the default bus, which outlives the test, would keep this instance
        // subscribed and later tests would feed events into a dead list.
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void answeredCallPostsNothing() {
        // toBlocking().single() waits for exactly one emission on the test thread, so the call and
        // any interceptor work are over before the list is checked.
        assertEquals(0, retrofit.create(BootApi.class).queryLaunchPage().toBlocking().single().getCode());
        assertTrue(events.isEmpty());
    }
}
