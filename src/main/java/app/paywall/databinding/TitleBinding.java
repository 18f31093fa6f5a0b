/*
 * Implements ProductInfoBinding for a layout whose title and value texts follow one selection
 * flag. setIsSelected stores the flag, sets bit 0x1 and requests a rebind. executeBindings takes
 * and clears the bits, and when 0x1 or the full-rebind bit 0x2 is set, it picks either the trial
 * strings or the plain strings for both views. setVariable accepts only the contentVisible id.
 */
package app.paywall.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import caltarix.BindingVariables;
import caltarix.Ids;
import caltarix.StringResources;

public class TitleBinding extends ProductInfoBinding {

    /**
     * Maps view ids to slots 3 to 10 of the 11-slot bindings array; those views receive no bound
     * values.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    // Bit 0x1 is the selection variable, bit 0x2 a full rebind.
    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;
    private final TextView titleText;

    static {
        VIEW_IDS.put(Ids.iconLayout, 3);
        VIEW_IDS.put(Ids.label, 4);
        VIEW_IDS.put(Ids.title, 5);
        VIEW_IDS.put(Ids.content, 6);
        VIEW_IDS.put(Ids.icon, 7);
        VIEW_IDS.put(Ids.caption, 8);
        VIEW_IDS.put(Ids.subtitle, 9);
        VIEW_IDS.put(Ids.arrow, 10);
    }

    public TitleBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings fills the 11 slots that the private constructor casts to the inherited and
        // local view fields.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 11, null, VIEW_IDS));
    }

    @Override
    public void setIsSelected(Boolean isSelected) {
        this.isSelected = isSelected;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies under the contentVisible id, the same id that setVariable routes here.
        notifyPropertyChanged(BindingVariables.contentVisible);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets 0x2, which both 0x3 masks in executeBindings match, so both texts are refreshed
            // on the next pass.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsLocal;
        // Takes and clears the bits together under the lock, so a concurrent setIsSelected
        // schedules a new pass rather than being lost.
        synchronized (this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0L;
        }

        final Boolean isSelectedLocal = this.isSelected;
        String titleString = null;
        String valueString = null;
        // Example: setIsSelected(false) sets the bits to 0x1. Since 0x1 & 0x3 is nonzero, the
        // title gets trialDisabled and the value gets planDescription. A null flag unboxes to
        // false and gives the same result.
        boolean selectedChanged = (dirtyFlagsLocal & 0x3L) != 0L;
        if (selectedChanged) {
            final boolean isSelectedBindingLocal = safeUnbox(isSelectedLocal);
            if (selectedChanged) {
                dirtyFlagsLocal |= isSelectedBindingLocal ? 0x28L : 0x14L;
            }
            titleString = titleText.getResources().getString(isSelectedBindingLocal ? StringResources.trialEnabled : common.CommonStrings.trialDisabled);
            // Each string is resolved through the resources of the view that will show it.
            valueString = isSelectedBindingLocal ? valueView.getResources().getString(StringResources.trialPlanDescription) : valueView.getResources().getString(StringResources.planDescription);
        }
        // Texts are written only under the mask that computed them, so the null defaults never
        // reach the views.
        if ((dirtyFlagsLocal & 0x3L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(titleText, titleString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(valueView, valueString);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BindingVariables.contentVisible == variableId) {
            setIsSelected((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private TitleBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 1 becomes the inherited valueView, one of the two views written by executeBindings;
        // slot 2 becomes the titleText field below.
        super(bindingComponent, view, 0,
                (TextView) bindings[5],
                (LinearLayout) bindings[3],
                (TextView) bindings[9],
                (ImageView) bindings[7],
                (FrameLayout) bindings[6],
                (TextView) bindings[1],
                (TextView) bindings[4],
                (ImageView) bindings[10],
                (TextView) bindings[8]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        // valueView is inherited but bound here, so its tag is cleared along with the others.
        this.valueView.setTag(null);
        setRootTag(view);
        // invalidateAll marks a full rebind, so the first pass fills both texts.
        invalidateAll();
    }
}
