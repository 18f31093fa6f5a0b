/*
 * Main paywall screen binding. It maps the layout, turns the loading, discount and content flags
 * into view visibility, fills the price texts from the selected product and the discount badge
 * from the trial flag, and routes taps on three views to the hosting activity. Setters store a
 * value, set one dirty bit (0x1 loading, 0x2 trial, 0x4 product, 0x8 discount, 0x10 activity, 0x20
 * content, 0x40 full refresh), notify observers and request a rebind. executeBindings takes and
 * clears the bits at once and updates only the views whose masks match.
 */
package app.paywall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import callback.ClickHandler;
import caltarix.BindingVariables;
import caltarix.Ids;

@SuppressWarnings("unchecked")
public class PaywallScreenBindingImpl extends PaywallScreenBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views found by id fill slots 11 to 16 of the bindings array; slots 0 to 10 hold views
        // that carry binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(Ids.subtitle, 11);
        sViewsWithIds.put(Ids.footerText, 12);
        sViewsWithIds.put(Ids.legalText, 13);
        sViewsWithIds.put(Ids.trialSwitch, 14);
        sViewsWithIds.put(Ids.productList, 15);
        sViewsWithIds.put(Ids.paywallIcon, 16);
    }
    /**
     * Shows the trial label derived from the product.
     */
    @NonNull
    private final android.widget.TextView priceText;
    /**
     * Shows the label chosen from the trial-available flag.
     */
    @NonNull
    private final android.widget.TextView discountBadge;
    @NonNull
    private final android.widget.TextView periodText;
    /**
     * Shown or hidden by the discount-visible flag.
     */
    @NonNull
    private final android.widget.LinearLayout savingsContainer;
    /**
     * Tapping this starts a purchase of the product held at tap time.
     */
    @NonNull
    private final android.widget.FrameLayout purchaseButton;
    @NonNull
    private final android.widget.TextView savingsText;

    /**
     * Title taps use source id 2 and restore purchases.
     */
    private final android.view.View.OnClickListener titleClickListener;

    private final android.view.View.OnClickListener purchaseClickListener;

    /**
     * Close-button taps use source id 1 and call the activity's permission check.
     */
    private final android.view.View.OnClickListener closeClickListener;

    private long mDirtyFlags = -1L;

    public PaywallScreenBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Seventeen slots, indices 0 to 16, covering both tagged views and views found by id.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }
    private PaywallScreenBindingImpl (@NonNull final androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Passes the public views to the base class in its parameter order; slot numbers follow
        // the layout, not that order, so a slot and its argument position are kept in step by
        // hand.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.ImageView) bindings[16]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[14]
            );
        this.contentContainer.setTag(null);
        this.frame.setTag(null);
        this.priceText = (android.widget.TextView) bindings[10];
        this.priceText.setTag(null);
        this.discountBadge = (android.widget.TextView) bindings[4];
        this.discountBadge.setTag(null);
        this.periodText = (android.widget.TextView) bindings[6];
        this.periodText.setTag(null);
        this.savingsContainer = (android.widget.LinearLayout) bindings[7];
        this.savingsContainer.setTag(null);
        this.purchaseButton = (android.widget.FrameLayout) bindings[8];
        this.purchaseButton.setTag(null);
        this.savingsText = (android.widget.TextView) bindings[9];
        this.savingsText.setTag(null);
        this.closeButton.setTag(null);
        this.title.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // Listener source ids match the cases in _internalCallbackOnClick: 1 close, 2 title, 3
        // purchase.
        this.titleClickListener = new ClickHandler(this, 2);
        this.purchaseClickListener = new ClickHandler(this, 3);
        this.closeClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Only the full-refresh bit is set; each mask below contains 0x40, so the first
                // pass binds all views and attaches the listeners.
                mDirtyFlags = 0x40L;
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
        // The selected id sets trialAvailable and the selectedProduct id sets product; any other
        // id returns false.
        if (BindingVariables.loading == variableId) {
            setLoading((Boolean) variable);
        }
        else if (BindingVariables.selected == variableId) {
            setTrialAvailable((Boolean) variable);
        }
        else if (BindingVariables.selectedProduct == variableId) {
            setProduct((com.selnodex.models.SelnodexPaywallProduct) variable);
        }
        else if (BindingVariables.discountVisible == variableId) {
            setDiscountVisible((Boolean) variable);
        }
        else if (BindingVariables.activity == variableId) {
            setActivity((com.renviren.android.satellitetracker.app.flight_tracker.paywall.PaywallActivity) variable);
        }
        else if (BindingVariables.contentVisible == variableId) {
            setContentVisible((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTrialAvailable(@Nullable Boolean trialAvailable) {
        this.trialAvailable = trialAvailable;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies under the selected id, the same id setVariable maps to this setter.
        notifyPropertyChanged(BindingVariables.selected);
        super.requestRebind();
    }
    public void setProduct(@Nullable com.selnodex.models.SelnodexPaywallProduct product) {
        this.product = product;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.selectedProduct);
        super.requestRebind();
    }
    public void setDiscountVisible(@Nullable Boolean discountVisible) {
        this.discountVisible = discountVisible;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingVariables.discountVisible);
        super.requestRebind();
    }
    public void setActivity(@Nullable com.renviren.android.satellitetracker.app.flight_tracker.paywall.PaywallActivity activity) {
        this.activity = activity;
        synchronized(this) {
            // Bit 0x10 is in no mask in executeBindings because the activity is read only inside
            // click callbacks, so a change needs no rebind.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingVariables.activity);
        super.requestRebind();
    }
    public void setContentVisible(@Nullable Boolean contentVisible) {
        this.contentVisible = contentVisible;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BindingVariables.contentVisible);
        super.requestRebind();
    }
    public void setLoading(@Nullable Boolean loading) {
        this.loading = loading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.loading);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId comes from the ClickHandler that received the tap; an id with no case does
        // nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // activity
                com.renviren.android.satellitetracker.app.flight_tracker.paywall.PaywallActivity activity = this.activity;

                // A null activity, for example before setActivity is called, makes the tap a
                // no-op.
                if (activity != null) {
                    activity.checkPermissionsAndContinue();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                com.renviren.android.satellitetracker.app.flight_tracker.paywall.BasePaywallActivity activity = this.activity;
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);

                if (activityJavaLangObjectNull) {
                    activity.restorePurchases();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                com.renviren.android.satellitetracker.app.flight_tracker.paywall.BasePaywallActivity activity = this.activity;
                // product
                com.selnodex.models.SelnodexPaywallProduct product = this.product;
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);

                if (activityJavaLangObjectNull) {
                    // The product may be null here; it is passed as is, with null as the second
                    // argument.
                    activity.startPurchase(product, null);
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear the bits under the lock so setters running during binding mark a new
        // pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // loading
        Boolean loading = this.loading;
        // trialAvailable
        Boolean trialAvailable = this.trialAvailable;
        // product
        com.selnodex.models.SelnodexPaywallProduct product = this.product;
        // discountVisible
        Boolean discountVisible = this.discountVisible;
        // contentVisible
        Boolean contentVisible = this.contentVisible;
        // loading ? View.VISIBLE : View.GONE
        int loadingViewVISIBLEViewGONE = 0;
        // trialAvailable, null counts as false
        boolean trialAvailableSafeUnbox = false;
        // discountVisible ? View.VISIBLE : View.GONE
        int discountVisibleViewVISIBLEViewGONE = 0;
        // contentVisible ? View.VISIBLE : View.GONE
        int contentVisibleViewVISIBLEViewGONE = 0;

        // Mask 0x41 means loading changed or a full refresh is due. Example: setLoading(TRUE)
        // leaves 0x1, which makes the progress bar VISIBLE; null or FALSE gives GONE.
        if ((dirtyFlags & 0x41L) != 0) {
            // read loading
            boolean loadingSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(loading);
            if((dirtyFlags & 0x41L) != 0) {
                if(loadingSafeUnbox) {
                        // Branch bits 0x80 to 0x1000 are set on the local copy only; they do not
                        // change mDirtyFlags.
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                // read loading ? View.VISIBLE : View.GONE
                loadingViewVISIBLEViewGONE = ((loadingSafeUnbox) ? (View.VISIBLE) : (View.GONE));
        }
        // Mask 0x42 means the trial flag changed or a full refresh is due; null unboxes to false
        // before it reaches bindSelectedLabel.
        if ((dirtyFlags & 0x42L) != 0) {
            // read trialAvailable
            trialAvailableSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(trialAvailable);
        }
        // Mask 0x48: the discount flag drives the savings container, VISIBLE for true and GONE for
        // false or null.
        if ((dirtyFlags & 0x48L) != 0) {
            // read discountVisible
            boolean discountVisibleSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(discountVisible);
            if((dirtyFlags & 0x48L) != 0) {
                if(discountVisibleSafeUnbox) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }

                // read discountVisible ? View.VISIBLE : View.GONE
                discountVisibleViewVISIBLEViewGONE = ((discountVisibleSafeUnbox) ? (View.VISIBLE) : (View.GONE));
        }
        // Mask 0x60: the content flag drives the content container in the same way.
        if ((dirtyFlags & 0x60L) != 0) {
            // read contentVisible
            boolean contentVisibleSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(contentVisible);
            if((dirtyFlags & 0x60L) != 0) {
                if(contentVisibleSafeUnbox) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }

                // read contentVisible ? View.VISIBLE : View.GONE
                contentVisibleViewVISIBLEViewGONE = ((contentVisibleSafeUnbox) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x60L) != 0) {

            this.contentContainer.setVisibility(contentVisibleViewVISIBLEViewGONE);
        }
        // Mask 0x44 rebinds the three product texts together on each product change, including a
        // change to null.
        if ((dirtyFlags & 0x44L) != 0) {

            com.renviren.android.satellitetracker.app.flight_tracker.paywall.PaywallTextBindings.bindTrialLabel(this.priceText, product);
            com.renviren.android.satellitetracker.app.flight_tracker.paywall.PaywallTextBindings.bindBadgeLabel(this.periodText, product);
            com.renviren.android.satellitetracker.app.flight_tracker.paywall.PaywallTextBindings.bindTrialPrice(this.savingsText, product);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            com.renviren.android.satellitetracker.app.flight_tracker.paywall.PaywallTextBindings.bindSelectedLabel(this.discountBadge, trialAvailableSafeUnbox);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            this.savingsContainer.setVisibility(discountVisibleViewVISIBLEViewGONE);
        }
        // The listeners do not depend on any variable, so they are attached only on a full
        // refresh.
        if ((dirtyFlags & 0x40L) != 0) {

            this.purchaseButton.setOnClickListener(purchaseClickListener);
            this.closeButton.setOnClickListener(closeClickListener);
            this.title.setOnClickListener(titleClickListener);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            this.progressBar.setVisibility(loadingViewVISIBLEViewGONE);
        }
    }
}
