/*
 * Data binding for a horizontal paywall product card. Each of its four variables (product,
 * listener, tag state and selected flag) sets its own dirty bit and requests a rebind.
 * executeBindings later takes and clears the bits under the lock and updates only the views whose
 * inputs changed. The constructor looks up the views once from the mapped bindings array and hands
 * two of the text views to the superclass constructor. A tap on the card frame reports the current
 * product to the listener as the selected one.
 */
package app.paywall.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.util.SparseIntArray;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selnodex.models.SelnodexPaywallProduct;

import com.renviren.android.satellitetracker.app.flight_tracker.paywall.PaywallAdapter;
import com.renviren.android.satellitetracker.app.flight_tracker.paywall.PaywallTextBindings;
import com.renviren.android.satellitetracker.app.flight_tracker.paywall.TagStatus;

import callback.ClickHandler;
import caltarix.BindingVariables;

public class PaywallHorizontalProductBinding extends PaywallBindingBase implements ClickHandler.ClickCallback {

    private static final SparseIntArray sViewsWithIds = null;

    private final FrameLayout frameLayout;
    private final LinearLayout contentLayout;
    private final TextView priceText;
    private final TextView tagText;
    private final View.OnClickListener clickListener;
    // 0x1 product, 0x2 listener, 0x4 state, 0x8 selected, 0x10 full rebind
    private long mDirtyFlags = -1;

    public PaywallHorizontalProductBinding(DataBindingComponent bindingComponent, View root) {
        // 6 is the size of the bindings array, one slot per bound view, read below as indices 0 to
        // 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private PaywallHorizontalProductBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
            (android.widget.TextView) bindings[4],
            (android.widget.TextView) bindings[2]
            );
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the binding tag from each view once it has been mapped.
        this.frameLayout.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.priceText = (android.widget.TextView) bindings[3];
        this.priceText.setTag(null);
        this.tagText = (android.widget.TextView) bindings[5];
        this.tagText.setTag(null);
        this.priceDetailText.setTag(null);
        this.productTitleText.setTag(null);
        setRootTag(root);
        // Source id 1 comes back to _internalCallbackOnClick, which ignores it because this is the
        // only click source.
        clickListener = new ClickHandler(this, 1);
        // Replaces the initial flags with the full-rebind bit, so the first pass binds every view,
        // including the click listener, which is set only on a full rebind.
        invalidateAll();
    }

    @Override
    public void setPaywallListener(PaywallAdapter listener) {
        this.paywallListener = listener;
        // The bit is set under the same lock that executeBindings uses to read and clear the
        // flags, so a bit set during a pass is kept for the next pass.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.paywallListener);
        super.requestRebind();
    }

    @Override
    public void setProduct(SelnodexPaywallProduct newProduct) {
        this.product = newProduct;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.product);
        super.requestRebind();
    }

    @Override
    public void setSelected(Boolean isSelected) {
        this.selected = isSelected;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingVariables.selected);
        super.requestRebind();
    }

    @Override
    public void setPaywallState(TagStatus tagStatus) {
        this.paywallState = tagStatus;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.paywallState);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags rather than ORing into them, because each branch of
            // executeBindings also tests 0x10.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        SelnodexPaywallProduct argProduct = this.product;
        PaywallAdapter argListener = this.paywallListener;
        // With no listener a tap does nothing; with a listener, a null product is still passed on.
        if (argListener != null) {
            argListener.setSelectedProduct(argProduct);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot of the flags and clears them, so setter calls made after this point
            // schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        SelnodexPaywallProduct product = this.product;
        TagStatus status = this.paywallState;
        Boolean isSelected = this.selected;

        boolean isActive = false;

        // 0x15 covers product, state and full rebind, which are the inputs of the tag text.
        // setSelected alone gives 0x8, so bits0 is 0 and the tag text is left unchanged.
        long bits0 = dirtyFlags & 0x15L;
        // 0x18 covers the selected flag and full rebind.
        long bits1 = dirtyFlags & 0x18L;

        if (bitsNotZero(bits1)) {
            // A null Boolean unboxes to false.
            isActive = ViewDataBinding.safeUnbox(isSelected);
        }

        if (bitsNotZero(dirtyFlags & 0x10L)) {
            frameLayout.setOnClickListener(clickListener);
        }

        if (bitsNotZero(bits1)) {
            PaywallTextBindings.bindSelectedState(contentLayout, isActive);
        }

        // 0x11 covers product or full rebind. The listener bit 0x2 updates no view, because the
        // click handler reads the listener when the tap happens.
        if (bitsNotZero(dirtyFlags & 0x11L)) {
            PaywallTextBindings.bindPriceText(priceText, product);
            PaywallTextBindings.bindPriceDetail(priceDetailText, product);
            PaywallTextBindings.bindProductTitle(productTitleText, product);
        }

        if (bitsNotZero(bits0)) {
            PaywallTextBindings.bindTagText(tagText, product, status);
        }
    }

    private static boolean bitsNotZero(long bits) {
        return bits != 0;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings stay pending while any bit is set, including the initial full-rebind bit.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variableValue) {
        // Sends each variable id to its typed setter and returns false for an unknown id; a value
        // of the wrong type throws ClassCastException.
        if (variableId == BindingVariables.product) {
            setProduct((SelnodexPaywallProduct) variableValue);
            return true;
        }
        if (variableId == BindingVariables.paywallListener) {
            setPaywallListener((PaywallAdapter) variableValue);
            return true;
        }
        if (variableId == BindingVariables.paywallState) {
            setPaywallState((TagStatus) variableValue);
            return true;
        }
        if (variableId == BindingVariables.selected) {
            setSelected((Boolean) variableValue);
            return true;
        }
        return false;
    }
}
