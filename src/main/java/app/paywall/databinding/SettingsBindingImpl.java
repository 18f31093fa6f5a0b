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
    @NonNull
    private final ImageView iconView2;
    @NonNull
    private final FrameLayout frameRow;
    @NonNull
    private final LinearLayout rowF;
    @NonNull
    private final LinearLayout rowG;
    @NonNull
    private final LinearLayout rowH;
    @NonNull
    private final LinearLayout rowI;
    @NonNull
    private final LinearLayout extraRow;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickListenerH;
    @Nullable
    private final android.view.View.OnClickListener clickListenerI;
    @Nullable
    private final android.view.View.OnClickListener clickListenerF;
    @Nullable
    private final android.view.View.OnClickListener clickListenerG;
    @Nullable
    private final android.view.View.OnClickListener clickListenerE;
    @Nullable
    private final android.view.View.OnClickListener clickListenerD;

    private long dirtyFlags = -1L;

    public SettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, viewIndices));
    }

    private SettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (SwitchButton) bindings[9], (android.widget.ImageView) bindings[8]);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView2 = (android.widget.ImageView) bindings[1];
        this.iconView2.setTag(null);
        this.frameRow = (android.widget.FrameLayout) bindings[2];
        this.frameRow.setTag(null);
        this.rowF = (android.widget.LinearLayout) bindings[3];
        this.rowF.setTag(null);
        this.rowG = (android.widget.LinearLayout) bindings[4];
        this.rowG.setTag(null);
        this.rowH = (android.widget.LinearLayout) bindings[5];
        this.rowH.setTag(null);
        this.rowI = (android.widget.LinearLayout) bindings[6];
        this.rowI.setTag(null);
        this.extraRow = (android.widget.LinearLayout) bindings[7];
        this.extraRow.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListenerH = new ClickHandler(this, 5);
        this.clickListenerI = new ClickHandler(this, 6);
        this.clickListenerF = new ClickHandler(this, 3);
        this.clickListenerG = new ClickHandler(this, 4);
        this.clickListenerE = new ClickHandler(this, 2);
        this.clickListenerD = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x8L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = false;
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
    public void setFragment(@Nullable SettingsFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.fragment);
        super.requestRebind();
    }
    @Override
    public void setIsEnabled(@Nullable java.lang.Boolean IsEnabled) {
        this.mIsEnabled = IsEnabled;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.isEnabled);
        super.requestRebind();
    }
    @Override
    public void setIsChecked(@Nullable Boolean IsChecked) {
        this.mIsChecked = IsChecked;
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean IsEnabled = mIsEnabled;
        Boolean IsChecked = mIsChecked;

        int IsEnabledFrameRowVisibleGone = 0;
        int IsEnabledRowFVisibleGone = 0;
        int IsCheckedExtraRowVisibleGone = 0;

        if ((dirtyFlags & 0xaL) != 0) {

                    // mark which branch of the expression was taken
                    dirtyFlags |= ((ViewDataBinding.safeUnbox(IsEnabled))) ? (0xa0L) : (0x50L);
                    // read IsEnabled ? 8 : 0
                    IsEnabledFrameRowVisibleGone = ((ViewDataBinding.safeUnbox(IsEnabled))) ? (8) : (0);
                    // read IsEnabled ? 0 : 8
                    IsEnabledRowFVisibleGone = ((ViewDataBinding.safeUnbox(IsEnabled))) ? (0) : (8);
        }
        if ((dirtyFlags & 0xcL) != 0) {

                    // mark which branch of the expression was taken
                    dirtyFlags |= ((ViewDataBinding.safeUnbox(IsChecked))) ? (0x200L) : (0x100L);
                    // read IsChecked ? 0 : 8
                    IsCheckedExtraRowVisibleGone = ((ViewDataBinding.safeUnbox(IsChecked))) ? (0) : (8);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.iconView2.setOnClickListener(clickListenerD);
            this.frameRow.setOnClickListener(clickListenerE);
            this.rowF.setOnClickListener(clickListenerF);
            this.rowG.setOnClickListener(clickListenerG);
            this.rowH.setOnClickListener(clickListenerH);
            this.rowI.setOnClickListener(clickListenerI);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.frameRow.setVisibility(IsEnabledFrameRowVisibleGone);
            this.rowF.setVisibility(IsEnabledRowFVisibleGone);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.extraRow.setVisibility(IsCheckedExtraRowVisibleGone);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // fragment != null
        boolean Fragment_BooleanLogicAllNull = false;
        // fragment
        SettingsFragment Fragment = mFragment;



        Fragment_BooleanLogicAllNull |= ((Fragment) != (null));
        if (Fragment_BooleanLogicAllNull) {



            switch(sourceId) {
                case 1: {
                    Fragment.navigateUp();
                    break;
                }
                case 2: {
                    Fragment.onPremiumClicked();
                    break;
                }
                case 3: {
                    Fragment.showPremiumDialog();
                    break;
                }
                case 4: {
                    Fragment.onRateClicked();
                    break;
                }
                case 5: {
                    Fragment.onShareClicked();
                    break;
                }
                case 6: {
                    Fragment.onLicencesClicked();
                    break;
                }
            }
        }
    }
}
