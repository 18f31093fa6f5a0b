/*
 * Holds direct references to the views of one inflated layout, so callers can reach each child
 * without looking it up again. inflate builds the view tree from the FlightViewIds.details layout,
 * adds it to a parent if asked, then passes it to bind. bind looks up twelve children by id in a
 * fixed order and either builds the binding or throws, naming the first child it could not find.
 * All fields are final and set only in the private constructor, so a binding exists only when
 * every required view was found.
 */
package app.paywall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import caltarix.FlightViewIds;
import caltarix.Ids;
import views.ViewFinder;

public final class DetailsBinding {
    /**
     * Root of the bound tree, kept private and exposed through getRoot; bind casts it to
     * RelativeLayout, so a root of any other type fails there with a ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * bind looks this field up with Ids.detailsButton, whose name differs from the field's, so a
     * missing button is reported under that id's resource name.
     */
    @NonNull
    public final Button actionButton;

    @NonNull
    public final LinearLayout detailsHeader;

    @NonNull
    public final LinearLayout detailsSection;

    @NonNull
    public final LinearLayout detailsGroup;

    @NonNull
    public final LinearLayout detailsBlock;

    @NonNull
    public final LinearLayout infoLayout;

    @NonNull
    public final LinearLayout detailsExtra;

    @NonNull
    public final LinearLayout detailsFooter;

    @NonNull
    public final TextView detailsHeaderText;

    @NonNull
    public final TextView detailsSectionText;

    @NonNull
    public final TextView detailsGroupText;

    @NonNull
    public final TextView infoText;

    /**
     * Only bind calls this, after every lookup has succeeded. The parameters follow bind's lookup
     * order, not the order of the field declarations, so a change to one must be matched in the
     * other.
     */
    private DetailsBinding(
	@NonNull RelativeLayout rootView, @NonNull LinearLayout detailsHeader,
	@NonNull TextView detailsHeaderText, @NonNull LinearLayout detailsSection, @NonNull TextView detailsSectionText,
	@NonNull LinearLayout detailsGroup, @NonNull TextView detailsGroupText, @NonNull LinearLayout detailsBlock,
	@NonNull LinearLayout infoLayout, @NonNull TextView infoText, @NonNull LinearLayout detailsExtra,
	@NonNull Button actionButton, @NonNull LinearLayout detailsFooter ) {
        this.rootView = rootView;
        this.detailsHeader = detailsHeader;
        this.detailsHeaderText = detailsHeaderText;
        this.detailsSection = detailsSection;
        this.detailsSectionText = detailsSectionText;
        this.detailsGroup = detailsGroup;
        this.detailsGroupText = detailsGroupText;
        this.detailsBlock = detailsBlock;
        this.infoLayout = infoLayout;
        this.infoText = infoText;
        this.detailsExtra = detailsExtra;
        this.actionButton = actionButton;
        this.detailsFooter = detailsFooter;
    }

    @NonNull
    public RelativeLayout getRoot() {
        // Returns the root the constructor received; after inflate this is the freshly inflated
        // view, never the parent.
        return rootView;
    }

    @NonNull
    public static DetailsBinding inflate(@NonNull LayoutInflater inflater,
	    @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from the
        // parent without adding the view, and makes inflate return the inflated view itself, which
        // is what bind needs.
        View root = inflater.inflate(FlightViewIds.details, parent, false);
        // With attachToParent true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DetailsBinding bind(@NonNull View rootView) {
        // id is assigned before each lookup, so when a lookup comes back null it still holds the
        // failed id and the error below can name it.
        int id;
        // Each failed null check breaks out of this labeled block to the throw, and only the
        // innermost branch returns. The checks stop at the first missing view, so only that one is
        // reported: if detailsSection and infoText are both absent, the message names
        // detailsSection and infoText is never looked up.
        missingId: {
            id = Ids.detailsHeader;
            LinearLayout detailsHeader = ViewFinder.find(rootView, id);
            if (detailsHeader != null) {
                id = Ids.detailsHeaderText;
                TextView detailsHeaderText = ViewFinder.find(rootView, id);
                if (detailsHeaderText != null) {
                    id = Ids.detailsSection;
                    LinearLayout detailsSection = ViewFinder.find(rootView, id);
                    if (detailsSection != null) {
                        id = Ids.detailsSectionText;
                        TextView detailsSectionText = ViewFinder.find(rootView, id);
                        if (detailsSectionText != null) {
                            id = Ids.detailsGroup;
                            LinearLayout detailsGroup = ViewFinder.find(rootView, id);
                            if (detailsGroup != null) {
                                id = Ids.detailsGroupText;
                                TextView detailsGroupText = ViewFinder.find(rootView, id);
                                if (detailsGroupText != null) {
                                    id = Ids.detailsBlock;
                                    LinearLayout detailsBlock = ViewFinder.find(rootView, id);
                                    if (detailsBlock != null) {
                                        id = Ids.infoLayout;
                                        LinearLayout infoLayout = ViewFinder.find(rootView, id);
                                        if (infoLayout != null) {
                                            id = Ids.infoText;
                                            TextView infoText = ViewFinder.find(rootView, id);
                                            if (infoText != null) {
                                                id = Ids.detailsExtra;
                                                LinearLayout detailsExtra = ViewFinder.find(rootView, id);
                                                if (detailsExtra != null) {
                                                    id = Ids.detailsButton;
                                                    Button actionButton = ViewFinder.find(rootView, id);
                                                    if (actionButton != null) {
                                                        id = Ids.detailsFooter;
                                                        LinearLayout detailsFooter = ViewFinder.find(rootView, id);
                                                        if (detailsFooter != null) {
                                                            return new DetailsBinding(
					(RelativeLayout) rootView, detailsHeader, detailsHeaderText, detailsSection,
					detailsSectionText, detailsGroup, detailsGroupText, detailsBlock, infoLayout,
					infoText, detailsExtra, actionButton, detailsFooter);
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
                break missingId;
            }
            break missingId;
        }
        // getResourceName turns the failed id into its full resource name for the message. For
        // example, if the detailsGroupText lookup fails, id still holds Ids.detailsGroupText and
        // the message ends with that id's name.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers of inflate or bind never get a partly
        // filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
