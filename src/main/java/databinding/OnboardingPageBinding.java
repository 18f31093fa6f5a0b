/*
 * Abstract data binding for one onboarding page, carrying a nullable OnboardingStep as its
 * variable. Unlike the view bindings, inflate delegates to DataBindingUtil, which inflates the
 * page layout and returns its binding object.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renviren.android.satellitetracker.app.R;

import pages.OnboardingStep;

/** Binding of one onboarding page (layout fragment_onboarding_page). */
public abstract class OnboardingPageBinding extends ViewDataBinding {
    /**
     * The step for this page; getData returns it as it is, including null.
     */
    @Nullable protected OnboardingStep data;

    protected OnboardingPageBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Nullable
    public OnboardingStep getData() {
        return data;
    }

    public abstract void setData(@Nullable OnboardingStep data);

    /**
     * attachToParent is passed straight to DataBindingUtil, so the inflater itself attaches the
     * root when it is true. The return type is inferred, so the layout's binding class must extend
     * this one.
     */
    @NonNull
    public static OnboardingPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_onboarding_page, parent, attachToParent);
    }
}
