/*
 * Base binding for the main paywall screen. It keeps final references to the screen's views, such
 * as the close button, titles, product list, progress bar and trial switch. It also holds
 * protected fields for the values a subclass binds: trial availability, discount and content
 * visibility, the selected product, the hosting activity and the loading state. A subclass maps
 * the layout and passes the views in once; after that the view fields stay fixed, while setters
 * rewrite the value fields.
 */
package app.paywall.databinding;

import android.view.View;

import androidx.annotation.NonNull;

@SuppressWarnings("unchecked")
public abstract class PaywallScreenBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout contentContainer;
    @NonNull
    public final android.widget.FrameLayout frame;
    @NonNull
    public final android.widget.ImageView closeButton;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final android.widget.TextView subtitle;
    @NonNull
    public final android.widget.TextView footerText;
    @NonNull
    public final android.widget.TextView legalText;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView productList;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final com.kyleduo.switchbutton.SwitchButton trialSwitch;
    /**
     * All start null; the subclass unboxes a null Boolean as false when it reads these flags.
     */
    protected Boolean trialAvailable;
    protected Boolean discountVisible;
    protected Boolean contentVisible;
    protected com.selnodex.models.SelnodexPaywallProduct product;
    protected com.renviren.android.satellitetracker.app.flight_tracker.paywall.PaywallActivity activity;
    protected Boolean loading;

    /**
     * Stores each view after the base constructor has registered the root and the observable field
     * count.
     */
    protected PaywallScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.LinearLayout contentContainer, android.widget.FrameLayout frame,
        android.widget.ImageView closeButton, android.widget.TextView title,
        android.widget.TextView subtitle, android.widget.TextView footerText,
        android.widget.TextView legalText, androidx.recyclerview.widget.RecyclerView productList,
        android.widget.ProgressBar progressBar, android.widget.ImageView icon,
        com.kyleduo.switchbutton.SwitchButton trialSwitch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentContainer = contentContainer;
        this.frame = frame;
        this.closeButton = closeButton;
        this.title = title;
        this.subtitle = subtitle;
        this.footerText = footerText;
        this.legalText = legalText;
        this.productList = productList;
        this.progressBar = progressBar;
        this.icon = icon;
        this.trialSwitch = trialSwitch;
    }

}
