package com.cyrotec.TravelTicketing;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Sandbox;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import travelagency.server.ApiServer;

/**
 * Robolectric runner for the app's tests: starts the stand-in API server (stubs/server) once per
 * JVM on a free loopback port, points the app's API base URL at it before MyApplication is
 * created, and stops it at JVM exit. The server's classes are shared with the sandbox, so tests
 * reach the running one through ApiServer.current(). Each test gets a new MyApplication in the
 * same sandbox, so LeakCanary's once-per-process install, FileProvider's cached roots and
 * ButterKnife's click block are undone before each one.
 */
public class AppTestRunner extends RobolectricTestRunner {

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        synchronized (AppTestRunner.class) {
            if (ApiServer.current() == null) {
                try {
                    final ApiServer server = ApiServer.start(0);
                    Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
                    System.setProperty("travelagency.api.url", server.baseUrl());
                } catch (Exception e) {
                    throw new InitializationError(e);
                }
            }
        }
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("travelagency.server")
                .build();
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        sandbox.getRobolectricClassLoader().loadClass("com.squareup.leakcanary.internal.LeakCanaryInternals")
                .getField("installedRefWatcher").set(null, null);
        // FileProvider caches its roots, which lie in the previous test's temporary folders.
        Field roots = sandbox.getRobolectricClassLoader()
                .loadClass("android.support.v4.content.FileProvider").getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        // ButterKnife blocks clicks until the main looper runs after a click; a test may end before.
        Field clicks = sandbox.getRobolectricClassLoader()
                .loadClass("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.set(null, true);
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }
}
