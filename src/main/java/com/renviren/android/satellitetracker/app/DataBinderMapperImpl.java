/*
 * Builds data-binding objects for this module's two onboarding layouts. It lists the library's
 * base-adapters mapper and the base and flight tracker module mappers as dependencies.
 * getDataBinder turns a layout resource id into a small local index through the lookup table. It
 * then requires the root view's tag to equal the expected layout tag before constructing the
 * binding. Ids outside the table give null, as do the multi-view overload, getLayoutId (0) and
 * convertBrIdToString.
 */
package com.renviren.android.satellitetracker.app;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import resources.AppViewIds;

import appbinding.ActivityOnboardingBinding;
import appbinding.FragmentOnboardingPageBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 is free
   * to mean "not a layout of this module".
   */
  private static final int LAYOUT_ACTIVITYONBOARDING = 1;

  private static final int LAYOUT_FRAGMENTONBOARDINGPAGE = 2;

  // Maps layout resource ids to the local binding indices above
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppViewIds.activity_onboarding, LAYOUT_ACTIVITYONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppViewIds.fragment_onboarding_page, LAYOUT_FRAGMENTONBOARDINGPAGE);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.renviren.android.satellitetracker.app.base.DataBinderMapperImpl());
    result.add(new com.renviren.android.satellitetracker.app.flight_tracker.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View view, int layoutId) {
    // For a layout id not put in the table this is 0, the check below fails, and the method ends
    // at the final null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A view for a mapped layout must carry a tag; a null tag throws instead of being treated as
      // a miss.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYONBOARDING: {
          // The tag must match this exact string. For example, a view tagged
          // layout/fragment_onboarding_page_0 but passed with the activity_onboarding id lands in
          // this case and throws IllegalArgumentException.
          if ("layout/activity_onboarding_0".equals(tag)) {
            return new ActivityOnboardingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_onboarding is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONBOARDINGPAGE: {
          if ("layout/fragment_onboarding_page_0".equals(tag)) {
            return new FragmentOnboardingPageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding_page is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids absent from the table, since both mapped indices have a case that
    // returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the table is consulted.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. For a mapped id a null tag throws, and a non-null
      // tag still builds nothing and falls through to null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Answers 0 for every tag, so no tag is mapped back to a layout id here.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for every id.
    return null;
  }
}
