/*
 * Runs the default paywall placement on top of the shared paywall base, with its products layout,
 * screen layout and yearly tag taken from remote config values read while the activity object is
 * constructed. The base onCreate inflates the chosen layout and wires the product list; this class
 * then adds a back handler, starts the marquee texts and sets the footer-note flag. Back presses
 * log the close and either open CaltaRixActivity or show the permission dialog. The primary action
 * callback buys a weekly product of the primary placement, and the secondary one replaces this
 * screen with the special offer paywall.
 */
package com.renviren.android.satellitetracker.app.flight_tracker.paywall

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.recyclerview.widget.RecyclerView
import app.selnodex.SelnodexManager
import app.selnodex.PaywallEntryPoint
import app.remoteconfig.RemoteConfigHelper
import analytics.AnalyticsEvent
import analytics.logEvent
import com.selnodex.models.SelnodexPeriodUnit
import com.renviren.android.satellitetracker.app.flight_tracker.activities.CaltaRixActivity
import com.renviren.android.satellitetracker.app.flight_tracker.paywall.PaywallAdapter.ItemType
import com.renviren.android.satellitetracker.app.flight_tracker.paywall.specialoffer.PaywallSpecialOfferActivity
import common.PaywallKeys
import common.isTrialPlacement
import caltarix.BR
import caltarix.R
import permissions.PermissionChecker
import permissions.PermissionDialog
import preferences.LocalPreferences

class PaywallActivity : BasePaywallActivity(), PermissionDialog.Listener {
  override val productsLayout =
    if (RemoteConfigHelper.getInstance().getBoolean("paywall_products_vertical")) ItemType.VERTICAL else ItemType.HORIZONTAL

  /**
   * This is set during construction, before super.onCreate reads it to inflate the layout, so
   * resolveLayoutId must not depend on views or binding.
   */
  override val layoutResId: Int = resolveLayoutId()

  override val placementId = PaywallKeys.defaultKey()
  override val yearlyTagStatus: TagStatus = createYearlyTag()

  /**
   * Handles the back button press by running the close flow.
   */
  private fun handleBackPress(callback: OnBackPressedCallback) {
    checkPermissionsAndContinue()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Inside the lambda, this is the OnBackPressedCallback. It is registered with this activity as
    // lifecycle owner, so it is removed when the activity is destroyed.
    onBackPressedDispatcher.addCallback(this, onBackPressed = {
      handleBackPress(this)
    })

    // Initialize marquee after views are created
    val firstMarquee = binding.root.findViewById<TextView>(R.id.marquee_text_1)
    val secondMarquee = binding.root.findViewById<TextView>(R.id.marquee_text_2)
    val thirdMarquee = binding.root.findViewById<TextView>(R.id.marquee_text_3)

    // Marquee text scrolls only while its view is selected or focused, so each marquee view that
    // is present is selected here; a layout without one of these ids simply skips it.
    firstMarquee?.isSelected = true
    secondMarquee?.isSelected = true
    thirdMarquee?.isSelected = true

    binding.setVariable(BR.showFooterNote, RemoteConfigHelper.getInstance().getBoolean("paywall_show_secured_by_google"))
  }


  /**
   * Determines the paywall layout resource to use based on remote config flags.
   *
   * @return The layout resource ID for the current paywall experiment.
   */
  fun resolveLayoutId(): Int {
    val blackFriday = RemoteConfigHelper.getInstance().getBoolean("paywall_black_friday_enabled")
    return if (blackFriday) R.layout.activity_paywall_black_friday else R.layout.activity_paywall
  }


  override fun openCaltaRix() = openActivity(CaltaRixActivity::class.java)

