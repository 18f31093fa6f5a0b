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

    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    // One bit per variable, plus 0x40 for a full rebind.
    private long dirtyFlags = -1L;
    private final TextView trialLabel;
    private final TextView selectedLabel;
    private final TextView badgeLabel;
    private final LinearLayout discountLayout;
    private final FrameLayout purchaseButton;
    private final TextView trialPriceLabel;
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
        this(bindingComponent, view, mapBindings(bindingComponent, view, 18, null, VIEW_IDS));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    public void setActivity(PaywallActivity activity) {
        this.activity = activity;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingVariables.activity);
        super.requestRebind();
    }

    public void setIsLoading(Boolean isLoading) {
        this.contentVisible = isLoading;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BindingVariables.contentVisible);
        super.requestRebind();
    }

    public void setIsPremium(Boolean isPremium) {
        this.trialAvailable = isPremium;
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

    public void setHasDiscount(Boolean hasDiscount) {
        this.loading = hasDiscount;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.loading);
        super.requestRebind();
    }

    public void setIsTrialAvailable(Boolean isTrialAvailable) {
        this.discountVisible = isTrialAvailable;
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
        synchronized (this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0L;
        }

        final Boolean trialAvailableLocal = this.loading;
        final Boolean discountVisibleLocal = this.trialAvailable;
        final SelnodexPaywallProduct productLocal = this.product;
        final Boolean contentVisibleLocal = this.discountVisible;
        final Boolean loadingLocal = this.contentVisible;
        int iterLoadingRemoteVM507 = 0;
        boolean trialAvailableBindingLocal = false;
        int iterDiscountVisibleViewGONE308 = 0;
        int iterLoadingRemoteVMViewGONE182 = 0;
        boolean longBitwiseVMLoading507 = (dirtyFlagsLocal & 0x41L) != 0L;
        if (longBitwiseVMLoading507) {
            final boolean contentVisibleBindingLocal = safeUnbox(trialAvailableLocal);
            if (longBitwiseVMLoading507) {
                dirtyFlagsLocal |= contentVisibleBindingLocal ? 0x100L : 0x80L;
            }
            iterLoadingRemoteVM507 = (contentVisibleBindingLocal) ? View.VISIBLE : View.GONE;
        }
        boolean longBitwiseVMRemote507 = (dirtyFlagsLocal & 0x42L) != 0L;
        if (longBitwiseVMRemote507) {
            trialAvailableBindingLocal = safeUnbox(discountVisibleLocal);
        }
        boolean longBitwiseVMDiscountVisibleView308 = (dirtyFlagsLocal & 0x48L) != 0L;
        if (longBitwiseVMDiscountVisibleView308) {
            final boolean discountVisibleViewBaseObservable = safeUnbox(contentVisibleLocal);
            if (longBitwiseVMDiscountVisibleView308) {
                dirtyFlagsLocal |= discountVisibleViewBaseObservable ? 0x400L : 0x200L;
            }
            iterDiscountVisibleViewGONE308 = (discountVisibleViewBaseObservable) ? View.VISIBLE : View.GONE;
        }
        boolean longBitwiseVMContentVisibleView76 = (dirtyFlagsLocal & 0x60L) != 0L;
        if (longBitwiseVMContentVisibleView76) {
            final boolean contentVisibleViewLocal = safeUnbox(loadingLocal);
            if (longBitwiseVMContentVisibleView76) {
                dirtyFlagsLocal |= contentVisibleViewLocal ? 0x1000L : 0x800L;
            }
            iterLoadingRemoteVMViewGONE182 = (contentVisibleViewLocal) ? View.VISIBLE : View.GONE;
        }
        boolean longBitwiseVMLoadingViewGONE182 = (dirtyFlagsLocal & 0x60L) != 0L;
        if (longBitwiseVMLoadingViewGONE182) {
            this.contentContainer.setVisibility(iterLoadingRemoteVMViewGONE182);
        }
        if ((dirtyFlagsLocal & 0x44L) != 0L) {
            PaywallTextBindings.bindTrialLabel(trialLabel, productLocal);
            PaywallTextBindings.bindBadgeLabel(badgeLabel, productLocal);
            PaywallTextBindings.bindTrialPrice(trialPriceLabel, productLocal);
        }
        if ((dirtyFlagsLocal & 0x42L) != 0L) {
            PaywallTextBindings.bindSelectedLabel(selectedLabel, trialAvailableBindingLocal);
        }
        if ((dirtyFlagsLocal & 0x48L) != 0L) {
            this.discountLayout.setVisibility(iterDiscountVisibleViewGONE308);
        }
        if ((dirtyFlagsLocal & 0x40L) != 0L) {
            this.purchaseButton.setOnClickListener(purchaseClickListener);
            this.closeButton.setOnClickListener(closeClickListener);
            this.title.setOnClickListener(restoreClickListener);
        }
        if ((dirtyFlagsLocal & 0x41L) != 0L) {
            this.progressBar.setVisibility(iterLoadingRemoteVM507);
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
            setHasDiscount((Boolean) variable);
        } else if (BindingVariables.trialAvailable == variableId) {
            setIsPremium((Boolean) variable);
        } else if (BindingVariables.product == variableId) {
            setProduct((SelnodexPaywallProduct) variable);
        } else if (BindingVariables.discountVisible == variableId) {
            setIsTrialAvailable((Boolean) variable);
        } else if (BindingVariables.activity == variableId) {
            setActivity((PaywallActivity) variable);
        } else if (BindingVariables.contentVisible == variableId) {
            setIsLoading((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private PaywallBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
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
        setRootTag(view);
        restoreClickListener = new ClickHandler(this, 2);
        purchaseClickListener = new ClickHandler(this, 3);
        closeClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }
}
