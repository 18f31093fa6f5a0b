package app.paywall.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selnodex.models.SelnodexPaywallProduct;

import com.renviren.android.satellitetracker.app.flight_tracker.paywall.PaywallAdapter;
import com.renviren.android.satellitetracker.app.flight_tracker.paywall.TagStatus;

public abstract class PaywallBindingBase extends ViewDataBinding {

    protected TagStatus paywallState;
    protected PaywallAdapter paywallListener;
    protected SelnodexPaywallProduct product;
    protected Boolean selected;

    public final TextView titleText;
    public final TextView priceText;

    protected PaywallBindingBase(Object bindingComponent,
                                   View root,
                                   int localFieldCount,
                                   TextView titleText2,
                                   TextView priceText2) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText2;
        this.priceText = priceText2;
    }

    public abstract void setSelected(Boolean selected2);

    public abstract void setPaywallListener(PaywallAdapter paywallListener2);

    public abstract void setProduct(SelnodexPaywallProduct product2);

    public abstract void setPaywallState(TagStatus paywallState2);
}
