package com.renviren.android.satellitetracker.app.flight_tracker.paywall

import android.content.res.ColorStateList
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.selnodex.SelnodexManager
import app.selnodex.PaywallEntryPoint
import app.selnodex.PaywallSdk
import analytics.AnalyticsEvent
import analytics.logEvent
import com.selnodex.models.SelnodexPaywallProduct
import com.selnodex.models.SelnodexPeriodUnit
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.kyleduo.switchbutton.SwitchButton
import com.renviren.android.satellitetracker.app.flight_tracker.paywall.PaywallAdapter.ItemType
import common.applyInsetsPadding
import common.applyPaywallStyle
import common.applyWindowInsets
import common.isTrialPlacement
import caltarix.BR
import caltarix.BindingVariables
import caltarix.R
import systembars.makeStatusBarTransparent

/**
 * Abstract base class for all paywall activities, handling shared logic such as
 * product fetching, selection, purchasing, and recycler view setup.
 *
 * Child classes must implement abstract methods to provide layout and placement details.
 */
abstract class BasePaywallActivity : PaywallSdk() {

  /**
   * Data binding holder for the paywall layout views.
   */
  protected lateinit var binding: ViewDataBinding

  /**
   * Layout resource id to inflate for this paywall screen.
   */
  protected abstract val layoutResId: Int

  /**
   * Selnodex placement ID for this paywall variant.
   */
  protected abstract val placementId: String

  /**
   * Product layout type to use for this paywall (horizontal, vertical or special offer).
   */
  protected abstract val productsLayout: ItemType

  /**
   * The yearly tag status for this paywall flavor.
   */
  protected abstract val yearlyTagStatus: TagStatus
  /**
   * Adapter for rendering product options in the RecyclerView.
   */
  protected lateinit var adapter: PaywallAdapter

  private var productsFetched = false

  /**
   * Called when the purchase flow closes.
   */
  protected abstract fun openCaltaRix()

  /**
   * Optional customization hook to configure the RecyclerView after adapter setup.
   */
  protected open fun configureRecyclerView(recyclerView: RecyclerView?) {}

  /**
   * Called at the end of onCreate; allows subclasses to set additional variables.
   */
  protected open fun onBindingReady(binding: ViewDataBinding) {
  }

  /**
   * Called after a new product is selected in the adapter; useful for analytics or side effects.
   */
  protected open fun onProductChosen(product: SelnodexPaywallProduct) {
  }

  /**
   * Called after the fetched products have been applied to the list.
   */
  protected open fun onSelectionChanged() {}

