/*
 * Binds the map controls panel, a LinearLayout root holding six text buttons and a menu layout.
 * There is bind but no inflate: STFragmentSatelliteMapBinding.bind finds the included panel by its
 * own id and passes that subtree here, so these lookups run only inside the panel. Any absent id
 * makes bind throw before an instance is built.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import resources.R;

/** View binding of layout/st_map_controls.xml (written in the generated form). */
public final class MapControlsBinding implements ViewBinding {
  /**
   * The panel root; bind casts the given view to LinearLayout, so the included layout must have a
   * LinearLayout at its top.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView zoomInButton;

  @NonNull
  public final TextView zoomOutButton;

  @NonNull
  public final TextView myLocationButton;

  @NonNull
  public final TextView satelliteLocationButton;

  @NonNull
  public final TextView closeMenuButton;

  @NonNull
  public final TextView satelliteDetailsButton;

  /**
   * The cast in require is unchecked, so the LinearLayout type of this view is only verified when
   * bind assigns it.
   */
  @NonNull
  public final LinearLayout mapMenuLayout;

  private MapControlsBinding(@NonNull LinearLayout rootView, @NonNull TextView zoomInButton, @NonNull TextView zoomOutButton, @NonNull TextView myLocationButton, @NonNull TextView satelliteLocationButton, @NonNull TextView closeMenuButton, @NonNull TextView satelliteDetailsButton, @NonNull LinearLayout mapMenuLayout) {
    this.rootView = rootView;
    this.zoomInButton = zoomInButton;
    this.zoomOutButton = zoomOutButton;
    this.myLocationButton = myLocationButton;
    this.satelliteLocationButton = satelliteLocationButton;
    this.closeMenuButton = closeMenuButton;
    this.satelliteDetailsButton = satelliteDetailsButton;
    this.mapMenuLayout = mapMenuLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Requires seven children in field order. For example, a panel lacking satellite_details_button
   * fails after six successful lookups, with that id named in the exception.
   */
  @NonNull
  public static MapControlsBinding bind(@NonNull View rootView) {
    TextView zoomInButton = require(rootView, R.id.zoom_in_button, "zoom_in_button");
    TextView zoomOutButton = require(rootView, R.id.zoom_out_button, "zoom_out_button");
    TextView myLocationButton = require(rootView, R.id.my_location_button, "my_location_button");
    TextView satelliteLocationButton = require(rootView, R.id.satellite_location_button, "satellite_location_button");
    TextView closeMenuButton = require(rootView, R.id.close_menu_button, "close_menu_button");
    TextView satelliteDetailsButton = require(rootView, R.id.satellite_details_button, "satellite_details_button");
    LinearLayout mapMenuLayout = require(rootView, R.id.map_menu_layout, "map_menu_layout");
    return new MapControlsBinding((LinearLayout) rootView, zoomInButton, zoomOutButton, myLocationButton, satelliteLocationButton, closeMenuButton, satelliteDetailsButton, mapMenuLayout);
  }

  /**
   * A null result becomes an exception carrying the id's resource name, rather than a
   * NullPointerException at first use of the field.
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
