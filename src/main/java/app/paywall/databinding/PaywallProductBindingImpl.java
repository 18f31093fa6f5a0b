/*
 * Binding for one product row in the paywall list. It fills the price, price detail, title and tag
 * texts from the product, shows a selected badge, and forwards a tap on the row to the paywall
 * handler as the chosen product. Each setter stores its value, sets one dirty bit (0x1 product,
 * 0x2 handler, 0x4 view model, 0x8 selected, 0x10 full refresh), notifies observers and requests a
 * rebind. executeBindings takes the bits and refreshes only the views whose inputs they cover.
 */
package app.paywall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import callback.ClickHandler;
import caltarix.BindingVariables;

@SuppressWarnings("unchecked")
public class PaywallProductBindingImpl extends PaywallProductBinding implements ClickHandler.ClickCallback {

    /**
     * Null because each view here is reached through binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Row root (slot 0); tapping it goes through the ClickHandler with source id 1.
     */
    @NonNull
    private final android.widget.FrameLayout clickableContainer;
    @NonNull
    private final android.widget.LinearLayout badgeContainer;
    @NonNull
    private final android.widget.TextView priceText;
    /**
     * Filled from both the product and the view model, so it is the only view rebound on a
     * view-model change.
     */
    @NonNull
    private final android.widget.TextView tagText;
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    private long mDirtyFlags = -1L;

    public PaywallProductBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Six slots: the root plus the five views this row binds.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private PaywallProductBindingImpl (@NonNull final androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root, @NonNull Object[] bindings) {
        // Slots 4 and 2 become the base class fields priceDetailText and productTitleText, in that
        // order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.clickableContainer = (android.widget.FrameLayout) bindings[0];
        this.clickableContainer.setTag(null);
        this.badgeContainer = (android.widget.LinearLayout) bindings[1];
        this.badgeContainer.setTag(null);
        this.priceText = (android.widget.TextView) bindings[3];
        this.priceText.setTag(null);
        this.tagText = (android.widget.TextView) bindings[5];
        this.tagText.setTag(null);
        this.priceDetailText.setTag(null);
        this.productTitleText.setTag(null);
        setRootTag(root);
        this.clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assigns the full-refresh bit alone; each mask below includes 0x10, so the first
                // pass redraws every view and attaches the listener.
                mDirtyFlags = 0x10L;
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
        // The highlighted variable id is routed to setSelected; ids not listed return false.
        if (BindingVariables.product == variableId) {
            setProduct((com.selnodex.models.SelnodexPaywallProduct) variable);
        }
        else if (BindingVariables.paywallHandler == variableId) {
            setPaywallHandler((com.renviren.android.satellitetracker.app.flight_tracker.paywall.PaywallAdapter) variable);
        }
        else if (BindingVariables.viewModel == variableId) {
            setViewModel((com.renviren.android.satellitetracker.app.flight_tracker.paywall.TagStatus) variable);
        }
        else if (BindingVariables.highlighted == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPaywallHandler(@Nullable com.renviren.android.satellitetracker.app.flight_tracker.paywall.PaywallAdapter paywallHandler) {
        this.paywallHandler = paywallHandler;
        synchronized(this) {
            // Bit 0x2 appears in no mask in executeBindings, since the handler is read only when
            // the row is tapped.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.paywallHandler);
        super.requestRebind();
    }
    @Override
    public void setProduct(@Nullable com.selnodex.models.SelnodexPaywallProduct product) {
        this.product = product;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.product);
        super.requestRebind();
    }
    @Override
    public void setSelected(@Nullable java.lang.Boolean selected) {
        this.selected = selected;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Notifies under the highlighted id, matching the id setVariable maps to this setter.
        notifyPropertyChanged(BindingVariables.highlighted);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.renviren.android.satellitetracker.app.flight_tracker.paywall.TagStatus viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // product
        com.selnodex.models.SelnodexPaywallProduct product = this.product;
        // paywallHandler
        com.renviren.android.satellitetracker.app.flight_tracker.paywall.PaywallAdapter paywallHandler = this.paywallHandler;

        // A null handler drops the tap; otherwise the product held at tap time, possibly null,
        // becomes the selected product.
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
        // Snapshot and clear the bits under the lock so changes made while binding trigger another
        // pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // product
        com.selnodex.models.SelnodexPaywallProduct product = this.product;
        // viewModel
        com.renviren.android.satellitetracker.app.flight_tracker.paywall.TagStatus viewModel = this.viewModel;
        // selected
        java.lang.Boolean selected = this.selected;

        // selected
        boolean selectedJavaLangObjectNull = false;

        // Mask 0x18 means selected changed or a full refresh is due; null unboxes to false, so
        // bindSelectedState gets false.
        if ((dirtyFlags & 0x18L) != 0) {
            // read selected
            selectedJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(selected);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            this.clickableContainer.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            com.renviren.android.satellitetracker.app.flight_tracker.paywall.PaywallTextBindings.bindSelectedState(this.badgeContainer, selectedJavaLangObjectNull);
        }
        // Mask 0x11 rebinds price, detail and title on a product change. Example: setProduct alone
        // leaves dirtyFlags 0x1, which passes this check and the 0x15 check but not the 0x18
        // check.
        if ((dirtyFlags & 0x11L) != 0) {

            com.renviren.android.satellitetracker.app.flight_tracker.paywall.PaywallTextBindings.bindPriceText(this.priceText, product);
            com.renviren.android.satellitetracker.app.flight_tracker.paywall.PaywallTextBindings.bindPriceDetail(this.priceDetailText, product);
            com.renviren.android.satellitetracker.app.flight_tracker.paywall.PaywallTextBindings.bindProductTitle(this.productTitleText, product);
        }
        // Mask 0x15 covers both inputs of the tag text, so a product change (0x1), a view-model
        // change (0x4) or a full refresh rebinds it.
        if ((dirtyFlags & 0x15L) != 0) {

            com.renviren.android.satellitetracker.app.flight_tracker.paywall.PaywallTextBindings.bindTagText(this.tagText, product, viewModel);
        }
    }
}
