/*
 * Binding for one onboarding page. setData stores a step, sets a dirty bit and requests a rebind.
 * executeBindings then writes the step's title through OnboardingPageFragment.setTitle and puts
 * its text straight into the text view.
 */
package appbinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.renviren.android.satellitetracker.app.onboarding.OnboardingPageFragment;

import databinding.OnboardingPageBinding;
import pages.OnboardingStep;

/** Binding of layout fragment_onboarding_page: the page's title and text. */
public class FragmentOnboardingPageBinding extends OnboardingPageBinding {
    @NonNull private final TextView titleView;
    @NonNull private final TextView textView;
    // 0x1 data, 0x2 full rebind
    private long mDirtyFlags = -1L;

    public FragmentOnboardingPageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots hold the root, the title and the text; null means no views are looked up by
        // id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private FragmentOnboardingPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.textView = (TextView) bindings[2];
        this.textView.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first pass runs, but it writes nothing until data is
        // set.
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
        return false;
    }

    @Override
    public void setData(@Nullable OnboardingStep data) {
        this.data = data;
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
        OnboardingStep step = this.data;
        // A null step leaves the views unchanged. Because the flags are already cleared, nothing
        // is retried until setData sets 0x1 again.
        if ((dirtyFlags & 0x3L) != 0 && step != null) {
            OnboardingPageFragment.setTitle(titleView, step.getTitle());
            textView.setText(step.getText());
        }
    }
}
