/*
 * Walks the app screen by screen. run() resolves the launcher activity and builds each activity
 * that gets started. It prints and saves each screen through show(), then advances the looper
 * until startedBy() finds an intent for a next screen, calling pressGoOn() in between. The stub
 * servers stay up for the whole walk and are stopped in finally, even when a screen throws.
 */
package com.renviren.android.satellitetracker.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start command (see README): starts the app in its host, Robolectric, as a launcher would, with the
 * stub servers on 127.0.0.1. Lets the main looper run so each screen goes on by itself, follows every
 * activity that is started, prints each screen's class and texts and saves a PNG of it under target/screens.
 * Where a screen waits for the user (the tutorial's Next / Continue / Start), it presses that button.
 * Not a test: run it with {@code mvn test -Dtest=RunApp}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {

    /**
     * Caps the walk at eight screens, so it ends even if screens keep opening new ones.
     */
    private static final int MAX_SCREENS = 8;

    @Test
    public void run() throws Exception {
        StubServers.startAll();
        try {
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                    .queryIntentActivities(launch, 0);
            // The first launcher activity found in the app's own package becomes screen 1. If no
            // activity is found, get(0) throws.
            Intent next = launch.setClassName(launch.getPackage(), found.get(0).activityInfo.name);
            File dir = new File("target/screens");
            dir.mkdirs();
            for (int n = 1; next != null && n <= MAX_SCREENS; n++) {
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName())
                        .asSubclass(Activity.class);
                // setup() takes the activity through create, start, resume and visible, so its
                // views exist before show() reads them.
                Activity activity = Robolectric.buildActivity(type, next).setup().get();
                // Cleared so that the inner loop stops only for an intent this activity starts.
                next = null;
                show(n, activity, dir);
                // Each screen gets at most 60 rounds. Each round advances the main looper's clock
                // by one second, gives other threads 50 ms of real time, and then runs the tasks
                // that are due.
                for (int second = 0; second < 60 && next == null; second++) {
                    ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
                    Thread.sleep(50);
                    shadowOf(Looper.getMainLooper()).idle();
                    next = startedBy(activity);
                    // Buttons are pressed only on odd rounds (1, 3, 5 and so on), so a screen
                    // always has one round to move on by itself.
                    if (next == null && second % 2 == 1) pressGoOn(activity.getWindow().getDecorView());
                }
            }
        } finally {
            StubServers.stopAll();
        }
    }

    private static Intent startedBy(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // An activity started through the application context is recorded on the application's
        // shadow, not on the activity's.
        if (intent == null) intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // An intent with no component, such as an implicit one, does not count as a next screen.
        return intent != null && intent.getComponent() != null ? intent : null;
    }

    private static void show(int n, Activity activity, File dir) throws Exception {
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println("== screen " + n + ": " + activity.getClass().getName());
        for (String t : texts) System.out.println("   " + t);
        // A view that has not been measured has zero size and cannot back a bitmap, so such a
        // screen is only printed.
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File(dir, n + "-" + activity.getClass().getSimpleName() + ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("   (saved " + png + ")");
        }
    }

    private static final int[] GO_ON = {R.string.design_next, R.string.design_continue, R.string.design_start};

    private static boolean pressGoOn(View view) {
        if (!view.isShown()) return false;
        if (view instanceof TextView && view.isEnabled()) {
            for (int label : GO_ON) {
                // Labels are resolved from the view's own resources, so they follow the running
                // locale. The first visible, enabled TextView in depth-first order whose text
                // matches one of them is pressed.
                if (view.getResources().getString(label).contentEquals(((TextView) view).getText())) {
                    // a finger's press and release (the app's buttons answer touches, not bare clicks)
                    long now = SystemClock.uptimeMillis();
                    // The coordinates (1, 1) are relative to the view, just inside its top-left
                    // corner.
                    view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
                    view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
                    return true;
                }
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) if (pressGoOn(group.getChildAt(i))) return true;
        }
        return false;
    }

    private static void collect(View view, List<String> texts) {
        // A view that is not shown hides its whole subtree, so its children are skipped with it.
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }
}
