/*
 * Binding for the onboarding activity layout. It maps five views, passes the pager, progress view
 * and next button to the superclass and keeps the step title for itself. setPageIndex sets a dirty
 * bit and requests a rebind, and executeBindings then hands the index to
 * OnboardingActivity.setText to fill the title.
 */
package appbinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.renviren.android.satellitetracker.app.R;
import com.renviren.android.satellitetracker.app.onboarding.OnboardingActivity;

import databinding.OnboardingBinding;

/** Binding of layout onboarding (tag layout/activity_onboarding_0): the step title follows pageIndex. */
public class ActivityOnboardingBinding extends OnboardingBinding {
    /**
     * Maps view ids to slots of the bindings array, so the pager lands in slot 2, the progress
     * view in slot 3 and the next button in slot 4.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.onboarding_view_pager, 2);
        sViewsWithIds.put(R.id.onboarding_progress, 3);
        sViewsWithIds.put(R.id.onboarding_next, 4);
    }
    @NonNull private final TextView stepTitle;
    // 0x1 pageIndex, 0x2 full rebind
    private long mDirtyFlags = -1L;

    public ActivityOnboardingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the size of the bindings array, slots 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ActivityOnboardingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ViewPager2) bindings[2], (View) bindings[3], (View) bindings[4]);
        ((View) bindings[0]).setTag(null);
        this.stepTitle = (TextView) bindings[1];
        this.stepTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No id is handled, so variables set by id are reported as unhandled; pageIndex can be set
        // only through setPageIndex.
        return false;
    }

    @Override
    public void setPageIndex(@Nullable Integer pageIndex) {
        this.pageIndex = pageIndex;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A null pageIndex unboxes to 0, so the first pass shows the title for index 0 before any
        // index is set.
        int index = safeUnbox(pageIndex);
        // 0x3 covers a changed pageIndex or a full rebind.
        if ((dirtyFlags & 0x3L) != 0) {
            OnboardingActivity.setText(stepTitle, index);
        }
    }
}
