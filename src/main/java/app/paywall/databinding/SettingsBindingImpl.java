/*
 * Connects a data-binding layout to a SettingsFragment. It keeps eight views from the mapped
 * bindings array, shows or hides three rows based on two Boolean variables, and sends clicks on
 * six views to the fragment. Setters store a value, set a bit in dirtyFlags and request a rebind;
 * executeBindings later takes and clears those bits under the object's lock and applies only the
 * parts whose bits are set. Clicks pass through ClickHandler objects numbered 1 to 6 to
 * _internalCallbackOnClick, which reads the fragment current at click time, so changing the
 * fragment changes click targets without touching any view.
 */
package app.paywall.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.kyleduo.switchbutton.SwitchButton;
import com.renviren.android.satellitetracker.app.flight_tracker.SettingsFragment;

import callback.ClickHandler;
import caltarix.BindingVariables;
import caltarix.Ids;

public class SettingsBindingImpl extends SettingsSwitchBinding implements ClickHandler.ClickCallback {

    /**
     * Maps the ids of two views to slots 8 and 9 of the array that mapBindings fills. Slots 0 to 7
     * hold the views the constructor casts below, so these indexes and the array size of 10 must
     * stay in step.
     */
    @Nullable
    private static final SparseIntArray viewIndices;

    static {
        viewIndices = new SparseIntArray();
        viewIndices.put(Ids.settingsImage, 8);
        viewIndices.put(Ids.settingsSwitch, 9);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Slot 1; its listener calls fragment.navigateUp.
     */
    @NonNull
    private final ImageView backButton;
    /**
     * Slot 2, the only FrameLayout; shown when isEnabled is false and hidden when it is true.
     */
    @NonNull
    private final FrameLayout premiumRow;
    /**
     * Slot 3; its visibility is the opposite of premiumRow's.
     */
    @NonNull
    private final LinearLayout premiumDialogRow;
    @NonNull
    private final LinearLayout rateRow;
    @NonNull
    private final LinearLayout shareRow;
    @NonNull
    private final LinearLayout licencesRow;
    /**
     * Slot 7; only its visibility is bound, from isChecked, and it gets no click listener.
     */
    @NonNull
    private final LinearLayout extraRow;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener shareClickListener;
    @Nullable
    private final android.view.View.OnClickListener licencesClickListener;
    @Nullable
    private final android.view.View.OnClickListener premiumDialogClickListener;
    @Nullable
    private final android.view.View.OnClickListener rateClickListener;
    @Nullable
    private final android.view.View.OnClickListener premiumClickListener;
    @Nullable
    private final android.view.View.OnClickListener backClickListener;

    /**
     * Bit set of pending work: 0x1 fragment, 0x2 isEnabled, 0x4 isChecked, 0x8 full refresh. It
     * starts as all ones, but the constructor's invalidateAll replaces it with 0x8.
     */
    private long dirtyFlags = -1L;

    public SettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, viewIndices));
    }

    private SettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[9] and bindings[8] go to the superclass as the switch and the image, matching
        // the slots put into viewIndices.
        super(bindingComponent, root, 0, (SwitchButton) bindings[9], (android.widget.ImageView) bindings[8]);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Each mapped view's tag is cleared once the view has been taken from the array.
        this.rootLayout.setTag(null);
        this.backButton = (android.widget.ImageView) bindings[1];
        this.backButton.setTag(null);
        this.premiumRow = (android.widget.FrameLayout) bindings[2];
        this.premiumRow.setTag(null);
        this.premiumDialogRow = (android.widget.LinearLayout) bindings[3];
        this.premiumDialogRow.setTag(null);
        this.rateRow = (android.widget.LinearLayout) bindings[4];
        this.rateRow.setTag(null);
        this.shareRow = (android.widget.LinearLayout) bindings[5];
        this.shareRow.setTag(null);
        this.licencesRow = (android.widget.LinearLayout) bindings[6];
        this.licencesRow.setTag(null);
        this.extraRow = (android.widget.LinearLayout) bindings[7];
        this.extraRow.setTag(null);
        setRootTag(root);
        // listeners
        this.shareClickListener = new ClickHandler(this, 5);
        this.licencesClickListener = new ClickHandler(this, 6);
        this.premiumDialogClickListener = new ClickHandler(this, 3);
        this.rateClickListener = new ClickHandler(this, 4);
        this.premiumClickListener = new ClickHandler(this, 2);
        this.backClickListener = new ClickHandler(this, 1);
        // Leaves only 0x8 set, so the first executeBindings applies every part, because 0x8 is in
        // all three masks it tests.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so bits already pending are dropped; no branch is skipped,
        // since 0x8 already covers each one.
        synchronized (this) {
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including right after construction until the first
            // executeBindings runs.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = false;
        // An unknown id leaves variableSet false, telling the caller the variable does not belong
        // to this layout; a value of the wrong type throws a ClassCastException at the cast.
        if (BindingVariables.fragment == variableId) {
            setFragment((SettingsFragment) variable);
            variableSet = true;
        }
        else if (BindingVariables.isEnabled == variableId) {
            setIsEnabled((java.lang.Boolean) variable);
            variableSet = true;
        }
        else if (BindingVariables.isChecked == variableId) {
            setIsChecked((java.lang.Boolean) variable);
            variableSet = true;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable SettingsFragment fragment) {
        // The fragment bit 0x1 is in none of executeBindings' masks, so this rebind changes no
        // view; clicks see the new fragment because they read mFragment when they happen.
        this.mFragment = fragment;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.fragment);
        super.requestRebind();
    }
    @Override
    public void setIsEnabled(@Nullable java.lang.Boolean isEnabled) {
        this.mIsEnabled = isEnabled;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.isEnabled);
        super.requestRebind();
    }
    @Override
    public void setIsChecked(@Nullable Boolean isChecked) {
        this.mIsChecked = isChecked;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.isChecked);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a setter that runs during the
            // view updates sets its bit for the next pass and is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean isEnabled = mIsEnabled;
        Boolean isChecked = mIsChecked;

        int isEnabledPremiumRowVisibility = 0;
        int isEnabledPremiumDialogRowVisibility = 0;
        int isCheckedExtraRowVisibility = 0;

        // Mask 0xa matches isEnabled (0x2) or a full refresh (0x8), and safeUnbox turns null into
        // false. Example: isEnabled null gives premiumRow VISIBLE and premiumDialogRow GONE;
        // isEnabled true gives the reverse.
        if ((dirtyFlags & 0xaL) != 0) {

                    // mark which branch of the expression was taken
                    dirtyFlags |= ((ViewDataBinding.safeUnbox(isEnabled))) ? (0xa0L) : (0x50L);
                    // read isEnabled ? GONE : VISIBLE
                    isEnabledPremiumRowVisibility = ((ViewDataBinding.safeUnbox(isEnabled))) ? (View.GONE) : (View.VISIBLE);
                    // read isEnabled ? VISIBLE : GONE
                    isEnabledPremiumDialogRowVisibility = ((ViewDataBinding.safeUnbox(isEnabled))) ? (View.VISIBLE) : (View.GONE);
        }
        // Mask 0xc matches isChecked (0x4) or a full refresh; null or false gives extraRow GONE,
        // and true gives VISIBLE.
        if ((dirtyFlags & 0xcL) != 0) {

                    // mark which branch of the expression was taken
                    dirtyFlags |= ((ViewDataBinding.safeUnbox(isChecked))) ? (0x200L) : (0x100L);
                    // read isChecked ? VISIBLE : GONE
                    isCheckedExtraRowVisibility = ((ViewDataBinding.safeUnbox(isChecked))) ? (View.VISIBLE) : (View.GONE);
        }
        // Listeners are set only on a full refresh, so a later setIsEnabled (flags 0x2) updates
        // visibility without assigning the listeners again.
        if ((dirtyFlags & 0x8L) != 0) {
            this.backButton.setOnClickListener(backClickListener);
            this.premiumRow.setOnClickListener(premiumClickListener);
            this.premiumDialogRow.setOnClickListener(premiumDialogClickListener);
            this.rateRow.setOnClickListener(rateClickListener);
            this.shareRow.setOnClickListener(shareClickListener);
            this.licencesRow.setOnClickListener(licencesClickListener);
        }
        // Example: after setIsEnabled alone, 0x2 & 0xa is nonzero, so both premium rows update,
        // while 0x2 & 0xc is zero, so extraRow keeps its visibility.
        if ((dirtyFlags & 0xaL) != 0) {
            this.premiumRow.setVisibility(isEnabledPremiumRowVisibility);
            this.premiumDialogRow.setVisibility(isEnabledPremiumDialogRowVisibility);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.extraRow.setVisibility(isCheckedExtraRowVisibility);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // fragment != null
        boolean fragmentNotNull = false;
        // fragment
        SettingsFragment fragment = mFragment;



        // With no fragment set, every click is ignored; a sourceId outside 1 to 6 matches no case
        // and is ignored too.
        fragmentNotNull |= ((fragment) != (null));
        if (fragmentNotNull) {



            switch(sourceId) {
                case 1: {
                    fragment.navigateUp();
                    break;
                }
                case 2: {
                    fragment.onPremiumClicked();
                    break;
                }
                case 3: {
                    fragment.showPremiumDialog();
                    break;
                }
                case 4: {
                    fragment.onRateClicked();
                    break;
                }
                case 5: {
                    fragment.onShareClicked();
                    break;
                }
                case 6: {
                    fragment.onLicencesClicked();
                    break;
                }
            }
        }
    }
}
