package resources;

import com.renviren.android.satellitetracker.app.R;

/** Layouts of the app module that carry data bindings. */
public final class AppViewIds {
    public static final int activity_onboarding = R.layout.onboarding;
    public static final int fragment_onboarding_page = R.layout.fragment_onboarding_page;

    private AppViewIds() {}
}
