/*
 * Holds direct references to the settings screen's scroll root and its five row layouts, each
 * looked up once. inflate builds the view tree and hands it to bind, which finds every required
 * child by id and stops at the first one that is absent. The private constructor only stores what
 * bind found, so every field is final and non-null once an instance exists. getRoot returns the
 * tree that a caller should place on screen.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import resources.R;

/** View binding of layout/fragment_settings.xml (written in the generated form). */
public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts whatever view it receives to ScrollView, so binding a tree with
   * any other root type throws ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout adSettingsLayout;

  @NonNull
  public final LinearLayout subscriptionLayout;

  @NonNull
  public final LinearLayout rateLayout;

  @NonNull
  public final LinearLayout shareLayout;

  @NonNull
  public final LinearLayout subscriptionLicenseLayout;

  private FragmentSettingsBinding(@NonNull ScrollView rootView, @NonNull LinearLayout adSettingsLayout, @NonNull LinearLayout subscriptionLayout, @NonNull LinearLayout rateLayout, @NonNull LinearLayout shareLayout, @NonNull LinearLayout subscriptionLicenseLayout) {
    this.rootView = rootView;
    this.adSettingsLayout = adSettingsLayout;
    this.subscriptionLayout = subscriptionLayout;
    this.rateLayout = rateLayout;
    this.shareLayout = shareLayout;
    this.subscriptionLicenseLayout = subscriptionLicenseLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout parameters are not resolved against any
   * container.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, yet a given parent still supplies layout parameters
   * for the root. Attaching is done afterwards by addView, so attachToParent true requires a
   * non-null parent.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Rows are looked up in field order; the first missing id throws a NullPointerException carrying
   * its name, before the root is cast.
   */
  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    LinearLayout adSettingsLayout = require(rootView, R.id.ad_settings_layout, "ad_settings_layout");
    LinearLayout subscriptionLayout = require(rootView, R.id.subscription_layout, "subscription_layout");
    LinearLayout rateLayout = require(rootView, R.id.rate_layout, "rate_layout");
    LinearLayout shareLayout = require(rootView, R.id.share_layout, "share_layout");
    LinearLayout subscriptionLicenseLayout = require(rootView, R.id.subscription_license_layout, "subscription_license_layout");
    return new FragmentSettingsBinding((ScrollView) rootView, adSettingsLayout, subscriptionLayout, rateLayout, shareLayout, subscriptionLicenseLayout);
  }

  /**
   * findViewById searches the root and its descendants. Because T is erased, a view of the wrong
   * class passes here and fails with ClassCastException at the assignment in bind.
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
