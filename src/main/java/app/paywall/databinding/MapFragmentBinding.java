/*
 * Declares the typed view fields and the inflate entry points for a data-binding layout that holds
 * a MapView, a ProgressBar, two ImageViews and a FrameLayout. A concrete subclass supplies
 * setEnabledFlag and the binding logic. The three-argument inflate uses the default binding
 * component. The four-argument inflate passes the FlightViewIds.mapFragment layout to
 * ViewDataBinding.inflateInternal, which creates the concrete binding.
 */
package app.paywall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.MapView;

import caltarix.FlightViewIds;

public abstract class MapFragmentBinding extends ViewDataBinding {
    @Nullable
    protected Boolean enabledFlag;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView overlay;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final MapView mapView;

    protected MapFragmentBinding(
	Object bindingComponent, View root, int localFieldCount, @NonNull ImageView imageView,
	@NonNull FrameLayout container, @NonNull ImageView overlay, @NonNull MapView mapView,
	@NonNull ProgressBar progressBar ) {
        // localFieldCount is the number of observable local fields the ViewDataBinding base class
        // tracks for this binding.
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.container = container;
        this.overlay = overlay;
        this.mapView = mapView;
        this.progressBar = progressBar;
    }

    public abstract void setEnabledFlag(@Nullable Boolean enabledFlag);

    @NonNull
    public static MapFragmentBinding inflate(@NonNull LayoutInflater inflater,
	    @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MapFragmentBinding inflate(@NonNull LayoutInflater inflater,
	    @Nullable ViewGroup parent, boolean attachToParent, Object component) {
        // inflateInternal's generic result is returned as this abstract type, so callers never
        // name the concrete subclass.
        return inflateInternal(inflater, FlightViewIds.mapFragment, parent, attachToParent,
		component);
    }
}
