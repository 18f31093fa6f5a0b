/*
 * Binds the Google Maps activity layout. inflate builds the view tree, bind looks up its one
 * required child (the toolbar), and the private constructor stores the root LinearLayout and the
 * toolbar. If the toolbar is missing, bind fails with a NullPointerException naming it instead of
 * leaving a null field.
 */
package com.renviren.android.satellitetracker.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import com.renviren.android.satellitetracker.app.R;

/** View binding of layout/activity_google_maps.xml (written in the generated form). */
public final class ActivityGoogleMapsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityGoogleMapsBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoogleMapsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoogleMapsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the root afterwards. This way bind
    // receives the layout's own root rather than the parent. Passing attachToParent true requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_google_maps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoogleMapsBinding bind(@NonNull View rootView) {
    Toolbar toolbar = require(rootView, R.id.toolbar, "toolbar");
    // The cast requires the layout's root to be a LinearLayout; any other root type throws
    // ClassCastException.
    return new ActivityGoogleMapsBinding((LinearLayout) rootView, toolbar);
  }

  @SuppressWarnings("unchecked")
  private static <T extends View> T require(View root, int id, String name) {
    // Unchecked generic cast, so a view of the wrong class fails only in bind, where the result is
    // assigned to a typed variable.
    T view = (T) root.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + name);
    }
    return view;
  }
}
