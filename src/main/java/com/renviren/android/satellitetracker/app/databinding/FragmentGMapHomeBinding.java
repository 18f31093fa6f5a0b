/*
 * Binds the home map fragment's layout. inflate creates the views, bind finds the required MapView
 * by the id map_view, and the private constructor keeps the FrameLayout root together with that
 * MapView. If map_view is absent, bind throws a NullPointerException with the id's name, so a
 * binding never holds a null mapView.
 */
package com.renviren.android.satellitetracker.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.google.android.gms.maps.MapView;
import com.renviren.android.satellitetracker.app.R;

/** View binding of layout/fragment_g_map_home.xml (written in the generated form). */
public final class FragmentGMapHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MapView mapView;

  private FragmentGMapHomeBinding(@NonNull FrameLayout rootView, @NonNull MapView mapView) {
    this.rootView = rootView;
    this.mapView = mapView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGMapHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGMapHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and attaches the root manually only when asked. Thus bind
    // is given the inflated root itself, never the parent. The parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_g_map_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGMapHomeBinding bind(@NonNull View rootView) {
    MapView mapView = require(rootView, R.id.map_view, "map_view");
    // Casting the root requires the layout's top element to be a FrameLayout; a different root
    // throws ClassCastException.
    return new FragmentGMapHomeBinding((FrameLayout) rootView, mapView);
  }

  @SuppressWarnings("unchecked")
  private static <T extends View> T require(View root, int id, String name) {
    // The erased generic cast defers a type mismatch to bind's assignment to MapView.
    T view = (T) root.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + name);
    }
    return view;
  }
}
