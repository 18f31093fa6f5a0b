/*
 * Builds data-binding objects for ten flight tracker and paywall layouts, and lists the
 * base-adapters mapper and the base module's mapper as dependencies. getDataBinder translates a
 * layout id through the lookup table into a local index from 1 to 10. It then checks the root
 * view's tag against the expected layout tag and constructs the binding class named in that switch
 * case. Layout names and the classes built for them are paired only by the switch, so adding a
 * layout needs a new constant, a table entry and a case together. Unknown ids, multi-view calls,
 * tag lookups and id names all give null or 0.
 */
package com.renviren.android.satellitetracker.app.flight_tracker;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.paywall.databinding.PaywallBottomBarBindingImpl;
import app.paywall.databinding.PaywallScreenBindingImpl;
import app.paywall.databinding.PaywallBinding;
import app.paywall.databinding.SpecialOfferBinding;
import app.paywall.databinding.TitleBinding;
import app.paywall.databinding.SettingsBindingImpl;
import app.paywall.databinding.MapCardBinding;
import app.paywall.databinding.PaywallHorizontalProductBinding;
import app.paywall.databinding.PaywallFooterBindingImpl;
import app.paywall.databinding.PaywallProductBindingImpl;

import java.util.ArrayList;
import java.util.List;

import caltarix.FlightViewIds;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Indices are consecutive from 1; 0 stays unused because SparseIntArray.get returns 0 for a
   * missing key, which is how an unmapped layout is detected.
   */
  private static final int LAYOUT_ACTIVITYFLIGHTTRACKER = 1;

  private static final int LAYOUT_ACTIVITYPAYWALL = 2;

  private static final int LAYOUT_ACTIVITYPAYWALLBLACKFRIDAY = 3;

  private static final int LAYOUT_ACTIVITYPAYWALLSPECIALOFFER = 4;

  private static final int LAYOUT_DIALOGPAYWALLBEFOREGO = 5;

  private static final int LAYOUT_FRAGMENTSETTINGS = 6;

  private static final int LAYOUT_FTRFRAGMENTFLIGHTINQUIRY = 7;

  private static final int LAYOUT_ITEMPRODUCTHORIZONTAL = 8;

  private static final int LAYOUT_ITEMPRODUCTSPECIALOFFER = 9;

  private static final int LAYOUT_ITEMPRODUCTVERTICAL = 10;

  // Maps layout resource ids to the local binding indices above
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    // Each FlightViewIds resource id is paired with its index; the capacity of 10 matches the ten
    // entries, and a repeated resource id would overwrite the earlier pairing.
    INTERNAL_LAYOUT_ID_LOOKUP.put(FlightViewIds.activity_flight_tracker, LAYOUT_ACTIVITYFLIGHTTRACKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(FlightViewIds.activity_paywall, LAYOUT_ACTIVITYPAYWALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(FlightViewIds.activity_paywall_black_friday, LAYOUT_ACTIVITYPAYWALLBLACKFRIDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(FlightViewIds.activity_paywall_special_offer, LAYOUT_ACTIVITYPAYWALLSPECIALOFFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(FlightViewIds.dialog_paywall_before_go, LAYOUT_DIALOGPAYWALLBEFOREGO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(FlightViewIds.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(FlightViewIds.ftr_fragment_flight_inquiry, LAYOUT_FTRFRAGMENTFLIGHTINQUIRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(FlightViewIds.item_product_horizontal, LAYOUT_ITEMPRODUCTHORIZONTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(FlightViewIds.item_product_special_offer, LAYOUT_ITEMPRODUCTSPECIALOFFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(FlightViewIds.item_product_vertical, LAYOUT_ITEMPRODUCTVERTICAL);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.renviren.android.satellitetracker.app.base.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id this table does not hold yields 0 here and skips straight to the final null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A null tag throws RuntimeException, and a non-null tag that differs from the case's
      // expected string throws IllegalArgumentException. So for a mapped id this method either
      // returns a binding or throws, never null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYFLIGHTTRACKER: {
          // equals against the literal rejects any non-String tag and any other suffix. For
          // example, a tag of layout/activity_flight_tracker_1 is rejected here.
          if ("layout/activity_flight_tracker_0".equals(tag)) {
            // The class built for each layout is fixed by its case. For example, id
            // activity_flight_tracker with tag layout/activity_flight_tracker_0 yields a
            // PaywallBottomBarBindingImpl.
            return new PaywallBottomBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_flight_tracker is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYWALL: {
          if ("layout/activity_paywall_0".equals(tag)) {
            return new PaywallScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_paywall is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYWALLBLACKFRIDAY: {
          if ("layout/activity_paywall_black_friday_0".equals(tag)) {
            return new PaywallBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_paywall_black_friday is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYWALLSPECIALOFFER: {
          if ("layout/activity_paywall_special_offer_0".equals(tag)) {
            return new SpecialOfferBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_paywall_special_offer is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPAYWALLBEFOREGO: {
          if ("layout/dialog_paywall_before_go_0".equals(tag)) {
            return new TitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_paywall_before_go is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGS: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new SettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FTRFRAGMENTFLIGHTINQUIRY: {
          if ("layout/ftr_fragment_flight_inquiry_0".equals(tag)) {
            // Like every case, the component and the root view are passed straight to the
            // binding's constructor.
            return new MapCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ftr_fragment_flight_inquiry is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPRODUCTHORIZONTAL: {
          if ("layout/item_product_horizontal_0".equals(tag)) {
            return new PaywallHorizontalProductBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_product_horizontal is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPRODUCTSPECIALOFFER: {
          if ("layout/item_product_special_offer_0".equals(tag)) {
            return new PaywallFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_product_special_offer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPRODUCTVERTICAL: {
          if ("layout/item_product_vertical_0".equals(tag)) {
            return new PaywallProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_product_vertical is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids absent from the table, because all ten indices have a case that returns
    // or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array short-circuits to null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected. A mapped id with an untagged first view throws, while a tagged
      // one still returns null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Returns 0 for every tag, so no tag is mapped back to a layout id here.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for every id.
    return null;
  }
}
