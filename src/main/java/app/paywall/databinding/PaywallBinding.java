/*
 * Keeps a paywall screen's views in step with six bound variables: loading, trialAvailable,
 * product, discountVisible, activity and contentVisible. Each setter stores its value in an
 * inherited field, sets that variable's bit in dirtyFlags under the object lock and asks for a
 * rebind. executeBindings later takes and clears the bits, then touches only the views whose bits
 * are set. The bits are loading 0x1, trialAvailable 0x2, product 0x4, discountVisible 0x8,
 * activity 0x10 and contentVisible 0x20, and every mask tested in executeBindings also matches the
 * full-rebind bit. Three click listeners built in the constructor route through
 * _internalCallbackOnClick to the current activity.
 */
package app.paywall.databinding;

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
import com.renviren.android.satellitetracker.app.flight_tracker.paywall.PaywallActivity;
import com.renviren.android.satellitetracker.app.flight_tracker.paywall.PaywallTextBindings;

import callback.ClickHandler;
import caltarix.BindingVariables;
import caltarix.Ids;

public class PaywallBinding extends PaywallAnimatedScreenBinding implements ClickHandler.ClickCallback {

    /**
     * Maps view ids to slots 11 to 17 of the bindings array that mapBindings fills. These views
     * carry no bound expressions and are only handed to the superclass constructor as references.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    // One bit per variable, plus 0x40 for a full rebind.
    private long dirtyFlags = -1L;
    private final TextView trialLabel;
    private final TextView selectedLabel;
    private final TextView badgeLabel;
    private final LinearLayout discountLayout;
    private final FrameLayout purchaseButton;
    private final TextView trialPriceLabel;
    /**
     * Each listener is a ClickHandler holding a fixed source id (restore 2, purchase 3, close 1),
     * which it passes back to _internalCallbackOnClick on this object.
     */
    private final View.OnClickListener restoreClickListener;
    private final View.OnClickListener purchaseClickListener;
    private final View.OnClickListener closeClickListener;

    static {
        VIEW_IDS.put(Ids.animation, 11);
        VIEW_IDS.put(Ids.headerText, 12);
        VIEW_IDS.put(Ids.subheaderText, 13);
        VIEW_IDS.put(Ids.noteText, 14);
        VIEW_IDS.put(Ids.toggle, 15);
        VIEW_IDS.put(Ids.featureList, 16);
        VIEW_IDS.put(Ids.icon, 17);
    }

    public PaywallBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the inflated tree into an 18-slot array: slots 0 to 10 hold the bound
        // views and slots 11 to 17 come from VIEW_IDS. The private constructor casts each slot, so
        // slot order and view types must match the layout.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 18, null, VIEW_IDS));
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so any pending variable bits are replaced by 0x40. That is
        // enough because every mask tested in executeBindings includes 0x40, so the next pass
        // refreshes every view.
        synchronized (this) {
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Bit 0x10 is not tested by any view update. The activity is read from the field only when a
     * click arrives, so a replacement takes effect on the next click whether or not a rebind has
     * run.
     */
    public void setActivity(PaywallActivity activity) {
        this.activity = activity;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingVariables.activity);
        super.requestRebind();
    }

