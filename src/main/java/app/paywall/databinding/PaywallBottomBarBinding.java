/*
 * Base binding for a bottom bar layout. It exposes six views as final fields and one nullable
 * visible flag, whose setter a subclass implements to schedule a rebind.
 */
package app.paywall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class PaywallBottomBarBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final android.widget.FrameLayout contentFrame;
    @NonNull
    public final com.google.android.material.bottomnavigation.BottomNavigationView bottomNavigation;
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final android.widget.LinearLayout leftContainer;
    @NonNull
    public final android.widget.LinearLayout rightContainer;
    /**
     * Holds the last value given to setVisible; null until set.
     */
    protected Boolean visible;

    protected PaywallBottomBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.LinearLayout container, android.widget.FrameLayout contentFrame,
        com.google.android.material.bottomnavigation.BottomNavigationView bottomNavigation, android.widget.ImageView icon,
        android.widget.LinearLayout leftContainer, android.widget.LinearLayout rightContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.contentFrame = contentFrame;
        this.bottomNavigation = bottomNavigation;
        this.icon = icon;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
    }

    /**
     * Null is allowed; the implementation stores the value and marks it for the next binding pass.
     */
    public abstract void setVisible(@Nullable Boolean visible);

    @Nullable
    public Boolean getVisible() {
        // Returns the stored flag as is, so callers can receive null and unbox with care.
        return visible;
    }

}
