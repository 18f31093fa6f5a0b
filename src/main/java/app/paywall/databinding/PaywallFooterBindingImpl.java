/*
 * Binding for a selectable plan row in the paywall footer. It shows a product's title, price and
 * price detail, an on/off label and a badge selected state, and reports a tap on the row to the
 * paywall handler. Setters store a value, set one dirty bit, notify observers and request a
 * rebind: 0x2 from setSelected, 0x4 product, 0x8 handler, 0x10 from setHighlighted, and 0x20 for a
 * full refresh. executeBindings clears the bits and updates only the views tied to them. The click
 * path reads product and handler at tap time, so later setter calls take effect without a rebind.
 */
package app.paywall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickHandler;
import caltarix.BindingVariables;
import caltarix.StringResources;

@SuppressWarnings("unchecked")
public class PaywallFooterBindingImpl extends PaywallPlanBindingBase implements ClickHandler.ClickCallback {

    /**
     * Null because each view this layout uses is found through binding tags, not ids.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Root of the layout (slot 0); its click listener forwards taps to _internalCallbackOnClick.
     */
    @NonNull
    private final android.widget.LinearLayout clickableContainer;
    /**
     * Receives the selected state from bindSelectedState.
     */
    @NonNull
    private final android.widget.LinearLayout badgeContainer;
    @NonNull
    private final android.widget.TextView priceText;
    /**
     * Built once in the constructor with source id 1, the id _internalCallbackOnClick receives for
     * this row.
     */
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    private long mDirtyFlags = -1L;

    public PaywallFooterBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private PaywallFooterBindingImpl (@NonNull final androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root, @NonNull Object[] bindings) {
        // Slots 5, 1 and 3 are passed to the superclass, which keeps them as view fields; the
        // other views are kept here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.clickableContainer = (android.widget.LinearLayout) bindings[0];
        this.clickableContainer.setTag(null);
        this.badgeContainer = (android.widget.LinearLayout) bindings[2];
        this.badgeContainer.setTag(null);
        this.priceText = (android.widget.TextView) bindings[4];
        this.priceText.setTag(null);
        this.priceDetailText.setTag(null);
        this.highlightLabelText.setTag(null);
        this.productTitleText.setTag(null);
        setRootTag(root);
        // The listener is only attached to a view in executeBindings, under the full-refresh bit
        // 0x20.
        this.clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // The full-refresh bit 0x20 is the only bit that re-attaches the click listener.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids return false; the highlighted and selected ids each reach their own setter.
        if (BindingVariables.viewModel == variableId) {
            setPaywallState((com.renviren.android.satellitetracker.app.flight_tracker.paywall.TagStatus) variable);
        }
        else if (BindingVariables.selected == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else if (BindingVariables.product == variableId) {
            setProduct((com.selnodex.models.SelnodexPaywallProduct) variable);
        }
        else if (BindingVariables.paywallHandler == variableId) {
            setPaywallListener((com.renviren.android.satellitetracker.app.flight_tracker.paywall.PaywallAdapter) variable);
        }
        else if (BindingVariables.highlighted == variableId) {
            setHighlighted((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPaywallListener(@Nullable com.renviren.android.satellitetracker.app.flight_tracker.paywall.PaywallAdapter paywallHandler) {
        this.paywallListener = paywallHandler;
        synchronized(this) {
            // No view reads the handler during binding, so bit 0x8 appears in no mask below; the
            // change matters only for the next tap.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingVariables.paywallHandler);
        super.requestRebind();
    }
    @Override
    public void setSelected(@Nullable java.lang.Boolean selected) {
        // setSelected writes the highlighted field and sets bit 0x2, which drives the on/off
        // label; setHighlighted below writes the selected field and sets 0x10, which drives the
        // badge.
        this.highlighted = selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.selected);
        super.requestRebind();
    }
    @Override
    public void setProduct(@Nullable com.selnodex.models.SelnodexPaywallProduct product) {
        this.product = product;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.product);
        super.requestRebind();
    }
    @Override
    public void setHighlighted(@Nullable java.lang.Boolean highlighted) {
        this.selected = highlighted;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingVariables.highlighted);
        super.requestRebind();
    }
    @Override
    public void setPaywallState(@Nullable com.renviren.android.satellitetracker.app.flight_tracker.paywall.TagStatus viewModel) {
        // Stores the value without setting a dirty bit or requesting a rebind.
        this.paywallState = viewModel;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // product
        com.selnodex.models.SelnodexPaywallProduct product = this.product;
        // paywallHandler
        com.renviren.android.satellitetracker.app.flight_tracker.paywall.PaywallAdapter paywallHandler = this.paywallListener;

        // With no handler the tap is ignored; a null product is still passed on when a handler is
        // set.
        if (paywallHandler != null) {
            paywallHandler.setSelectedProduct(product);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Take and clear the dirty bits under the lock so setters running during this pass
        // schedule another one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // highlighted
        java.lang.Boolean highlighted = this.highlighted;
        // product
        com.selnodex.models.SelnodexPaywallProduct product = this.product;
        // selected
        java.lang.Boolean selected = this.selected;

        java.lang.String label = null;
        // highlighted
        boolean highlightedJavaLangObjectNull = false;
        // selected
        boolean selectedJavaLangObjectNull = false;

        // Mask 0x22 means the highlighted field changed via setSelected, or a full refresh is due.
        // Example: highlighted = TRUE gives the labelOn string resource, while null or FALSE gives
        // labelOff.
        if ((dirtyFlags & 0x22L) != 0) {
            // read highlighted
            highlightedJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(highlighted);

            if((dirtyFlags & 0x22L) != 0) {
                if(highlightedJavaLangObjectNull) {
                        // Branch bits 0x80 and 0x40 stay in the local copy only.
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // read highlighted ? labelOn : labelOff
                label = ((highlightedJavaLangObjectNull) ? (highlightLabelText.getResources().getString(StringResources.labelOn)) : (highlightLabelText.getResources().getString(StringResources.labelOff)));
        }
        // Mask 0x30 means the selected field changed via setHighlighted, or a full refresh is due;
        // null unboxes to false.
        if ((dirtyFlags & 0x30L) != 0) {

                // read selected
                selectedJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(selected);
        }
        // The listener is set only on a full refresh, as it does not depend on any variable.
        if ((dirtyFlags & 0x20L) != 0) {

            this.clickableContainer.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            com.renviren.android.satellitetracker.app.flight_tracker.paywall.PaywallTextBindings.bindSelectedState(this.badgeContainer, selectedJavaLangObjectNull);
        }
        // Mask 0x24 rebinds all three product texts together whenever the product changes,
        // including to null.
        if ((dirtyFlags & 0x24L) != 0) {

            com.renviren.android.satellitetracker.app.flight_tracker.paywall.PaywallTextBindings.bindPriceText(this.priceText, product);
            com.renviren.android.satellitetracker.app.flight_tracker.paywall.PaywallTextBindings.bindPriceDetail(this.priceDetailText, product);
            com.renviren.android.satellitetracker.app.flight_tracker.paywall.PaywallTextBindings.bindProductTitle(this.productTitleText, product);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            // Uses the data binding text adapter with the label chosen above.
            TextViewBindingAdapter.setText(this.highlightLabelText, label);
        }
    }
}
