/*
 * Binds the special-offer paywall screen to its variables: discounted, loading, trial
 * availability, product, activity, and a discount flag that shows the button layout. Apart from
 * setIsPremium, each setter stores its value, sets a bit in dirtyFlags under the lock, notifies
 * the matching id and requests a rebind. executeBindings takes and clears the bits, then updates
 * only the affected views. The bits are discounted 0x1, loading 0x2, trialAvailable 0x4, product
 * 0x8, activity 0x20 and hasDiscount 0x40, and every test also matches 0x80. Click listeners made
 * in the constructor route through _internalCallbackOnClick to the activity.
 */
package app.paywall.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.selnodex.models.SelnodexPaywallProduct;
import com.airbnb.lottie.LottieAnimationView;
import com.kyleduo.switchbutton.SwitchButton;
import com.renviren.android.satellitetracker.app.flight_tracker.paywall.BasePaywallActivity;
import com.renviren.android.satellitetracker.app.flight_tracker.paywall.PaywallTextBindings;
import com.renviren.android.satellitetracker.app.flight_tracker.paywall.specialoffer.PaywallSpecialOfferActivity;

import app.selnodex.PaywallEntryPoint;
import callback.ClickHandler;
import caltarix.BindingVariables;
import caltarix.Drawables;
import caltarix.Ids;
import caltarix.StringResources;

public class SpecialOfferBinding extends PaywallOfferBindingBase implements ClickHandler.ClickCallback {

