/*
 * Base binding for a product row. It exposes the price detail and title text views and holds the
 * product, view-model status, selected flag and paywall handler that a subclass binds, with one
 * abstract setter per variable.
 */
package app.paywall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@SuppressWarnings("unchecked")
public abstract class PaywallProductBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.TextView priceDetailText;
    @NonNull
    public final android.widget.TextView productTitleText;
    /**
     * These fields start null and are written by the subclass setters.
     */
    protected com.selnodex.models.SelnodexPaywallProduct product;
    protected com.renviren.android.satellitetracker.app.flight_tracker.paywall.TagStatus viewModel;
    protected Boolean selected;
    protected com.renviren.android.satellitetracker.app.flight_tracker.paywall.PaywallAdapter paywallHandler;

    protected PaywallProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.TextView priceDetailText, android.widget.TextView productTitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.priceDetailText = priceDetailText;
        this.productTitleText = productTitleText;
    }

    /**
     * Each setter accepts null; the implementation stores the value, marks it dirty and schedules
     * a rebind.
     */
    public abstract void setProduct(@Nullable com.selnodex.models.SelnodexPaywallProduct product);
    public abstract void setViewModel(@Nullable com.renviren.android.satellitetracker.app.flight_tracker.paywall.TagStatus viewModel);
    public abstract void setSelected(@Nullable Boolean selected);
    public abstract void setPaywallHandler(@Nullable com.renviren.android.satellitetracker.app.flight_tracker.paywall.PaywallAdapter paywallHandler);

}
