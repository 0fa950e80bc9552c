/*
 * Logs a user in, allows the main tabs' permission request, then listens for the location answer
 * on the same AMapLocationClient the tabs use. That client is reached by reflection on its private
 * field. The test waits for the answer and checks that it carries an error code. It then confirms
 * that the shared AppConfig.Region values and the user's reported points on the stub server are
 * unchanged.
 */
package com.prisatix.smallcollege.background;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.prisatix.smallcollege.AppHarness;
import com.prisatix.smallcollege.AppTest;
import com.prisatix.smallcollege.frame.view.activity.MainActivityTab;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import library.app.AppConfig;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/**
 * Location: the main tabs ask AMap for one fix once the user has allowed the permissions. AMap has
 * no position source in Robolectric (no Wi-Fi or cell data, no reachable AMap server) and answers
 * with an error, so the code's failure path runs: the region stays as it was and nothing is reported.
 */
public class LocationTest extends AppTest {

    @Before
    public void freshMemory() {
        Starts.freshMemory();
    }

    @Test
    public void withoutAFixTheRegionStaysAndNothingIsReported() throws Exception {
        Store.User user = server.store.newUser("13880000030", "abc12345");
        MainActivityTab main = Starts.login(Starts.firstRunToLogin(), "13880000030", "abc12345");
        // The region is captured before the permissions are allowed, because allowing them is what
        // sets off the location request.
        String latitude = AppConfig.Region.latitude;
        String city = AppConfig.Region.cityName;
        Starts.allowPermissions(main);
        // Also hears the answer that the main tabs' client gets.
        java.lang.reflect.Field field = MainActivityTab.class.getDeclaredField("locationClient");
        // The field is private, so access must be opened before it is read.
        field.setAccessible(true);
        List<AMapLocation> answers = new ArrayList<>();
        ((AMapLocationClient) field.get(main)).setLocationListener(answers::add);
        AppHarness.runUntil(() -> !answers.isEmpty(), 20000);
        // A second, short run lets the app's own listener handle the same answer before the region
        // is compared.
        AppHarness.runUntil(() -> true, 1000);

        assertNotEquals(0, answers.get(0).getErrorCode());
        assertEquals(latitude, AppConfig.Region.latitude);
        assertEquals(city, AppConfig.Region.cityName);
        assertTrue(user.points.isEmpty());
    }
}
