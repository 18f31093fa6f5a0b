/*
 * Declares the fields and view references that a paywall product binding shares, and leaves the
 * setters for a product, its selection state, a listener and a tag status to the concrete binding.
 */
package app.paywall.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selnodex.models.SelnodexPaywallProduct;

import com.renviren.android.satellitetracker.app.flight_tracker.paywall.PaywallAdapter;
import com.renviren.android.satellitetracker.app.flight_tracker.paywall.TagStatus;

public abstract class PaywallBindingBase extends ViewDataBinding {

    /**
     * Protected so the concrete subclass can store and read the bound values; none of them is set
     * in this class.
     */
    protected TagStatus paywallState;
    protected PaywallAdapter paywallListener;
    protected SelnodexPaywallProduct product;
    protected Boolean selected;

    public final TextView priceDetailText;
    public final TextView productTitleText;

    protected PaywallBindingBase(Object bindingComponent,
                                   View root,
                                   int localFieldCount,
                                   TextView priceDetailText,
                                   TextView productTitleText) {
        // The two text views are fixed at construction and cannot be reassigned.
        super(bindingComponent, root, localFieldCount);
        this.priceDetailText = priceDetailText;
        this.productTitleText = productTitleText;
    }

    public abstract void setSelected(Boolean selected);

    public abstract void setPaywallListener(PaywallAdapter paywallListener);

    public abstract void setProduct(SelnodexPaywallProduct product);

    public abstract void setPaywallState(TagStatus paywallState);
}
