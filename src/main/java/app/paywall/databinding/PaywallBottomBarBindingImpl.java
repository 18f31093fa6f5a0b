/*
 * Concrete bottom bar binding that turns the visible flag into the visibility of the content
 * frame. Setters record a dirty bit under the object's lock and request a rebind. executeBindings
 * later takes and clears the bits in one step, then updates only the views whose inputs changed.
 * Bit 0x1 marks a new visible value, and 0x2 marks a full refresh set by invalidateAll.
 */
package app.paywall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import caltarix.BindingVariables;
import caltarix.Ids;

@SuppressWarnings("unchecked")
public class PaywallBottomBarBindingImpl extends PaywallBottomBarBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views found by id rather than by binding tag, mapped to their slot in the bindings
        // array; slots 0 and 1 are the tagged left container and content frame.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(Ids.rightContainer, 2);
        sViewsWithIds.put(Ids.container, 3);
        sViewsWithIds.put(Ids.bottomNavigation, 4);
        sViewsWithIds.put(Ids.bottomBarIcon, 5);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with the full-refresh
     * bit.
     */
    private long mDirtyFlags = -1L;

    public PaywallBottomBarBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Six slots, one per view this layout maps.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private PaywallBottomBarBindingImpl (@NonNull final androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[2]
            );
        // Clear the binding tags left on these views once they have been found.
        this.contentFrame.setTag(null);
        this.leftContainer.setTag(null);
        // Store this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since the full-refresh bit already covers every
                // variable.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after any setter.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the visible variable is known here; any other id returns false so the caller can
        // tell it was not applied.
        if (BindingVariables.visible == variableId) {
            setVisible((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVisible(@Nullable Boolean visible) {
        this.visible = visible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.visible);
        super.requestRebind();
    }


    /**
     * No observable fields are bound (local field count is 0), so no field change triggers a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock so a setter called during binding marks fresh work
        // instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // visible
        Boolean visible = this.visible;
        // visible ? View.VISIBLE : View.GONE
        int visibleViewVISIBLEViewGONE = 0;

        // Mask 0x3 runs this when visible changed or on a full refresh. Example: visible = null
        // after invalidateAll gives dirtyFlags 0x2, safeUnbox gives false, and the frame is set to
        // GONE.
        if ((dirtyFlags & 0x3L) != 0) {
            // read visible, null counts as false
            boolean visibleSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(visible);
            if((dirtyFlags & 0x3L) != 0) {
                if(visibleSafeUnbox) {
                        // Bits 0x8 and 0x4 record which branch was taken in the local copy only;
                        // they are not written back to mDirtyFlags.
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

            // read visible ? View.VISIBLE : View.GONE
            visibleViewVISIBLEViewGONE = ((visibleSafeUnbox) ? (View.VISIBLE) : (View.GONE));
        }

        if ((dirtyFlags & 0x3L) != 0) {

            this.contentFrame.setVisibility(visibleViewVISIBLEViewGONE);
        }
    }
}
