package com.cyrotec.TravelTicketing;

import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;

/**
 * Robolectric runner for the app's tests: points the app's API base URL at this machine before
 * MyApplication is created, so that no test calls the fixed host.
 */
public class AppTestRunner extends RobolectricTestRunner {

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        // Nothing is served on this loopback port.
        System.setProperty("travelagency.api.url", "http://127.0.0.1:9/TravelAgency/V1/");
    }
}
