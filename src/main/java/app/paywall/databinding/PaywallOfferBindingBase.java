/*
 * Holds the variable fields and view references for the special-offer screen binding. The
 * constructor hands the component, root and observable field count to ViewDataBinding, then stores
 * the eleven view references a subclass supplies from its mapped views. Subclass setters write the
 * protected variable fields, and its binding pass reads them. setIsDiscounted is the one setter
 * declared here.
 */
package app.paywall.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selnodex.models.SelnodexPaywallProduct;
import com.airbnb.lottie.LottieAnimationView;
import com.kyleduo.switchbutton.SwitchButton;
import com.renviren.android.satellitetracker.app.flight_tracker.paywall.specialoffer.PaywallSpecialOfferActivity;

public abstract class PaywallOfferBindingBase extends ViewDataBinding {

    /**
     * The variables are boxed Boolean so they can be unset. SpecialOfferBinding reads them through
     * safeUnbox, which treats null as false.
     */
    protected Boolean isTrialAvailable;
    protected Boolean isPremium;
    protected Boolean hasDiscount;
    protected SelnodexPaywallProduct product;
    protected PaywallSpecialOfferActivity activity;
    protected Boolean isLoading;
    protected Boolean isDiscounted;

    /**
     * These public final references are assigned once in the constructor, so callers reach the
     * views directly without a lookup.
     */
    public final TextView titleView;
    public final LinearLayout contentLayout;
    public final LinearLayout buttonLayout;
    public final LottieAnimationView logoView;
    public final LinearLayout footerLayout;
    public final TextView priceView;
    public final TextView periodView;
    public final RecyclerView featureList;
    public final ProgressBar progressBar;
    public final ImageView iconView;
    public final SwitchButton toggleView;

    protected PaywallOfferBindingBase(Object bindingComponent, View root, int localFieldCount,
                                      TextView titleView, LinearLayout contentLayout, LinearLayout buttonLayout,
                                      LottieAnimationView logoView, LinearLayout footerLayout, TextView priceView,
                                      TextView periodView, RecyclerView featureList, ProgressBar progressBar,
                                      ImageView iconView, SwitchButton toggleView) {
        // localFieldCount sizes ViewDataBinding's table of observed fields; SpecialOfferBinding
        // passes 0.
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.contentLayout = contentLayout;
        this.buttonLayout = buttonLayout;
        this.logoView = logoView;
        this.footerLayout = footerLayout;
        this.priceView = priceView;
        this.periodView = periodView;
        this.featureList = featureList;
        this.progressBar = progressBar;
        this.iconView = iconView;
        this.toggleView = toggleView;
    }

    /**
     * Abstract so the subclass can record the change in its own dirty bits and request a rebind.
     */
    public abstract void setIsDiscounted(Boolean isDiscounted);
}
