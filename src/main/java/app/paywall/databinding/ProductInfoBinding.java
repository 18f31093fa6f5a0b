/*
 * Declares the view references and the single selection variable for the product info layout,
 * along with static inflate methods. The short inflate passes DataBindingUtil's default component
 * to the deprecated overload. That overload inflates FlightViewIds.productInfo and returns the
 * binding created for it. TitleBinding fills the nine view references and implements
 * setIsSelected.
 */
package app.paywall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import caltarix.FlightViewIds;

public abstract class ProductInfoBinding extends ViewDataBinding {

    /**
     * Read by TitleBinding's executeBindings, where null counts as false.
     */
    protected Boolean isSelected;
    public final TextView titleView;
    public final LinearLayout iconLayout;
    public final TextView subtitleView;
    public final ImageView badgeView;
    public final FrameLayout contentLayout;
    public final TextView valueView;
    public final TextView labelView;
    public final ImageView arrowView;
    public final TextView captionView;

    protected ProductInfoBinding(Object bindingComponent, View root, int localFieldCount,
                                 TextView titleView, LinearLayout iconLayout, TextView subtitleView,
                                 ImageView badgeView, FrameLayout contentLayout, TextView valueView,
                                 TextView labelView, ImageView arrowView, TextView captionView) {
        // The view references are stored as given, after ViewDataBinding has taken the component,
        // root and field count.
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.iconLayout = iconLayout;
        this.subtitleView = subtitleView;
        this.badgeView = badgeView;
        this.contentLayout = contentLayout;
        this.valueView = valueView;
        this.labelView = labelView;
        this.arrowView = arrowView;
        this.captionView = captionView;
    }

    public abstract void setIsSelected(Boolean isSelected);

    /**
     * attachToParent decides whether the inflated root is added to parent.
     */
    public static ProductInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProductInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent,
                                             Object bindingComponent) {
        // Inflates the layout with the given id and returns the binding the data binding library
        // creates for it, typed as this class.
        return ViewDataBinding.inflateInternal(inflater, FlightViewIds.productInfo, parent, attachToParent, bindingComponent);
    }
}
