/*
 * Drives the splash, the tutorial and the main screen under Robolectric with simulated touches and
 * looper advances, checking which intent each screen starts. StartRulesTest also uses
 * launchSplash() and idle(). tap() idles both before and after its press, so each check sees the
 * result of the tap.
 */
package com.renviren.android.satellitetracker.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.renviren.android.satellitetracker.app.activities.MainActivity;
import com.renviren.android.satellitetracker.app.activities.TutorialActivity;
import com.renviren.android.satellitetracker.app.satellite_tracker.activities.SatelliteTrackerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

import ads.AdManager;

/** The start path as a user meets it: splash, tutorial on the first launch, then the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest {

    @Test
    public void firstLaunchShowsTutorialThenMain() {
        Intent tutorial = launchSplash();
        assertEquals(TutorialActivity.class.getName(), tutorial.getComponent().getClassName());

        TutorialActivity activity = Robolectric.buildActivity(TutorialActivity.class, tutorial).setup().get();
        idle(Duration.ofMillis(100));
        ViewPager2 pager = activity.findViewById(R.id.tutorial_page_view_pager);
        TextView button = activity.findViewById(R.id.tutorial_button);
        // By default the tutorial has six pages, and the button reads the start label only on the
        // last one.
        assertEquals(6, pager.getAdapter().getItemCount());
        assertEquals(activity.getString(R.string.story_title_1), visibleText(activity, R.id.first_label));

        // next, back, then next through all six pages
        tap(button);
        assertEquals(1, pager.getCurrentItem());
        // Here back moves the pager one page back instead of leaving the tutorial.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(0, pager.getCurrentItem());
        // Five taps go from page 1 to the last page, index 5.
        for (int page = 1; page < 6; page++) {
            tap(button);
            assertEquals(page, pager.getCurrentItem());
        }
        assertEquals(activity.getString(R.string.design_start), button.getText().toString());
        tap(button);

        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The tutorial finishes itself as it opens the main screen.
        assertTrue(activity.isFinishing());

        MainActivity mainActivity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        // The main screen opens the satellite tracker at once and passes an AdManager as the
        // serializable extra "ads".
        Intent satellites = shadowOf(mainActivity).getNextStartedActivity();
        assertEquals(SatelliteTrackerActivity.class.getName(), satellites.getComponent().getClassName());
        assertTrue(satellites.getSerializableExtra("ads") instanceof AdManager);
    }

    @Test
    public void laterLaunchGoesStraightToMain() {
        // The first launch records that the tutorial was shown, so the second launch in the same
        // test goes to the main screen.
        assertEquals(TutorialActivity.class.getName(), launchSplash().getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), launchSplash().getComponent().getClassName());
    }

    /** Starts the launcher screen and lets it run until it opens the next screen. */
    static Intent launchSplash() {
        return launchSplash(null);
    }

    /** Starts the launcher screen with [launch] (as a notification's tap does) and returns the screen it opens. */
    public static Intent launchSplash(Intent launch) {
        StartActivity splash = Robolectric.buildActivity(StartActivity.class, launch).setup().get();
        // Spaces are removed from both sides, so "Satellite Tracker" and "SatelliteTracker" count
        // as the same name.
        assertEquals(splash.getString(R.string.app_name).replace(" ", ""),
                ((TextView) splash.findViewById(R.id.start_app_name)).getText().toString().replace(" ", ""));
        Intent next = null;
        // Up to 60 rounds of 500 ms, which is 30 simulated seconds, before the assertion below
        // fails.
        for (int i = 0; i < 60 && next == null; i++) {
            idle(Duration.ofMillis(500));
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertNotNull("the splash opened no screen", next);
        assertTrue(splash.isFinishing());
        return next;
    }

    static void idle(Duration d) {
        // idleMainLooper advances the clock and runs the tasks due by then. The second idle runs
        // what those tasks posted for the current time.
        ShadowLooper.idleMainLooper(d.toMillis(), java.util.concurrent.TimeUnit.MILLISECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String visibleText(FragmentActivity activity, int id) {
        ViewPager2 pager = activity.findViewById(R.id.tutorial_page_view_pager);
        // ViewPager2's fragment adapter tags each page "f" plus its item id. Here the item id is
        // the position, so page 0 is "f0".
        Fragment page = activity.getSupportFragmentManager().findFragmentByTag("f" + pager.getCurrentItem());
        TextView text = page.requireView().findViewById(id);
        return text.getText().toString();
    }

    /** A finger press and release on the view, then a pause. */
    private static void tap(View view) {
        // Work posted within 600 ms of the previous step runs before the press.
        idle(Duration.ofMillis(600));
        long now = SystemClock.uptimeMillis();
        // Down and up are 50 ms apart, which is short enough for the view to treat them as a
        // click.
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0);
        view.dispatchTouchEvent(down);
        view.dispatchTouchEvent(up);
        idle(Duration.ofMillis(100));
    }
}
