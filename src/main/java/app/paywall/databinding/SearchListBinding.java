/*
 * Binds a text input, a RecyclerView, a LinearLayout, a MaterialButton and a TextView from one
 * layout with a LinearLayout root. The one-argument inflate uses no parent. The three-argument
 * inflate builds the tree from FlightViewIds.searchList, attaches it if asked, and passes the root
 * to bind. bind finds each child in order and throws on the first one that is missing.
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

public final class SearchListBinding {
    /**
     * Private so that callers reach the root only through getRoot, which returns it typed as a
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextInputEditText inputField;

    @NonNull
    public final RecyclerView recyclerList;

    @NonNull
    public final TextView statusText;

    private SearchListBinding(
	@NonNull LinearLayout rootView, @NonNull TextInputEditText inputField,
	@NonNull RecyclerView recyclerList, @NonNull LinearLayout contentLayout,
	@NonNull MaterialButton actionButton, @NonNull TextView statusText ) {
        this.rootView = rootView;
        this.inputField = inputField;
        this.recyclerList = recyclerList;
        this.contentLayout = contentLayout;
        this.actionButton = actionButton;
        this.statusText = statusText;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchListBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): the layout gets no params from a parent and the
        // view is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchListBinding inflate(@NonNull LayoutInflater inflater,
	    @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(FlightViewIds.searchList, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchListBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a failure it still holds the failed id.
        int id;
        // Lookups run in the order inputField, recyclerList, contentLayout, actionButton,
        // statusText, and each null result breaks to the throw. Example: if only statusText is
        // missing, the four earlier views are found, the fifth check fails, and the message names
        // Ids.statusText.
        missingId: {
            id = Ids.inputField;
            TextInputEditText inputField = ViewFinder.find(rootView, id);
            if (inputField != null) {
                id = Ids.recyclerList;
                RecyclerView recyclerList = ViewFinder.find(rootView, id);
                if (recyclerList != null) {
                    id = Ids.contentLayout;
                    LinearLayout contentLayout = ViewFinder.find(rootView, id);
                    if (contentLayout != null) {
                        id = Ids.actionButton;
                        MaterialButton actionButton = ViewFinder.find(rootView, id);
                        if (actionButton != null) {
                            id = Ids.statusText;
                            TextView statusText = ViewFinder.find(rootView, id);
                            if (statusText != null) {
                                // The root must be a LinearLayout; any other type throws a
                                // ClassCastException.
                                return new SearchListBinding((LinearLayout) rootView, inputField,
				    recyclerList, contentLayout, actionButton, statusText);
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
        // Builds the message from the resource name of the failed id, then throws so that no
        // partial binding is returned.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
