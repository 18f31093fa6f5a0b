/*
 * Keeps five required child views of one layout: a text input, a RecyclerView, a panel, a button
 * and a text view. inflate builds the tree from FlightViewIds.filterList and passes it to bind.
 * bind checks each child in turn and throws, naming the first one that is missing. The
 * one-argument inflate uses no parent and never attaches the view.
 */
package app.paywall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import caltarix.FlightViewIds;
import caltarix.Ids;
import views.ViewFinder;

public final class FilterListBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton applyButton;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final LinearLayout filterPanel;

    @NonNull
    public final TextInputEditText searchInput;

    @NonNull
    public final RecyclerView resultsList;

    private FilterListBinding(
	@NonNull LinearLayout rootView, @NonNull TextInputEditText searchInput,
	@NonNull RecyclerView resultsList, @NonNull LinearLayout filterPanel,
	@NonNull MaterialButton applyButton, @NonNull TextView emptyText ) {
        this.rootView = rootView;
        this.searchInput = searchInput;
        this.resultsList = resultsList;
        this.filterPanel = filterPanel;
        this.applyButton = applyButton;
        this.emptyText = emptyText;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FilterListBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater cannot turn the root's layout attributes into layout
        // params, so the container that later receives the view decides them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FilterListBinding inflate(@NonNull LayoutInflater inflater,
	    @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(FlightViewIds.filterList, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FilterListBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so the throw below reports which lookup failed.
        int id;
        // Three fields are looked up under ids with other names: filterPanel with
        // Ids.contentLayout, applyButton with Ids.actionButton, and emptyText with Ids.statusText.
        // The error message uses the names of those ids.
        missingId: {
            id = Ids.searchInput;
            TextInputEditText searchInput = ViewFinder.find(rootView, id);
            if (searchInput != null) {
                id = Ids.resultsList;
                RecyclerView resultsList = ViewFinder.find(rootView, id);
                if (resultsList != null) {
                    id = Ids.contentLayout;
                    LinearLayout filterPanel = ViewFinder.find(rootView, id);
                    if (filterPanel != null) {
                        id = Ids.actionButton;
                        MaterialButton applyButton = ViewFinder.find(rootView, id);
                        if (applyButton != null) {
                            id = Ids.statusText;
                            TextView emptyText = ViewFinder.find(rootView, id);
                            if (emptyText != null) {
                                // Needs a LinearLayout root; any other type throws a
                                // ClassCastException here, after all five children have been
                                // found.
                                return new FilterListBinding((LinearLayout) rootView, searchInput,
				    resultsList, filterPanel, applyButton, emptyText);
                            }
                            break missingId;
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
            break missingId;
        }
        // Example: if resultsList is absent, id still holds Ids.resultsList, the three later
        // lookups never run, and the message names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