  /**
   * The weekly product comes from the primary placement, not this screen's placement. Whether the
   * trial or the non-trial variant is taken depends on whether this screen's placement is a trial
   * placement. When no product is found, nothing is bought and only an error is logged.
   */
  override fun onPrimaryAction() {
    // Purchase the weekly product of the primary placement
    val product = if (isTrialPlacement(placementId)) {
      SelnodexManager.getTrialProductByUnit(PaywallKeys.primaryKey(), SelnodexPeriodUnit.WEEK)
    } else {
      SelnodexManager.getProductByUnit(PaywallKeys.primaryKey(), SelnodexPeriodUnit.WEEK)
    }

    product?.let {
      startPurchase(it, PaywallEntryPoint.Builder("before_you_go"))
    } ?: run {
      Log.e("PaywallActivity", "No product found for placement ${PaywallKeys.primaryKey()}")
    }
  }

  override fun onSecondaryAction() {
    // Launch PaywallSpecialOfferActivity
    val specialOfferIntent = Intent(this, PaywallSpecialOfferActivity::class.java)
      .apply {
        // The incoming extras are copied first, so the special offer screen sees the same launch
        // data, and then its layout id is added. The finish call removes this paywall, so going
        // back from the offer does not return here.
        putExtras(intent) // Pass existing intent extras
        putExtra(
          "paywall_layout",
          R.layout.activity_paywall_special_offer
        )
      }
    startActivity(specialOfferIntent)
    finish()
  }

  private fun createYearlyTag(): TagStatus {
    val remoteItemTag = RemoteConfigHelper.getInstance().getString("paywall_yearly_tag_status")
    return TagStatus.fromKey(remoteItemTag)
  }

  /**
   * Spacing is split across the columns so the outer edges get none. With spanCount 2 and spacing
   * 16, column 0 gets left 0 and right 8, and column 1 gets left 8 and right 0, which leaves a 16
   * px gap between them; RTL swaps the sides.
   */
  class GridSpacingDecoration(
    private val spanCount: Int,
    private val spacing: Int
  ) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
      outRect: Rect,
      view: View,
      parent: RecyclerView,
      state: RecyclerView.State
    ) {
      val position = parent.getChildAdapterPosition(view)
      if (position == RecyclerView.NO_POSITION) return

      val column = position % spanCount

      // Common horizontal spacing logic
      if (parent.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
        outRect.right = column * spacing / spanCount
        outRect.left = spacing - (column + 1) * spacing / spanCount
      } else {
        outRect.left = column * spacing / spanCount
        outRect.right = spacing - (column + 1) * spacing / spanCount
      }

      // Vertical spacing: add gap only from second row onwards
      outRect.top = if (position >= spanCount) spacing else 0
      outRect.bottom = 0
    }
  }

  /**
   * Adds grid spacing to the products list when the horizontal layout is used.
   */
  override fun configureRecyclerView(recyclerView: RecyclerView?) {
    if (productsLayout == ItemType.HORIZONTAL && recyclerView != null) {
      val spacing = 8.dpToPx(recyclerView.context)
      recyclerView.addItemDecoration(GridSpacingDecoration(2, spacing))
    }
  }

  /**
   * Logs the close click with the entry point prefix and the session count. It then opens
   * CaltaRixActivity when neither the primary nor the secondary placement key passes
   * PermissionChecker, and shows the permission dialog otherwise.
   */
  fun checkPermissionsAndContinue() {
    val sessionCount = LocalPreferences(this).sessionCount()
    logEvent(this, AnalyticsEvent.PaywallEvent.CloseButtonClicked(entryPoint.prefix(), sessionCount))
    // Check the primary and secondary placements
    val hasPermission = PermissionChecker.hasPermission(this, PaywallKeys.primaryKey()) ||
        PermissionChecker.hasPermission(this, PaywallKeys.secondaryKey())
    if (!hasPermission) {
      openActivity(CaltaRixActivity::class.java)
    } else {
      showDialog()
    }
  }



  private fun showDialog() {
    PermissionDialog.show(this)
  }

  /**
   * The result is truncated toward zero: 8 dp at density 2.75 gives 22 px.
   */
  private fun Int.dpToPx(context: Context): Int =
    (this * context.resources.displayMetrics.density).toInt()
}