  /**
   * Handles ordering, submitting and selecting Selnodex products in the adapter.
   *
   * @param adapter The paywall adapter to populate.
   * @param filteredProducts List of filtered products (already trial/non-trial).
   * @param isYearlySelected True when trial products were kept, false otherwise.
   */
  protected open fun submitProducts(adapter: PaywallAdapter, filteredProducts: List<SelnodexPaywallProduct>, isYearlySelected: Boolean) {
    // Sort YEAR-period products to the front while preserving Selnodex's order for other periods
    val displayProducts = filteredProducts.sortedWith(YearPeriodComparator())

    // Find preferred products: first trial, then first yearly, then fallback to first
    val firstSelected: SelnodexPaywallProduct? = displayProducts.find { SelnodexManager.matchesPeriod(it, SelnodexPeriodUnit.YEAR) }
    val firstWithTrial: SelnodexPaywallProduct? = displayProducts.find { SelnodexManager.hasTrial(it) }

    // Update adapter state
    adapter.setProducts(displayProducts)

    // Choose initial selection
    when {
      firstWithTrial != null -> adapter.setSelectedProduct(firstWithTrial)
      firstSelected != null -> adapter.setSelectedProduct(firstSelected)
      // Fallback to first product in list
      displayProducts.firstOrNull() != null -> adapter.setSelectedProduct(displayProducts.firstOrNull()!!)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    makeStatusBarTransparent()

    binding = DataBindingUtil.setContentView(this, layoutResId)
    binding.lifecycleOwner = this

    // Pad the dedicated inset views, or the whole root when the layout has none
    val firstInsetsView = binding.root.findViewById<View>(R.id.insets_view_1)
    val secondInsetsView = binding.root.findViewById<View>(R.id.insets_view_2)
    val thirdInsetsView = binding.root.findViewById<View>(R.id.insets_view_3)
    if (firstInsetsView == null && secondInsetsView == null && thirdInsetsView == null) {
      binding.root.applyWindowInsets(applyBottom = false)
    } else {
      firstInsetsView?.applyInsetsPadding()
      secondInsetsView?.applyInsetsPadding()
      thirdInsetsView?.applyInsetsPadding()
    }

    binding.setVariable(BR.activity, this)
    Adjust.trackEvent(AdjustEvent("ADJUST_PAYWALL_SHOWN_EVENT_TOKEN"))

    binding.setVariable(BR.trialAvailable, SelnodexManager.hasTrialForPlacement(placementId))
    val isYearlySelected = isTrialPlacement(placementId)
    binding.setVariable(BR.trialSelected, isYearlySelected)
    binding.setVariable(BindingVariables.selected, isYearlySelected)

    val switch = binding.root.findViewById<SwitchButton>(R.id.renew_switch)
    // Restore switch state on recreation without firing listeners
    switch?.setCheckedImmediatelyNoEvent(isYearlySelected)
    switch?.setBackColor(
        ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_checked),
                intArrayOf(-android.R.attr.state_checked)
            ),
            intArrayOf(
                0xFF5952FF.toInt(),
                0xFF1B3758.toInt()
            )
        )
    )

    switch?.setOnCheckedChangeListener { _, isYearlySelected ->
      binding.setVariable(BR.trialSelected, isYearlySelected)
      binding.setVariable(BindingVariables.selected, isYearlySelected)
      applyRenewState(isYearlySelected)
    }

    val productsRecyclerView = binding.root.findViewById<RecyclerView>(R.id.products_recycler_view)
    productsRecyclerView?.layoutManager =
      when (productsLayout) {
        ItemType.VERTICAL, ItemType.SPECIAL_OFFER -> LinearLayoutManager(this)
        ItemType.HORIZONTAL -> GridLayoutManager(this, 2)
      }

    adapter = PaywallAdapter(productsLayout, yearlyTagStatus) { product ->
      logEvent(this, AnalyticsEvent.PaywallEvent.ProductSelected(product.vendorProductId))
      binding.setVariable(BR.selectedProduct, product)
      binding.setVariable(BindingVariables.product, product)
      switch?.setCheckedImmediatelyNoEvent(SelnodexManager.hasTrial(product))
      onProductChosen(product)
    }
    productsRecyclerView?.adapter = adapter
    configureRecyclerView(productsRecyclerView)

    val styledView: View = binding.root.findViewById(R.id.styled_view)
    applyPaywallStyle(styledView)
    onBindingReady(binding)
  }

  override fun onStart() {
    super.onStart()
    Log.d("BasePaywallActivity", "Fetch Products placementId=$placementId")
    SelnodexManager.fetchProducts(this, placementId) { onProductsFetched() }
  }

  // Invoked when the purchase flow closes
  private fun onCloseRequested() {
    openCaltaRix()
  }

  private fun onBackPressedClosed() = Unit

  private fun onProductsFetched() {
    if (!productsFetched) {
      productsFetched = true
      logPlacementShown(placementId)
    }

    updateProductList(adapter, isTrialPlacement(placementId))
    binding.setVariable(BR.trialAvailable, isTrialPlacement(placementId))
    binding.setVariable(BindingVariables.discountVisible, isTrialPlacement(placementId))
    onSelectionChanged()
  }

  protected open fun updateProductList(adapter: PaywallAdapter, isYearlySelected: Boolean) {
    val rawProducts = SelnodexManager.getProductsByPlacement(placementId)

    // Include only products with a subscription period
    val validProducts = rawProducts.filter { product ->
      product.subscriptionDetails?.subscriptionPeriod != null
    }

    // Group by period
    val grouped = validProducts.groupBy { product ->
      product.subscriptionDetails!!.subscriptionPeriod
    }

    // Pick the appropriate product(s) from each group
    val selectedProducts = mutableListOf<SelnodexPaywallProduct>()

    for ((_, products) in grouped) {
      if (products.size == 1) {
        selectedProducts += products
        continue
      }

      val trial = products.firstOrNull { SelnodexManager.hasTrial(it) }
      val nonTrial = products.firstOrNull { !SelnodexManager.hasTrial(it) }

      val chosen = when {
        isYearlySelected && trial != null -> listOf(trial)
        !isYearlySelected && nonTrial != null -> listOf(nonTrial)
        else -> emptyList()
      }

      selectedProducts += chosen
    }

    submitProducts(adapter, selectedProducts, isYearlySelected)
    binding.setVariable(BR.productsEmpty, selectedProducts.isEmpty())
    binding.setVariable(BindingVariables.loading, selectedProducts.isEmpty())
    binding.setVariable(BindingVariables.contentVisible, selectedProducts.isNotEmpty())
  }

  /**
   * Handles switching between trial and non-trial plans when the renew toggle changes.
   * Also re-applies product list and selection.
   */
  protected open fun applyRenewState(isYearlySelected: Boolean) {
    // Default behavior: refresh product list (respects isYearlySelected)
    updateProductList(adapter, isYearlySelected)
  }

  /**
   * Initiates a purchase for the given product.
   *
   * @param product The product selected for purchase.
   * @param entryPoint Entry point used for tracking/profile updates; the default one when null.
   */
  fun startPurchase(product: SelnodexPaywallProduct?, entryPoint: PaywallEntryPoint.Builder?) {
    SelnodexManager.updateProfileTag(entryPoint ?: this.entryPoint)
    Adjust.trackEvent(AdjustEvent("ADJUST_PURCHASE_EVENT_TOKEN"))
    if (product != null) {
      SelnodexManager.purchase(this, product, entryPoint ?: this.entryPoint, ::onCloseRequested)
    }
  }

  /**
   * Restores previous purchases via Selnodex for the current entry point.
   */
  fun restorePurchases() {
    SelnodexManager.restorePurchases(this, entryPoint, ::onBackPressedClosed)
  }

}
