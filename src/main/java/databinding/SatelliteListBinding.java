/*
 * Binds the satellite list screen, a LinearLayout root holding a search field, a list container,
 * the recycler list and two message views, one for an empty result and one for no connection.
 * inflate builds the tree, bind looks up five children, and the constructor stores them unchanged.
 * A missing id makes bind throw with that id's name.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import resources.R;

/** View binding of layout/satellite_list.xml (written in the generated form). */
public final class SatelliteListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView satelliteList;

  /**
   * Both message views are bound unconditionally; this class does not decide which one is visible.
   */
  @NonNull
  public final TextView emptyView;

  @NonNull
  public final TextView noConnectionView;

  /**
   * This is the platform SearchView from android.widget, so the layout must declare that class; an
   * AppCompat SearchView under this id fails the cast in bind.
   */
  @NonNull
  public final SearchView searchView;

  @NonNull
  public final FrameLayout listContainer;

  private SatelliteListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView satelliteList, @NonNull TextView emptyView, @NonNull TextView noConnectionView, @NonNull SearchView searchView, @NonNull FrameLayout listContainer) {
    this.rootView = rootView;
    this.satelliteList = satelliteList;
    this.emptyView = emptyView;
    this.noConnectionView = noConnectionView;
    this.searchView = searchView;
    this.listContainer = listContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SatelliteListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because attaching is done by addView after
   * inflating with attaching turned off.
   */
  @NonNull
  public static SatelliteListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.satellite_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Five lookups run in field order, then the root is cast to LinearLayout.
   */
  @NonNull
  public static SatelliteListBinding bind(@NonNull View rootView) {
    RecyclerView satelliteList = require(rootView, R.id.satellite_list, "satellite_list");
    TextView emptyView = require(rootView, R.id.empty_view, "empty_view");
    TextView noConnectionView = require(rootView, R.id.no_connection_view, "no_connection_view");
    SearchView searchView = require(rootView, R.id.search_view, "search_view");
    FrameLayout listContainer = require(rootView, R.id.list_container, "list_container");
    return new SatelliteListBinding((LinearLayout) rootView, satelliteList, emptyView, noConnectionView, searchView, listContainer);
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
