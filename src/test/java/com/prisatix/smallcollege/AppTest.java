/*
 * Base class that every app test extends: the StubServer is fetched from AppHarness once per test
 * class and kept in a static field, and each test then begins from a fresh process state.
 */
package com.prisatix.smallcollege;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/**
 * Base of the app's tests: Robolectric, with the stand-in server started and AppUrls pointed at it
 * before the application (AppContext) is created.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = AppHarness.server();
    }

    /** Each test starts as a fresh install in a fresh process would. */
    @Before
    public void freshProcess() {
        AppHarness.freshProcess();
    }
}
