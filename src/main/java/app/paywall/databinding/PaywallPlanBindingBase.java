package app.paywall.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selnodex.models.SelnodexPaywallProduct;

import com.renviren.android.satellitetracker.app.flight_tracker.paywall.PaywallAdapter;
import com.renviren.android.satellitetracker.app.flight_tracker.paywall.TagStatus;

public abstract class PaywallPlanBindingBase extends ViewDataBinding {

    protected Boolean highlighted;
    protected PaywallAdapter paywallListener;
    protected SelnodexPaywallProduct product;
    protected Boolean selected;
    protected TagStatus paywallState;

    public final TextView titleText;
    public final TextView priceText;
    public final TextView trialText;

    protected PaywallPlanBindingBase(Object bindingComponent,
                                     View root,
                                     int localFieldCount,
                                     TextView titleText2,
                                     TextView priceText2,
                                     TextView trialText2) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText2;
        this.priceText = priceText2;
        this.trialText = trialText2;
    }

    public abstract void setSelected(Boolean selected2);

    public abstract void setPaywallState(TagStatus paywallState2);

    public abstract void setHighlighted(Boolean highlighted2);

    public abstract void setPaywallListener(PaywallAdapter paywallListener2);

    public abstract void setProduct(SelnodexPaywallProduct product2);
}