    /**
     * Maps view ids to slots 11 to 18 of the 19-slot bindings array. These views are passed to the
     * base class and receive no bound values.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    // One bit per variable, plus 0x80 for a full rebind.
    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;
    private final ImageView closeImage;
    private final TextView priceLabel;
    private final TextView restoreLabel;
    private final TextView periodLabel;
    private final TextView selectedLabel;
    private final FrameLayout purchaseButton;
    private final TextView trialLabel;
    private final View.OnClickListener restoreClickListener;
    private final View.OnClickListener purchaseClickListener;
    private final View.OnClickListener closeClickListener;

    static {
        VIEW_IDS.put(Ids.footer, 11);
        VIEW_IDS.put(Ids.logo, 12);
        VIEW_IDS.put(Ids.offerTitle, 13);
        VIEW_IDS.put(Ids.period, 14);
        VIEW_IDS.put(Ids.price, 15);
        VIEW_IDS.put(Ids.toggle, 16);
        VIEW_IDS.put(Ids.featureList, 17);
        VIEW_IDS.put(Ids.icon, 18);
    }

    /**
     * mapBindings fills the 19 slots that the private constructor then casts to concrete view
     * types.
     */
    public SpecialOfferBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 19, null, VIEW_IDS));
    }

    @Override
    public void setIsDiscounted(Boolean isDiscounted) {
        this.isDiscounted = isDiscounted;
        synchronized (this) {
            // Bit 0x1 selects the content background, and the flag is also read at click time to
            // choose the entry-point label.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.discounted);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 0x80. Every mask tested in executeBindings includes 0x80,
            // so the next pass refreshes all views.
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    public void setActivity(PaywallSpecialOfferActivity activity) {
        this.activity = activity;
        synchronized (this) {
            // Bit 0x20 is not tested by any view update; the activity is read only when a click
            // arrives.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BindingVariables.activity);
        super.requestRebind();
    }

    public void setHasDiscount(Boolean hasDiscount) {
        this.hasDiscount = hasDiscount;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        // Notifies under the contentVisible id, the same id that setVariable routes to this
        // setter.
        notifyPropertyChanged(BindingVariables.contentVisible);
        super.requestRebind();
    }

    public void setIsTrialAvailable(Boolean isTrialAvailable) {
        this.isTrialAvailable = isTrialAvailable;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.trialAvailable);
        super.requestRebind();
    }

    public void setProduct(SelnodexPaywallProduct product) {
        this.product = product;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingVariables.product);
        super.requestRebind();
    }

    public void setLoading(Boolean isLoading) {
        this.isLoading = isLoading;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.loading);
        super.requestRebind();
    }

    public void setIsPremium(Boolean isPremium) {
        // Stores the value only. No dirty bit, notification or rebind follows, and executeBindings
        // does not read isPremium.
        this.isPremium = isPremium;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Source ids match the constructor: 3 for the purchase button, 2 for the restore label and
        // 1 for the close image. Fields are copied to locals, and nothing happens while no
        // activity is set.
        switch (sourceId) {
            case 3: {
                final Boolean isDiscountedCopy = this.isDiscounted;
                final SelnodexPaywallProduct productCopy = this.product;
                final BasePaywallActivity activityVMInput = this.activity;
                if (activityVMInput != null) {
                    // The entry-point label passed with the purchase is "discount_notif" when the
                    // offer is marked discounted and "discount" otherwise.
                    if (isDiscountedCopy) {
                        PaywallEntryPoint.from("discount_notif");
                        activityVMInput.startPurchase(productCopy, PaywallEntryPoint.from("discount_notif"));
                    } else {
                        PaywallEntryPoint.from("discount");
                        activityVMInput.startPurchase(productCopy, PaywallEntryPoint.from("discount"));
                    }
                }
                break;
            }
            case 2: {
                final BasePaywallActivity activityVMInput = this.activity;
                if (activityVMInput != null) {
                    activityVMInput.restorePurchases();
                }
                break;
            }
            case 1: {
                final PaywallSpecialOfferActivity activityVMInput = this.activity;
                if (activityVMInput != null) {
                    activityVMInput.openMainActivity();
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
        long dirtyFlagsLocal;
        // Takes and clears the bits in one locked step, so a setter running during the pass
        // schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlagsLocal = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        final Boolean isDiscountedLocal = this.isDiscounted;
        final Boolean isLoadingLocal = this.isLoading;
        final Boolean isTrialAvailableLocal = this.isTrialAvailable;
        final SelnodexPaywallProduct productLocal = this.product;
        final Boolean hasDiscountLocal = this.hasDiscount;
        Drawable contentLayoutBackground = null;
        int progressBarVisibility = 0;
        boolean trialAvailableBindingLocal = false;
        String trialLabelText = null;
        int buttonLayoutVisibility = 0;
        // 0x81 means discounted or a full rebind. A null isDiscounted unboxes to false and picks
        // the regular background, while true picks the discounted one. Both drawables are loaded
        // through the content layout's context.
        boolean discountedChanged = (dirtyFlagsLocal & 0x81L) != 0L;
        if (discountedChanged) {
            final boolean isDiscountedBindingLocal = safeUnbox(isDiscountedLocal);
            if (discountedChanged) {
                dirtyFlagsLocal |= isDiscountedBindingLocal ? 0x200L : 0x100L;
            }
            contentLayoutBackground = (!isDiscountedBindingLocal) ? androidx.appcompat.content.res.AppCompatResources.getDrawable(this.contentLayout.getContext(), Drawables.regularBackground) : androidx.appcompat.content.res.AppCompatResources.getDrawable(this.contentLayout.getContext(), Drawables.discountedBackground);
        }
        // 0x82 means loading or a full rebind; true gives a VISIBLE progress bar and false or null
        // gives GONE.
        boolean loadingChanged = (dirtyFlagsLocal & 0x82L) != 0L;
        if (loadingChanged) {
            final boolean isLoadingBindingLocal = safeUnbox(isLoadingLocal);
            if (loadingChanged) {
                dirtyFlagsLocal |= isLoadingBindingLocal ? 0x800L : 0x400L;
            }
            progressBarVisibility = (isLoadingBindingLocal) ? View.VISIBLE : View.GONE;
        }
        // Example: setIsTrialAvailable(true) alone leaves the bits at 0x4. Since 0x4 & 0x84 is
        // nonzero, the trial label gets the trialEnabled string and the selected label is rebound
        // with true. Since 0x4 & 0x88 is zero, the price stays as it was.
        boolean trialAvailableChanged = (dirtyFlagsLocal & 0x84L) != 0L;
        if (trialAvailableChanged) {
            trialAvailableBindingLocal = safeUnbox(isTrialAvailableLocal);
            if (trialAvailableChanged) {
                dirtyFlagsLocal |= trialAvailableBindingLocal ? 0x8000L : 0x4000L;
            }
            trialLabelText = (trialAvailableBindingLocal) ? this.trialLabel.getResources().getString(StringResources.trialEnabled) : this.trialLabel.getResources().getString(common.CommonStrings.trialDisabled);
        }
        // 0xc0 means hasDiscount or a full rebind. The flag decides whether the button layout is
        // VISIBLE or GONE.
        boolean hasDiscountChanged = (dirtyFlagsLocal & 0xc0L) != 0L;
        if (hasDiscountChanged) {
            final boolean hasDiscountBindingLocal = safeUnbox(hasDiscountLocal);
            if (hasDiscountChanged) {
                dirtyFlagsLocal |= hasDiscountBindingLocal ? 0x2000L : 0x1000L;
            }
            buttonLayoutVisibility = (hasDiscountBindingLocal) ? View.VISIBLE : View.GONE;
        }
        // contentLayoutBackground is still null when its bit is clear, so the background is set
        // only under the same mask that computed it.
        if ((dirtyFlagsLocal & 0x81L) != 0L) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.contentLayout, contentLayoutBackground);
        }
        if ((dirtyFlagsLocal & 0xc0L) != 0L) {
            this.buttonLayout.setVisibility(buttonLayoutVisibility);
        }
        // Work that depends on no variable and runs on full rebinds only. It attaches the three
        // listeners and writes the period label as " / " followed by the period unit string.
        if ((dirtyFlagsLocal & 0x80L) != 0L) {
            this.closeImage.setOnClickListener(closeClickListener);
            this.restoreLabel.setOnClickListener(restoreClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.periodLabel, " / " + this.periodLabel.getResources().getString(common.CommonStrings.periodUnit));
            this.purchaseButton.setOnClickListener(purchaseClickListener);
        }
        // A product change or full rebind rebinds the price label with the product as held, null
        // included.
        if ((dirtyFlagsLocal & 0x88L) != 0L) {
            PaywallTextBindings.bindPriceLabel(priceLabel, productLocal);
        }
        if ((dirtyFlagsLocal & 0x84L) != 0L) {
            PaywallTextBindings.bindSelectedLabel(selectedLabel, trialAvailableBindingLocal);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.trialLabel, trialLabelText);
        }
        // The progress bar visibility is written only when it was just computed under the same
        // mask.
        if ((dirtyFlagsLocal & 0x82L) != 0L) {
            this.progressBar.setVisibility(progressBarVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BindingVariables.discounted == variableId) {
            setIsDiscounted((Boolean) variable);
        } else if (BindingVariables.loading == variableId) {
            setLoading((Boolean) variable);
        } else if (BindingVariables.trialAvailable == variableId) {
            setIsTrialAvailable((Boolean) variable);
        } else if (BindingVariables.product == variableId) {
            setProduct((SelnodexPaywallProduct) variable);
        } else if (BindingVariables.discountVisible == variableId) {
            setIsPremium((Boolean) variable);
        } else if (BindingVariables.activity == variableId) {
            setActivity((PaywallSpecialOfferActivity) variable);
        } else if (BindingVariables.contentVisible == variableId) {
            setHasDiscount((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private SpecialOfferBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots are cast to the base-class views in its parameter order; for example, slot 7 is
        // the progress bar and slot 13 the title.
        super(bindingComponent, view, 0,
                (TextView) bindings[13],
                (LinearLayout) bindings[3],
                (LinearLayout) bindings[5],
                (LottieAnimationView) bindings[12],
                (LinearLayout) bindings[11],
                (TextView) bindings[15],
                (TextView) bindings[14],
                (RecyclerView) bindings[17],
                (ProgressBar) bindings[7],
                (ImageView) bindings[18],
                (SwitchButton) bindings[16]);
        // mapBindings located these views by their tags; the tags are cleared once the references
        // are held.
        this.contentLayout.setTag(null);
        this.buttonLayout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.closeImage = (ImageView) bindings[1];
        this.closeImage.setTag(null);
        this.priceLabel = (TextView) bindings[10];
        this.priceLabel.setTag(null);
        this.restoreLabel = (TextView) bindings[2];
        this.restoreLabel.setTag(null);
        this.periodLabel = (TextView) bindings[4];
        this.periodLabel.setTag(null);
        this.selectedLabel = (TextView) bindings[6];
        this.selectedLabel.setTag(null);
        this.purchaseButton = (FrameLayout) bindings[8];
        this.purchaseButton.setTag(null);
        this.trialLabel = (TextView) bindings[9];
        this.trialLabel.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(view);
        // Listener ids 2, 3 and 1 match the cases in _internalCallbackOnClick. invalidateAll comes
        // last so that the first pass, which attaches the listeners, finds every field set.
        restoreClickListener = new ClickHandler(this, 2);
        purchaseClickListener = new ClickHandler(this, 3);
        closeClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }
}
