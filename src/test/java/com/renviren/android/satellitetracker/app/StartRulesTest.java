/*
 * Checks the rules the start path follows. Each test changes one remote-config value or stored
 * time, launches the splash through StartPathTest.launchSplash(), and reads which screen it opens.
 * Preferences and remote config persist across the launches within a test, so the order of
 * launches in each test matters.
 */
package com.renviren.android.satellitetracker.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.viewpager2.widget.ViewPager2;

import com.renviren.android.satellitetracker.app.activities.MainActivity;
import com.renviren.android.satellitetracker.app.activities.TutorialActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ads.ConsentManager;
import app.remoteconfig.RemoteConfig;
import kotlin.Unit;
import prinerel.sdk.base.PrineRel;

/** The rules the start path rests on: the tutorial frequency and the order of the consent callbacks. */
@RunWith(RobolectricTestRunner.class)
public class StartRulesTest {
    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    @Test
    public void tutorialFrequencyDecidesTheScreenAfterTheSplash() {
        frequency("none");
        assertEquals(MainActivity.class.getName(), nextScreen());

        frequency("daily");
        // The tutorial was last shown two days ago, so the daily rule shows it again.
        lastTutorial(System.currentTimeMillis() - 2 * DAY);
        assertEquals(TutorialActivity.class.getName(), nextScreen());
        assertEquals(MainActivity.class.getName(), nextScreen()); // shown today already

        frequency("always");
        // With "always", two launches in a row both show the tutorial, whatever time is stored.
        assertEquals(TutorialActivity.class.getName(), nextScreen());
        assertEquals(TutorialActivity.class.getName(), nextScreen());
    }

    @Test
    public void consentIsAppliedBeforeTheAppGoesOn() {
        List<String> calls = new ArrayList<>();
        // The callbacks record the order they run in. The list must show the ads-allowed update
        // before success, with no error.
        ConsentManager.requestConsent(
                () -> { calls.add("success"); return Unit.INSTANCE; },
                Robolectric.buildActivity(StartActivity.class).get(),
                false,
                canRequestAds -> { calls.add("updated:" + canRequestAds); return Unit.INSTANCE; },
                (code, message) -> { calls.add("error"); return Unit.INSTANCE; });
        StartPathTest.idle(Duration.ofMillis(100));
        assertEquals(List.of("updated:true", "success"), calls);

        // the splash hands that answer to the ad SDK before it opens the next screen
        PrineRel.getInstance().setCanRequestAds(false);
        // Called only so the splash runs until it opens its next screen. The screen's name is not
        // needed.
        nextScreen();
        assertEquals(true, PrineRel.getInstance().canRequestAds());
    }

    @Test
    public void notificationPermissionIsAskedBeforeConsentWhenConfigured() {
        // "before_tut" makes the splash ask for the notification permission first.
        remote("notif_permission", "before_tut");
        StartActivity splash = Robolectric.buildActivity(StartActivity.class).setup().get();
        StartPathTest.idle(Duration.ofSeconds(2));
        ShadowActivity.PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, asked.requestedPermissions[0]);
        // only the system's permission dialog is open until the user answers
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(splash).getNextStartedActivity().getAction());
        // Nothing else has been started, so consent and the next screen wait for the permission
        // answer.
        assertNull(shadowOf(splash).getNextStartedActivity());

        // the user allows notifications; consent follows and the splash goes on
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // The result goes straight to the splash's callback, as the system delivers it after the
        // dialog.
        splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED});
        StartPathTest.idle(Duration.ofSeconds(5));
        assertEquals(TutorialActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tutorialPageCountLimitsThePager() {
        // Three pages instead of the default six checked in StartPathTest.
        remote("tutorial_page_count", 3L);
        TutorialActivity tutorial = Robolectric.buildActivity(TutorialActivity.class, StartPathTest.launchSplash()).setup().get();
        ViewPager2 pager = tutorial.findViewById(R.id.tutorial_page_view_pager);
        assertEquals(3, pager.getAdapter().getItemCount());
    }

    private static String nextScreen() {
        return StartPathTest.launchSplash().getComponent().getClassName();
    }

    private static void frequency(String value) {
        remote("tutorial_frequency", value);
    }

    /** The app's remote-config defaults with one value changed. */
    private static void remote(String key, Object value) {
        // The values are copied into a new map, so changing the copy leaves AppConfigs' defaults
        // unchanged.
        Map<String, Object> defaults = new HashMap<>(AppConfigs.INSTANCE.getDefaults());
        defaults.put(key, value);
        new RemoteConfig.Builder(defaults).build();
    }

    private static void lastTutorial(long millis) {
        Context app = RuntimeEnvironment.getApplication();
        // commit() writes synchronously, so "tutorial_last" is stored before the next launch reads
        // it.
        app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).edit().putLong("tutorial_last", millis).commit();
    }
}
