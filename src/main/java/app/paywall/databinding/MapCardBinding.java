/*
 * Binds a map card layout whose only variable is a Boolean flag that decides whether the container
 * frame is shown. Construction fills a six-slot view array and calls invalidateAll, so the first
 * pass binds everything. Setters mark dirty bits, and executeBindings reads and clears them under
 * the object's lock before updating the container.
 */
package app.paywall.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.MapView;

import caltarix.BindingVariables;
import caltarix.Ids;

public class MapCardBinding extends MapFragmentBinding {

    /**
     * Maps view ids to their slots in the bindings array; slots 0 and 1 (the root and the
     * container) are not listed here and are taken from the layout by mapBindings.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(Ids.mapView, 2);
        sViewsWithIds.put(Ids.mapCardImage, 3);
        sViewsWithIds.put(Ids.mapProgressBar, 4);
        sViewsWithIds.put(Ids.mapCardIcon, 5);
    }

    private final LinearLayout mboundView0;
    /**
     * Starts with every bit set, so a pass is pending before any setter runs; bit 0x1 marks the
     * flag as changed and 0x2 marks a full rebind.
     */
    private long mDirtyFlags = -1L;

    public MapCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private MapCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class there are no observable fields to track, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0,
            (ImageView) bindings[5],
            (FrameLayout) bindings[1],
            (ImageView) bindings[3],
            (MapView) bindings[2],
            (ProgressBar) bindings[4]
            );
        this.container.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setEnabledFlag(Boolean enabledFlag) {
        this.enabledFlag = enabledFlag;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.enabledFlag);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a setter that runs during this
            // pass sets them again for the next pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        Boolean enabledFlag = this.enabledFlag;

        long currentDirtyFlags = dirtyFlags;
        long enabledFlagDirty = currentDirtyFlags & 0x3L;
        int containerVisibility = 0;

        if (enabledFlagDirty != 0) {
            // safeUnbox turns a null flag into false, so null leaves the container visible; e.g.
            // after setEnabledFlag(true) the bits are 0x1, 0x1 & 0x3 is nonzero, and the container
            // becomes GONE.
            boolean enabledFlagSet = ViewDataBinding.safeUnbox(enabledFlag);

            if (enabledFlagDirty != 0) {
                currentDirtyFlags |= enabledFlagSet ? 0x8L : 0x4L;
            }

            // the container is hidden while the flag is set
            containerVisibility =
                enabledFlagSet ? View.GONE : View.VISIBLE;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            this.container.setVisibility(containerVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variableValue) {
        // Any other variable id is rejected with false; a non-Boolean value for this id fails the
        // cast.
        if (variableId == BindingVariables.enabledFlag) {
            setEnabledFlag((Boolean) variableValue);
            return true;
        }
        return false;
    }
}
