package resources;

import com.renviren.android.satellitetracker.app.R;

/** Icons handed to the app's managers (notifications, other-apps list). */
public final class ManagerIcons {
    public static final int notificationIcon = R.drawable.ic_notification;
    public static final int appIcon = R.drawable.ic_launcher;

    private ManagerIcons() {}
}
