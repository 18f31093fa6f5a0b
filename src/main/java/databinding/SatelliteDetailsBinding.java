/*
 * Binds the satellite details panel, a FrameLayout root holding a container, an extra table, three
 * buttons plus a fallback button, a loading indicator and eight value texts. There is only bind:
 * STFragmentSatelliteMapBinding.bind passes it the included panel, so all fifteen lookups stay
 * within that subtree. The fields are final, and this class writes nothing into the views it
 * holds.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import resources.R;

/** View binding of layout/st_details_tracker.xml (written in the generated form). */
public final class SatelliteDetailsBinding implements ViewBinding {
  /**
   * bind casts the panel root to FrameLayout only after all fifteen children have resolved.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout detailsContainer;

  /**
   * The view under extra_layout must be a TableLayout, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final TableLayout extraLayout;

  @NonNull
  public final TextView closeButton;

  /**
   * Open, close and closeButton are three distinct ids, and each must be present for binding to
   * succeed.
   */
  @NonNull
  public final TextView detailsOpenButton;

  @NonNull
  public final TextView detailsCloseButton;

  @NonNull
  public final TextView fallbackButton;

  /**
   * Bound as a ProgressBar; this class never shows or hides it.
   */
  @NonNull
  public final ProgressBar detailsLoading;

  /**
   * The eight value fields from here on are plain TextViews, and each is required.
   */
  @NonNull
  public final TextView detailsName;

  @NonNull
  public final TextView detailsNorad;

  @NonNull
  public final TextView detailsLatitude;

  @NonNull
  public final TextView detailsLongitude;

  @NonNull
  public final TextView detailsAltitude;

  @NonNull
  public final TextView detailsRange;

  @NonNull
  public final TextView detailsPeriod;

  @NonNull
  public final TextView detailsVisibility;

  private SatelliteDetailsBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout detailsContainer, @NonNull TableLayout extraLayout, @NonNull TextView closeButton, @NonNull TextView detailsOpenButton, @NonNull TextView detailsCloseButton, @NonNull TextView fallbackButton, @NonNull ProgressBar detailsLoading, @NonNull TextView detailsName, @NonNull TextView detailsNorad, @NonNull TextView detailsLatitude, @NonNull TextView detailsLongitude, @NonNull TextView detailsAltitude, @NonNull TextView detailsRange, @NonNull TextView detailsPeriod, @NonNull TextView detailsVisibility) {
    this.rootView = rootView;
    this.detailsContainer = detailsContainer;
    this.extraLayout = extraLayout;
    this.closeButton = closeButton;
    this.detailsOpenButton = detailsOpenButton;
    this.detailsCloseButton = detailsCloseButton;
    this.fallbackButton = fallbackButton;
    this.detailsLoading = detailsLoading;
    this.detailsName = detailsName;
    this.detailsNorad = detailsNorad;
    this.detailsLatitude = detailsLatitude;
    this.detailsLongitude = detailsLongitude;
    this.detailsAltitude = detailsAltitude;
    this.detailsRange = detailsRange;
    this.detailsPeriod = detailsPeriod;
    this.detailsVisibility = detailsVisibility;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups follow field order, so with details_norad absent, the first eight succeed and the
   * ninth throws, naming details_norad.
   */
  @NonNull
  public static SatelliteDetailsBinding bind(@NonNull View rootView) {
    LinearLayout detailsContainer = require(rootView, R.id.details_container, "details_container");
    TableLayout extraLayout = require(rootView, R.id.extra_layout, "extra_layout");
    TextView closeButton = require(rootView, R.id.close_button, "close_button");
    TextView detailsOpenButton = require(rootView, R.id.details_open_button, "details_open_button");
    TextView detailsCloseButton = require(rootView, R.id.details_close_button, "details_close_button");
    TextView fallbackButton = require(rootView, R.id.fallback_button, "fallback_button");
    ProgressBar detailsLoading = require(rootView, R.id.details_loading, "details_loading");
    TextView detailsName = require(rootView, R.id.details_name, "details_name");
    TextView detailsNorad = require(rootView, R.id.details_norad, "details_norad");
    TextView detailsLatitude = require(rootView, R.id.details_latitude, "details_latitude");
    TextView detailsLongitude = require(rootView, R.id.details_longitude, "details_longitude");
    TextView detailsAltitude = require(rootView, R.id.details_altitude, "details_altitude");
    TextView detailsRange = require(rootView, R.id.details_range, "details_range");
    TextView detailsPeriod = require(rootView, R.id.details_period, "details_period");
    TextView detailsVisibility = require(rootView, R.id.details_visibility, "details_visibility");
    return new SatelliteDetailsBinding((FrameLayout) rootView, detailsContainer, extraLayout, closeButton, detailsOpenButton, detailsCloseButton, fallbackButton, detailsLoading, detailsName, detailsNorad, detailsLatitude, detailsLongitude, detailsAltitude, detailsRange, detailsPeriod, detailsVisibility);
  }

  /**
   * The generic cast is unchecked; type errors show up at the assignment in bind, not inside this
   * method.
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
