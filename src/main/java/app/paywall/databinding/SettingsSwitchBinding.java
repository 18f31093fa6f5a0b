/*
 * Declares the settings switch row's two view references and three variables: fragment, enabled
 * state and checked state. Getters return the stored fields, and the setters are left abstract.
 * The inflate pair mirrors ProductInfoBinding: the short form supplies DataBindingUtil's default
 * component, and the long form inflates FlightViewIds.settingsSwitch.
 */
package app.paywall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.kyleduo.switchbutton.SwitchButton;
import com.renviren.android.satellitetracker.app.flight_tracker.SettingsFragment;

import caltarix.FlightViewIds;

public abstract class SettingsSwitchBinding extends ViewDataBinding {

    /**
     * Written only by a subclass setter. The getters below return whatever was last stored, or
     * null before any set.
     */
    protected SettingsFragment mFragment;
    protected Boolean mIsEnabled;
    public final SwitchButton toggleSwitch;
    public final ImageView iconView;
    protected Boolean mIsChecked;

    protected SettingsSwitchBinding(Object bindingComponent, View root, int localFieldCount,
                                    SwitchButton toggleSwitch, ImageView iconView) {
        super(bindingComponent, root, localFieldCount);
        this.toggleSwitch = toggleSwitch;
        this.iconView = iconView;
    }

    public abstract void setFragment(SettingsFragment settingsFragment);

    public SettingsFragment getFragment() {
        return mFragment;
    }

    public Boolean getIsEnabled() {
        return mIsEnabled;
    }

    public Boolean getIsChecked() {
        return mIsChecked;
    }

    public abstract void setIsEnabled(Boolean isEnabled);

    public abstract void setIsChecked(Boolean isChecked);

    /**
     * Uses the default component, so no component needs to be passed at the call site.
     */
    public static SettingsSwitchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SettingsSwitchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent,
                                                Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, FlightViewIds.settingsSwitch, parent, attachToParent, bindingComponent);
    }
}
