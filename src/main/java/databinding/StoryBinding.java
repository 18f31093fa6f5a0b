/*
 * Binds the story screen, a LinearLayout root holding a ViewPager2 and an ad container. inflate
 * creates the tree, and bind finds both children, throwing a NullPointerException with the id's
 * name if either is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import resources.R;

/** View binding of layout/story.xml (written in the generated form). */
public final class StoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the pager view is bound; this class sets no adapter on it.
   */
  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final FrameLayout adContainer;

  private StoryBinding(@NonNull LinearLayout rootView, @NonNull ViewPager2 viewPager, @NonNull FrameLayout adContainer) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.adContainer = adContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without attaching, then adds the root with addView when attachToParent
   * is true; a null parent with true throws.
   */
  @NonNull
  public static StoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to LinearLayout only after both lookups succeed.
   */
  @NonNull
  public static StoryBinding bind(@NonNull View rootView) {
    ViewPager2 viewPager = require(rootView, R.id.view_pager, "view_pager");
    FrameLayout adContainer = require(rootView, R.id.ad_container, "ad_container");
    return new StoryBinding((LinearLayout) rootView, viewPager, adContainer);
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
