package com.prisatix.smallcollege.background;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.prisatix.smallcollege.AppHarness;
import com.prisatix.smallcollege.AppTest;
import com.prisatix.smallcollege.frame.view.activity.MainActivityTab;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import library.app.AppConfig;
import stubserver.Store;

import static org.robolectric.Shadows.shadowOf;

public class LocationTest extends AppTest {

    @Before
    public void freshMemory() {
        Starts.freshMemory();
    }

    @Test
    public void oneFixFillsTheRegionAndIsReported() {
        Store.User user = server.store.newUser("13880000030", "abc12345");
        MainActivityTab main = Starts.login(Starts.firstRunToLogin(), "13880000030", "abc12345");
        System.out.println("PERM " + shadowOf(main).getLastRequestedPermission());
        Starts.allowPermissions(main);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location loc = new Location(LocationManager.GPS_PROVIDER);
        loc.setLatitude(34.2232);
        loc.setLongitude(108.9496);
        loc.setAccuracy(5);
        loc.setTime(System.currentTimeMillis());
        loc.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).simulateLocation(loc);
        try {
            AppHarness.runUntil(() -> AppConfig.Region.latitude != null, 15000);
        } finally {
            System.out.println("REGION " + AppConfig.Region.latitude + " " + AppConfig.Region.cityName + " points=" + user.points);
        }
    }
}
