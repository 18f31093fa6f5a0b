/*
 * Binds the home screen, a ScrollView root holding navigation buttons, a story list, an AR entry
 * area with a lock icon and a location row. inflate builds the tree and calls bind, which resolves
 * fourteen children in field order. The private constructor only stores what bind found. If a
 * layout change drops or renames an id, the first missing one throws a NullPointerException naming
 * it, so the failure comes at bind time rather than at first use of the field.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import resources.R;

/** View binding of layout/st_home.xml (written in the generated form). */
public final class STHomeBinding implements ViewBinding {
  /**
   * The cast to ScrollView happens in bind only after all fourteen children resolve, so a wrong
   * root type fails last.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView caltaRixButton;

  @NonNull
  public final TextView satelliteTrackerButton;

  @NonNull
  public final TextView satelliteMapViewButton;

  @NonNull
  public final TextView satelliteArViewButton;

  @NonNull
  public final TextView liveSatelliteViewButton;

  /**
   * Declared as LinearLayout despite its name; bind requires the view under find_location_button
   * to be a LinearLayout, not a TextView.
   */
  @NonNull
  public final LinearLayout findLocationButton;

  @NonNull
  public final TextView settingsButton;

  @NonNull
  public final TextView subscriptionButton;

  /**
   * Only the view is bound; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView storyRecyclerView;

  @NonNull
  public final TextView underlinedTextView;

  @NonNull
  public final FrameLayout arViewContainer;

  /**
   * Bound separately from arViewContainer; both ids are required even though this class never
   * changes either view.
   */
  @NonNull
  public final ImageView arViewLockIcon;

  /**
   * Row layout and its text are separate fields; this binding writes no text into
   * locationTextView.
   */
  @NonNull
  public final LinearLayout locationLayout;

  @NonNull
  public final TextView locationTextView;

  private STHomeBinding(@NonNull ScrollView rootView, @NonNull TextView caltaRixButton, @NonNull TextView satelliteTrackerButton, @NonNull TextView satelliteMapViewButton, @NonNull TextView satelliteArViewButton, @NonNull TextView liveSatelliteViewButton, @NonNull LinearLayout findLocationButton, @NonNull TextView settingsButton, @NonNull TextView subscriptionButton, @NonNull RecyclerView storyRecyclerView, @NonNull TextView underlinedTextView, @NonNull FrameLayout arViewContainer, @NonNull ImageView arViewLockIcon, @NonNull LinearLayout locationLayout, @NonNull TextView locationTextView) {
    this.rootView = rootView;
    this.caltaRixButton = caltaRixButton;
    this.satelliteTrackerButton = satelliteTrackerButton;
    this.satelliteMapViewButton = satelliteMapViewButton;
    this.satelliteArViewButton = satelliteArViewButton;
    this.liveSatelliteViewButton = liveSatelliteViewButton;
    this.findLocationButton = findLocationButton;
    this.settingsButton = settingsButton;
    this.subscriptionButton = subscriptionButton;
    this.storyRecyclerView = storyRecyclerView;
    this.underlinedTextView = underlinedTextView;
    this.arViewContainer = arViewContainer;
    this.arViewLockIcon = arViewLockIcon;
    this.locationLayout = locationLayout;
    this.locationTextView = locationTextView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attaching; it delegates to the three-argument inflate.
   */
  @NonNull
  public static STHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated against parent only for layout parameters and is attached through
   * addView. attachToParent true with a null parent therefore throws NullPointerException.
   */
  @NonNull
  public static STHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.st_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order. For example, if story_recycler_view were absent, the first eight
   * views resolve and the ninth lookup throws, naming story_recycler_view.
   */
  @NonNull
  public static STHomeBinding bind(@NonNull View rootView) {
    TextView caltaRixButton = require(rootView, R.id.calta_rix_button, "calta_rix_button");
    TextView satelliteTrackerButton = require(rootView, R.id.satellite_tracker_button, "satellite_tracker_button");
    TextView satelliteMapViewButton = require(rootView, R.id.satellite_map_view_button, "satellite_map_view_button");
    TextView satelliteArViewButton = require(rootView, R.id.satellite_ar_view_button, "satellite_ar_view_button");
    TextView liveSatelliteViewButton = require(rootView, R.id.live_satellite_view_button, "live_satellite_view_button");
    LinearLayout findLocationButton = require(rootView, R.id.find_location_button, "find_location_button");
    TextView settingsButton = require(rootView, R.id.settings_button, "settings_button");
    TextView subscriptionButton = require(rootView, R.id.subscription_button, "subscription_button");
    RecyclerView storyRecyclerView = require(rootView, R.id.story_recycler_view, "story_recycler_view");
    TextView underlinedTextView = require(rootView, R.id.underlined_text_view, "underlined_text_view");
    FrameLayout arViewContainer = require(rootView, R.id.ar_view_container, "ar_view_container");
    ImageView arViewLockIcon = require(rootView, R.id.ar_view_lock_icon, "ar_view_lock_icon");
    LinearLayout locationLayout = require(rootView, R.id.location_layout, "location_layout");
    TextView locationTextView = require(rootView, R.id.location_text_view, "location_text_view");
    return new STHomeBinding((ScrollView) rootView, caltaRixButton, satelliteTrackerButton, satelliteMapViewButton, satelliteArViewButton, liveSatelliteViewButton, findLocationButton, settingsButton, subscriptionButton, storyRecyclerView, underlinedTextView, arViewContainer, arViewLockIcon, locationLayout, locationTextView);
  }

  /**
   * findViewById returns the first match in the subtree; a null means the id is absent there and
   * becomes an exception with the resource name.
   */
  @SuppressWarnings("unchecked")
  private static <T extends View> T require(View root, int id, String name) {
    T view = (T) root.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + name);
    }
    return view;
  }
}
