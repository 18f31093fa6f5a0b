/*
 * Declares the state and views shared by a paywall plan binding. It holds a product, listener,
 * selection flag and tag status, adds a highlighted flag and a matching label text view, and
 * leaves every setter to concrete subclasses.
 */
package app.paywall.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selnodex.models.SelnodexPaywallProduct;

import com.renviren.android.satellitetracker.app.flight_tracker.paywall.PaywallAdapter;
import com.renviren.android.satellitetracker.app.flight_tracker.paywall.TagStatus;

public abstract class PaywallPlanBindingBase extends ViewDataBinding {

    /**
     * Boxed Booleans, so highlighted and selected stay null until a setter runs.
     */
    protected Boolean highlighted;
    protected PaywallAdapter paywallListener;
    protected SelnodexPaywallProduct product;
    protected Boolean selected;
    protected TagStatus paywallState;

    public final TextView priceDetailText;
    public final TextView highlightLabelText;
    public final TextView productTitleText;

    protected PaywallPlanBindingBase(Object bindingComponent,
                                     View root,
                                     int localFieldCount,
                                     TextView priceDetailText,
                                     TextView highlightLabelText,
                                     TextView productTitleText) {
        // The three text views are handed in by the subclass and cannot change afterwards.
        super(bindingComponent, root, localFieldCount);
        this.priceDetailText = priceDetailText;
        this.highlightLabelText = highlightLabelText;
        this.productTitleText = productTitleText;
    }

    public abstract void setSelected(Boolean selected);

    public abstract void setPaywallState(TagStatus paywallState);

    public abstract void setHighlighted(Boolean highlighted);

    public abstract void setPaywallListener(PaywallAdapter paywallListener);

    public abstract void setProduct(SelnodexPaywallProduct product);
}