    public void setContentVisible(Boolean contentVisible) {
        // The field is written before the bit is set. executeBindings reads the fields after
        // taking the bits, so it never sees a bit for a value that is not yet stored.
        this.contentVisible = contentVisible;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BindingVariables.contentVisible);
        super.requestRebind();
    }

    public void setTrialAvailable(Boolean trialAvailable) {
        this.trialAvailable = trialAvailable;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.trialAvailable);
        super.requestRebind();
    }

    public void setProduct(SelnodexPaywallProduct product) {
        this.product = product;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.product);
        super.requestRebind();
    }

    public void setLoading(Boolean loading) {
        this.loading = loading;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.loading);
        super.requestRebind();
    }

    public void setDiscountVisible(Boolean discountVisible) {
        this.discountVisible = discountVisible;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingVariables.discountVisible);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 3: {
                final BasePaywallActivity activityBase = this.activity;
                final SelnodexPaywallProduct productCopy = this.product;
                if (activityBase != null) {
                    // Passes the current product, which may be null, with null as the second
                    // argument.
                    activityBase.startPurchase(productCopy, null);
                }
                break;
            }
            case 2: {
                final BasePaywallActivity activityBase = this.activity;
                if (activityBase != null) {
                    activityBase.restorePurchases();
                }
                break;
            }
            case 1: {
                final PaywallActivity activityVMInput = this.activity;
                if (activityVMInput != null) {
                    activityVMInput.checkPermissionsAndContinue();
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
        // Copies and clears the bits in one locked step. A setter that runs during this pass sets
        // fresh bits and schedules another pass instead of having its change wiped.
        synchronized (this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0L;
        }

        // The fields are read after the bits are taken, so each value is at least as new as the
        // bit that announced it.
        final Boolean loadingValue = this.loading;
        final Boolean trialAvailableValue = this.trialAvailable;
        final SelnodexPaywallProduct productLocal = this.product;
        final Boolean discountVisibleValue = this.discountVisible;
        final Boolean contentVisibleValue = this.contentVisible;
        int progressBarVisibility = 0;
        boolean trialAvailableBindingLocal = false;
        int discountLayoutVisibility = 0;
        int contentContainerVisibility = 0;
        // 0x41 means loading or a full rebind. Example: after only setLoading(true) the bits are
        // 0x1. Since 0x1 & 0x41 is nonzero, the progress bar becomes VISIBLE; since 0x1 & 0x44 is
        // zero, the product labels are left alone.
        boolean loadingChanged = (dirtyFlagsLocal & 0x41L) != 0L;
        if (loadingChanged) {
            // safeUnbox turns a null Boolean into false, so a null loading value gives GONE.
            final boolean loadingBindingLocal = safeUnbox(loadingValue);
            if (loadingChanged) {
                dirtyFlagsLocal |= loadingBindingLocal ? 0x100L : 0x80L;
            }
            progressBarVisibility = (loadingBindingLocal) ? View.VISIBLE : View.GONE;
        }
        // When this bit is clear, trialAvailableBindingLocal stays false. It is then used only
        // under the same mask, so that default never reaches a view.
        boolean trialAvailableChanged = (dirtyFlagsLocal & 0x42L) != 0L;
        if (trialAvailableChanged) {
            trialAvailableBindingLocal = safeUnbox(trialAvailableValue);
        }
        boolean discountVisibleChanged = (dirtyFlagsLocal & 0x48L) != 0L;
        if (discountVisibleChanged) {
            final boolean discountVisibleBindingLocal = safeUnbox(discountVisibleValue);
            if (discountVisibleChanged) {
                dirtyFlagsLocal |= discountVisibleBindingLocal ? 0x400L : 0x200L;
            }
            discountLayoutVisibility = (discountVisibleBindingLocal) ? View.VISIBLE : View.GONE;
        }
        boolean contentVisibleChanged = (dirtyFlagsLocal & 0x60L) != 0L;
        if (contentVisibleChanged) {
            final boolean contentVisibleBindingLocal = safeUnbox(contentVisibleValue);
            if (contentVisibleChanged) {
                dirtyFlagsLocal |= contentVisibleBindingLocal ? 0x1000L : 0x800L;
            }
            contentContainerVisibility = (contentVisibleBindingLocal) ? View.VISIBLE : View.GONE;
        }
        // Uses the same mask as the computation above, so the container visibility is written only
        // when it was just computed. Otherwise the default 0, which equals View.VISIBLE, would be
        // applied.
        boolean contentContainerChanged = (dirtyFlagsLocal & 0x60L) != 0L;
        if (contentContainerChanged) {
            this.contentContainer.setVisibility(contentContainerVisibility);
        }
        // Any product change or full rebind reruns all three product-based label binders, passing
        // the product as held, null included.
        if ((dirtyFlagsLocal & 0x44L) != 0L) {
            PaywallTextBindings.bindTrialLabel(trialLabel, productLocal);
            PaywallTextBindings.bindBadgeLabel(badgeLabel, productLocal);
            PaywallTextBindings.bindTrialPrice(trialPriceLabel, productLocal);
        }
        if ((dirtyFlagsLocal & 0x42L) != 0L) {
            PaywallTextBindings.bindSelectedLabel(selectedLabel, trialAvailableBindingLocal);
        }
        if ((dirtyFlagsLocal & 0x48L) != 0L) {
            this.discountLayout.setVisibility(discountLayoutVisibility);
        }
        // Listeners are attached only on a full rebind. The constructor ends with invalidateAll,
        // so the first pass wires them, and later variable changes leave them in place.
        if ((dirtyFlagsLocal & 0x40L) != 0L) {
            this.purchaseButton.setOnClickListener(purchaseClickListener);
            this.closeButton.setOnClickListener(closeClickListener);
            this.title.setOnClickListener(restoreClickListener);
        }
        if ((dirtyFlagsLocal & 0x41L) != 0L) {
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
        if (BindingVariables.loading == variableId) {
            setLoading((Boolean) variable);
        } else if (BindingVariables.trialAvailable == variableId) {
            setTrialAvailable((Boolean) variable);
        } else if (BindingVariables.product == variableId) {
            setProduct((SelnodexPaywallProduct) variable);
        } else if (BindingVariables.discountVisible == variableId) {
            setDiscountVisible((Boolean) variable);
        } else if (BindingVariables.activity == variableId) {
            setActivity((PaywallActivity) variable);
        } else if (BindingVariables.contentVisible == variableId) {
            setContentVisible((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private PaywallBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots are handed to the superclass in its parameter order; a slot holding a different
        // view type fails on its cast here.
        super(bindingComponent, view, 0,
                (LinearLayout) bindings[3],
                (FrameLayout) bindings[0],
                (ImageView) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[12],
                (TextView) bindings[13],
                (TextView) bindings[14],
                (RecyclerView) bindings[16],
                (ProgressBar) bindings[5],
                (ImageView) bindings[17],
                (LottieAnimationView) bindings[11],
                (SwitchButton) bindings[15]);
        // mapBindings found these views through their tags; once the references are held, the tags
        // are cleared.
        this.contentContainer.setTag(null);
        this.frame.setTag(null);
        this.trialLabel = (TextView) bindings[10];
        this.trialLabel.setTag(null);
        this.selectedLabel = (TextView) bindings[4];
        this.selectedLabel.setTag(null);
        this.badgeLabel = (TextView) bindings[6];
        this.badgeLabel.setTag(null);
        this.discountLayout = (LinearLayout) bindings[7];
        this.discountLayout.setTag(null);
        this.purchaseButton = (FrameLayout) bindings[8];
        this.purchaseButton.setTag(null);
        this.trialPriceLabel = (TextView) bindings[9];
        this.trialPriceLabel.setTag(null);
        this.closeButton.setTag(null);
        this.title.setTag(null);
        this.progressBar.setTag(null);
        // Links this binding to the root view so it can be looked up from that view later.
        setRootTag(view);
        // Listeners are created after every view field is set and before invalidateAll, whose
        // full-rebind pass attaches them to the views.
        restoreClickListener = new ClickHandler(this, 2);
        purchaseClickListener = new ClickHandler(this, 3);
        closeClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }
}
