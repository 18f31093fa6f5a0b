package res;

import com.renviren.android.satellitetracker.app.R;

/** A resource of the app whose package name identifies the app's resources. */
public final class ResourceIds {
    public static final int packageProbe = R.string.app_name;

    private ResourceIds() {}
}
