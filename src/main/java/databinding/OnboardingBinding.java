/*
 * Abstract data binding for the onboarding screen. It exposes the pager, the progress view and the
 * next button, and holds a nullable page index. getPageIndex only returns the field; setting it is
 * left to a concrete subclass through setPageIndex.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

/** Binding of the onboarding screen (layout onboarding): the pager, the progress bar and the next button. */
public abstract class OnboardingBinding extends ViewDataBinding {
    @NonNull public final ViewPager2 viewPager;
    @NonNull public final View progressIndicator;
    @NonNull public final View nextButton;
    /**
     * Boxed so the binding can hold no index at all; it is null until something assigns it.
     */
    @Nullable protected Integer pageIndex;

    /**
     * bindingComponent, root and localFieldCount pass straight to ViewDataBinding; the three views
     * are stored as given.
     */
    protected OnboardingBinding(Object bindingComponent, View root, int localFieldCount,
            ViewPager2 viewPager, View progressIndicator, View nextButton) {
        super(bindingComponent, root, localFieldCount);
        this.viewPager = viewPager;
        this.progressIndicator = progressIndicator;
        this.nextButton = nextButton;
    }

    @Nullable
    public Integer getPageIndex() {
        return pageIndex;
    }

    public abstract void setPageIndex(@Nullable Integer pageIndex);
}
