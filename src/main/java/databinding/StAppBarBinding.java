/*
 * Binds the app bar, a LinearLayout root holding a Toolbar, a navigation button and icon, text
 * actions, a satellite bar with a name, and two ad containers. There is bind but no inflate, so
 * callers pass an existing view tree whose root is a LinearLayout. Any missing id throws a
 * NullPointerException naming it, and the fields are final once bound.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import resources.R;

/** View binding of layout/st_app_bar.xml (written in the generated form). */
public final class StAppBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the AppCompat Toolbar; a platform android.widget.Toolbar under this id would fail the
   * cast in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Bound separately from navigationIcon; both ids are required.
   */
  @NonNull
  public final FrameLayout navigationButton;

  @NonNull
  public final ImageView navigationIcon;

  @NonNull
  public final TextView calibrateButton;

  /**
   * Another layout also uses the id subscription_button, but here it is resolved only within the
   * tree passed to bind.
   */
  @NonNull
  public final TextView subscriptionButton;

  @NonNull
  public final TextView chooseSatelliteButton;

  @NonNull
  public final TextView satelliteName;

  @NonNull
  public final LinearLayout satelliteBar;

  /**
   * Two separate ad containers, each required; this binding adds no views to either.
   */
  @NonNull
  public final FrameLayout homeAdContainer;

  @NonNull
  public final FrameLayout trackerAdContainer;

  private StAppBarBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull FrameLayout navigationButton, @NonNull ImageView navigationIcon, @NonNull TextView calibrateButton, @NonNull TextView subscriptionButton, @NonNull TextView chooseSatelliteButton, @NonNull TextView satelliteName, @NonNull LinearLayout satelliteBar, @NonNull FrameLayout homeAdContainer, @NonNull FrameLayout trackerAdContainer) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.navigationButton = navigationButton;
    this.navigationIcon = navigationIcon;
    this.calibrateButton = calibrateButton;
    this.subscriptionButton = subscriptionButton;
    this.chooseSatelliteButton = chooseSatelliteButton;
    this.satelliteName = satelliteName;
    this.satelliteBar = satelliteBar;
    this.homeAdContainer = homeAdContainer;
    this.trackerAdContainer = trackerAdContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Ten lookups run in field order. For example, if tracker_ad_container is absent, nine succeed
   * and the last one throws.
   */
  @NonNull
  public static StAppBarBinding bind(@NonNull View rootView) {
    Toolbar toolbar = require(rootView, R.id.toolbar, "toolbar");
    FrameLayout navigationButton = require(rootView, R.id.navigation_button, "navigation_button");
    ImageView navigationIcon = require(rootView, R.id.navigation_icon, "navigation_icon");
    TextView calibrateButton = require(rootView, R.id.calibrate_button, "calibrate_button");
    TextView subscriptionButton = require(rootView, R.id.subscription_button, "subscription_button");
    TextView chooseSatelliteButton = require(rootView, R.id.choose_satellite_button, "choose_satellite_button");
    TextView satelliteName = require(rootView, R.id.satellite_name, "satellite_name");
    LinearLayout satelliteBar = require(rootView, R.id.satellite_bar, "satellite_bar");
    FrameLayout homeAdContainer = require(rootView, R.id.home_ad_container, "home_ad_container");
    FrameLayout trackerAdContainer = require(rootView, R.id.tracker_ad_container, "tracker_ad_container");
    return new StAppBarBinding((LinearLayout) rootView, toolbar, navigationButton, navigationIcon, calibrateButton, subscriptionButton, chooseSatelliteButton, satelliteName, satelliteBar, homeAdContainer, trackerAdContainer);
  }

  /**
   * The unchecked cast defers type checking to the assignment in bind.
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
