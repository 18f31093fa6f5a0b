/*
 * Binds a RelativeLayout root and thirteen required children: four images, five texts, three
 * LinearLayouts and a nested RelativeLayout panel. inflate builds the view from
 * FlightViewIds.itemSummary, adds it to the given parent if asked, and calls bind. bind finds each
 * child in order and throws on the first one that is absent, so a binding object always has every
 * field set. The private constructor is the only place the fields are assigned.
 */
package app.paywall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import caltarix.FlightViewIds;
import caltarix.Ids;
import views.ViewFinder;

public final class ItemSummaryBinding {
    /**
     * Separate from panel: rootView is the inflated root itself, while panel is a RelativeLayout
     * child found under Ids.summaryPanel.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout panel;

    @NonNull
    public final LinearLayout summaryContent;

    @NonNull
    public final LinearLayout infoLayout;

    /**
     * Looked up with Ids.footerLayout, the same id ResultListBinding uses for its footer.
     */
    @NonNull
    public final LinearLayout footer;

    @NonNull
    public final ImageView summaryIcon;

    @NonNull
    public final ImageView summaryBadge;

    @NonNull
    public final ImageView infoIcon;

    @NonNull
    public final ImageView secondaryIcon;

    @NonNull
    public final TextView infoText;

    @NonNull
    public final TextView summarySubtitle;

    @NonNull
    public final TextView secondarySubtitle;

    @NonNull
    public final TextView summaryTitle;

    @NonNull
    public final TextView secondaryTitle;

    /**
     * The parameters follow bind's lookup order. Several share a type (five TextViews, four
     * ImageViews), so swapping two arguments still compiles but binds the wrong views.
     */
    private ItemSummaryBinding(
	@NonNull RelativeLayout rootView, @NonNull ImageView summaryIcon, @NonNull TextView summaryTitle,
	@NonNull TextView summarySubtitle, @NonNull ImageView summaryBadge, @NonNull RelativeLayout panel,
	@NonNull LinearLayout summaryContent, @NonNull ImageView infoIcon, @NonNull LinearLayout infoLayout,
	@NonNull TextView infoText, @NonNull ImageView secondaryIcon, @NonNull TextView secondaryTitle,
	@NonNull TextView secondarySubtitle, @NonNull LinearLayout footer ) {
        this.rootView = rootView;
        this.summaryIcon = summaryIcon;
        this.summaryTitle = summaryTitle;
        this.summarySubtitle = summarySubtitle;
        this.summaryBadge = summaryBadge;
        this.panel = panel;
        this.summaryContent = summaryContent;
        this.infoIcon = infoIcon;
        this.infoLayout = infoLayout;
        this.infoText = infoText;
        this.secondaryIcon = secondaryIcon;
        this.secondaryTitle = secondaryTitle;
        this.secondarySubtitle = secondarySubtitle;
        this.footer = footer;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSummaryBinding inflate(@NonNull LayoutInflater inflater,
	    @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated against parent without attaching, so parent only supplies layout
        // params; attaching is a separate addView call.
        View root = inflater.inflate(FlightViewIds.itemSummary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSummaryBinding bind(@NonNull View rootView) {
        // id tracks the current lookup; after a failed check it is the id the message reports.
        int id;
        // Thirteen nested checks, where the first null result breaks to the throw and skips every
        // lookup after it. Example: with summaryBadge missing, only the first four lookups run,
        // and the message names Ids.summaryBadge even if later views are missing too.
        missingId: {
            id = Ids.summaryIcon;
            ImageView summaryIcon = ViewFinder.find(rootView, id);
            if (summaryIcon != null) {
                id = Ids.summaryTitle;
                TextView summaryTitle = ViewFinder.find(rootView, id);
                if (summaryTitle != null) {
                    id = Ids.summarySubtitle;
                    TextView summarySubtitle = ViewFinder.find(rootView, id);
                    if (summarySubtitle != null) {
                        id = Ids.summaryBadge;
                        ImageView summaryBadge = ViewFinder.find(rootView, id);
                        if (summaryBadge != null) {
                            id = Ids.summaryPanel;
                            RelativeLayout panel = ViewFinder.find(rootView, id);
                            if (panel != null) {
                                id = Ids.summaryContent;
                                LinearLayout summaryContent = ViewFinder.find(rootView, id);
                                if (summaryContent != null) {
                                    id = Ids.infoIcon;
                                    ImageView infoIcon = ViewFinder.find(rootView, id);
                                    if (infoIcon != null) {
                                        id = Ids.infoLayout;
                                        LinearLayout infoLayout = ViewFinder.find(rootView, id);
                                        if (infoLayout != null) {
                                            id = Ids.infoText;
                                            TextView infoText = ViewFinder.find(rootView, id);
                                            if (infoText != null) {
                                                id = Ids.secondaryIcon;
                                                ImageView secondaryIcon = ViewFinder.find(rootView, id);
                                                if (secondaryIcon != null) {
                                                    id = Ids.secondaryTitle;
                                                    TextView secondaryTitle = ViewFinder.find(rootView, id);
                                                    if (secondaryTitle != null) {
                                                        id = Ids.secondarySubtitle;
                                                        TextView secondarySubtitle = ViewFinder.find(rootView, id);
                                                        if (secondarySubtitle != null) {
                                                            id = Ids.footerLayout;
                                                            LinearLayout footer = ViewFinder.find(rootView, id);
                                                            if (footer != null) {
                                                                // Reached only after all thirteen lookups have
                                                                // succeeded; the root must be a RelativeLayout, or
                                                                // this cast throws.
                                                                return new ItemSummaryBinding(
					(RelativeLayout) rootView, summaryIcon, summaryTitle, summarySubtitle,
					summaryBadge, panel, summaryContent, infoIcon, infoLayout, infoText,
					secondaryIcon, secondaryTitle, secondarySubtitle, footer);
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
            break missingId;
        }
        // The id is turned into a resource name only on failure, so a successful bind never calls
        // getResources.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers get either a complete binding or this NullPointerException, never a binding with
        // null fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
