/*
 * Binds four required children of one inflated layout through the same inflate-then-bind path. The
 * root comes from FlightViewIds.inputForm, each child is found by id in order, and the first
 * missing one ends the process with an exception that names it. getRoot returns the LinearLayout
 * root.
 */
package app.paywall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import caltarix.FlightViewIds;
import caltarix.Ids;
import views.ViewFinder;

public final class InputFormBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final MaterialButton saveButton;

    @NonNull
    public final TextInputEditText nameInput;

    private InputFormBinding(
	@NonNull LinearLayout rootView, @NonNull LinearLayout headerLayout,
	@NonNull TextInputEditText nameInput, @NonNull RecyclerView itemList,
	@NonNull MaterialButton saveButton ) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.nameInput = nameInput;
        this.itemList = itemList;
        this.saveButton = saveButton;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InputFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InputFormBinding inflate(@NonNull LayoutInflater inflater,
	    @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(FlightViewIds.inputForm, parent, false);
        // Attaching happens after inflation, so the binding's root is the inflated view even when
        // a parent is given; a null parent with attachToParent true throws here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InputFormBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // headerLayout is looked up with Ids.contentLayout and saveButton with
            // Ids.actionButton, so a missing header or button is reported under those id names,
            // not under the field names.
            id = Ids.contentLayout;
            LinearLayout headerLayout = ViewFinder.find(rootView, id);
            if (headerLayout != null) {
                id = Ids.nameInput;
                TextInputEditText nameInput = ViewFinder.find(rootView, id);
                if (nameInput != null) {
                    id = Ids.itemList;
                    RecyclerView itemList = ViewFinder.find(rootView, id);
                    if (itemList != null) {
                        id = Ids.actionButton;
                        MaterialButton saveButton = ViewFinder.find(rootView, id);
                        if (saveButton != null) {
                            // Built only when all four lookups have succeeded; a root that is not
                            // a LinearLayout fails this cast.
                            return new InputFormBinding((LinearLayout) rootView, headerLayout,
				nameInput, itemList, saveButton);
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
            break missingId;
        }
        // Example: if nameInput is missing, id holds Ids.nameInput, itemList and saveButton are
        // never looked up, and the message names Ids.nameInput.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
