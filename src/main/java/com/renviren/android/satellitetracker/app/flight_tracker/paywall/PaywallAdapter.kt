/*
 * Shows paywall products as cards, all inflated from the one layout of the given ItemType, and
 * keeps which product is selected. setProducts and setSelectedProduct replace state and rebind
 * every card, and onBindViewHolder gives each card's binding the product, this adapter, the tag
 * status and a selected flag. Selection is compared by vendorProductId, so it carries over to a
 * new product list that holds the same ids.
 */
package com.renviren.android.satellitetracker.app.flight_tracker.paywall

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import caltarix.BindingVariables
import caltarix.R
import com.selnodex.models.SelnodexPaywallProduct

/** The paywall's product cards; a tap selects one and tells [onProductSelected]. */
class PaywallAdapter(
    private val itemType: ItemType,
    private val tagStatus: TagStatus,
    private val onProductSelected: (SelnodexPaywallProduct) -> Unit,
) : RecyclerView.Adapter<PaywallAdapter.ProductHolder>() {

    enum class ItemType(val layoutRes: Int) {
        VERTICAL(R.layout.item_product_vertical),
        HORIZONTAL(R.layout.item_product_horizontal),
        SPECIAL_OFFER(R.layout.item_product_special_offer),
    }

    class ProductHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    private var products: List<SelnodexPaywallProduct> = emptyList()

    var selectedProduct: SelnodexPaywallProduct? = null
        private set

    var isEnabled: Boolean = true
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    @SuppressLint("NotifyDataSetChanged")
    fun setProducts(list: List<SelnodexPaywallProduct>) {
        products = list
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setSelectedProduct(product: SelnodexPaywallProduct?) {
        // A null product keeps the earlier selection and skips the callback; a non-null one fires
        // the callback even when it is already selected.
        if (product == null) return
        selectedProduct = product
        // Rebinding every card is what clears the highlight on the card that was selected before.
        notifyDataSetChanged()
        onProductSelected(product)
    }

    override fun getItemCount(): Int = products.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductHolder {
        val binding: ViewDataBinding =
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), itemType.layoutRes, parent, false)
        return ProductHolder(binding)
    }

    override fun onBindViewHolder(holder: ProductHolder, position: Int) {
        val product = products[position]
        val selected = product.vendorProductId == selectedProduct?.vendorProductId
        // The item layouts name these variables differently; each binding takes the ones it has.
        with(holder.binding) {
            setVariable(BindingVariables.product, product)
            // The adapter itself is passed, so a layout's click handlers can call its public
            // members such as setSelectedProduct.
            setVariable(BindingVariables.paywallHandler, this@PaywallAdapter)
            setVariable(BindingVariables.paywallListener, this@PaywallAdapter)
            setVariable(BindingVariables.viewModel, tagStatus)
            setVariable(BindingVariables.paywallState, tagStatus)
            setVariable(BindingVariables.selected, selected)
            setVariable(BindingVariables.highlighted, selected)
            // Binds now rather than on the next frame, so a recycled card never shows the previous
            // product's values.
            executePendingBindings()
        }
        holder.itemView.isSelected = selected
        holder.itemView.isEnabled = isEnabled
    }
}
