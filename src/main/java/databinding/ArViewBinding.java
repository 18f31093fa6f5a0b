/*
 * Inflates the ar_view layout and exposes its camera preview, compass images, text views and
 * nested satellite details as fields. Both inflate overloads end in bind, which looks up every
 * required view by id through require and builds the binding only when all of them are found. The
 * first missing id stops binding with a NullPointerException naming that id, and a root that is
 * not a FrameLayout fails the cast in bind. The fields are set once in the constructor, so a
 * binding stays tied to the views of one inflation.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import resources.R;

/** View binding of layout/ar_view.xml (written in the generated form). */
public final class ArViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as CameraX's PreviewView, so preview_view in the layout must be one, or bind fails with
   * a ClassCastException.
   */
  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final TextView menuButton;

  @NonNull
  public final TextView azimuthTextview;

  @NonNull
  public final TextView elevationTextview;

  @NonNull
  public final ImageView compassBgImageview;

  @NonNull
  public final ImageView compassNeedleImageview;

  @NonNull
  public final TextView degreeTextview;

  @NonNull
  public final TextView turnMessageTextview;

  /**
   * Holds a nested binding built over the satellite_details_layout child, not the child view
   * itself.
   */
  @NonNull
  public final SatelliteDetailsBinding satelliteDetailsLayout;

  private ArViewBinding(@NonNull FrameLayout rootView, @NonNull PreviewView previewView, @NonNull TextView menuButton, @NonNull TextView azimuthTextview, @NonNull TextView elevationTextview, @NonNull ImageView compassBgImageview, @NonNull ImageView compassNeedleImageview, @NonNull TextView degreeTextview, @NonNull TextView turnMessageTextview, @NonNull SatelliteDetailsBinding satelliteDetailsLayout) {
    this.rootView = rootView;
    this.previewView = previewView;
    this.menuButton = menuButton;
    this.azimuthTextview = azimuthTextview;
    this.elevationTextview = elevationTextview;
    this.compassBgImageview = compassBgImageview;
    this.compassNeedleImageview = compassNeedleImageview;
    this.degreeTextview = degreeTextview;
    this.turnMessageTextview = turnMessageTextview;
    this.satelliteDetailsLayout = satelliteDetailsLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params, and addView below does the attaching; a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.ar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArViewBinding bind(@NonNull View rootView) {
    // Lookups run in field order, so when both menu_button and degree_textview are missing, the
    // exception names menu_button.
    PreviewView previewView = require(rootView, R.id.preview_view, "preview_view");
    TextView menuButton = require(rootView, R.id.menu_button, "menu_button");
    TextView azimuthTextview = require(rootView, R.id.azimuth_textview, "azimuth_textview");
    TextView elevationTextview = require(rootView, R.id.elevation_textview, "elevation_textview");
    ImageView compassBgImageview = require(rootView, R.id.compass_bg_imageview, "compass_bg_imageview");
    ImageView compassNeedleImageview = require(rootView, R.id.compass_needle_imageview, "compass_needle_imageview");
    TextView degreeTextview = require(rootView, R.id.degree_textview, "degree_textview");
    TextView turnMessageTextview = require(rootView, R.id.turn_message_textview, "turn_message_textview");
    SatelliteDetailsBinding satelliteDetailsLayout = SatelliteDetailsBinding.bind(require(rootView, R.id.satellite_details_layout, "satellite_details_layout"));
    return new ArViewBinding((FrameLayout) rootView, previewView, menuButton, azimuthTextview, elevationTextview, compassBgImageview, compassNeedleImageview, degreeTextview, turnMessageTextview, satelliteDetailsLayout);
  }

  @SuppressWarnings("unchecked")
  private static <T extends View> T require(View root, int id, String name) {
    // findViewById searches the root and its descendants. The cast is unchecked here, so a wrong
    // view type is caught only where bind assigns the result.
    T view = (T) root.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + name);
    }
    return view;
  }
}
