/*
 * Inflates the activity_satellite_tracker layout and holds its root FrameLayout along with a
 * nested binding for the app_bar child. Both inflate overloads funnel into bind, which finds
 * app_bar, hands it to StAppBarBinding.bind and casts the root. Binding throws when app_bar is
 * absent or when the root is not a FrameLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import resources.R;

/** View binding of layout/activity_satellite_tracker.xml (written in the generated form). */
public final class ActivitySatelliteTrackerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final StAppBarBinding appBar;

  private ActivitySatelliteTrackerBinding(@NonNull FrameLayout rootView, @NonNull StAppBarBinding appBar) {
    this.rootView = rootView;
    this.appBar = appBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySatelliteTrackerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySatelliteTrackerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params fitting it, and attaching is left
    // to addView so the view is attached once. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_satellite_tracker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySatelliteTrackerBinding bind(@NonNull View rootView) {
    StAppBarBinding appBar = StAppBarBinding.bind(require(rootView, R.id.app_bar, "app_bar"));
    return new ActivitySatelliteTrackerBinding((FrameLayout) rootView, appBar);
  }

  @SuppressWarnings("unchecked")
  private static <T extends View> T require(View root, int id, String name) {
    T view = (T) root.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + name);
    }
    return view;
  }
}
