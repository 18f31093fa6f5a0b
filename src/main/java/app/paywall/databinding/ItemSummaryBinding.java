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
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout panel;

    @NonNull
    public final LinearLayout containerA;

    @NonNull
    public final LinearLayout containerB;

    @NonNull
    public final LinearLayout footer;

    @NonNull
    public final ImageView iconA;

    @NonNull
    public final ImageView iconB;

    @NonNull
    public final ImageView iconC;

    @NonNull
    public final ImageView iconD;

    @NonNull
    public final TextView labelA;

    @NonNull
    public final TextView subtitleA;

    @NonNull
    public final TextView subtitleB;

    @NonNull
    public final TextView titleA;

    @NonNull
    public final TextView titleB;

    private ItemSummaryBinding(
	@NonNull RelativeLayout rootView, @NonNull ImageView iconA, @NonNull TextView titleA,
	@NonNull TextView subtitleA, @NonNull ImageView iconB, @NonNull RelativeLayout panel,
	@NonNull LinearLayout containerA, @NonNull ImageView iconC, @NonNull LinearLayout containerB,
	@NonNull TextView labelA, @NonNull ImageView iconD, @NonNull TextView titleB,
	@NonNull TextView subtitleB, @NonNull LinearLayout footer ) {
        this.rootView = rootView;
        this.iconA = iconA;
        this.titleA = titleA;
        this.subtitleA = subtitleA;
        this.iconB = iconB;
        this.panel = panel;
        this.containerA = containerA;
        this.iconC = iconC;
        this.containerB = containerB;
        this.labelA = labelA;
        this.iconD = iconD;
        this.titleB = titleB;
        this.subtitleB = subtitleB;
        this.footer = footer;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSummaryBinding inflate(@NonNull LayoutInflater inflater,
	    @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(FlightViewIds.itemSummary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSummaryBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = Ids.summaryIcon;
            ImageView iconA = ViewFinder.find(rootView, id);
            if (iconA != null) {
                id = Ids.summaryTitle;
                TextView titleA = ViewFinder.find(rootView, id);
                if (titleA != null) {
                    id = Ids.summarySubtitle;
                    TextView subtitleA = ViewFinder.find(rootView, id);
                    if (subtitleA != null) {
                        id = Ids.summaryBadge;
                        ImageView iconB = ViewFinder.find(rootView, id);
                        if (iconB != null) {
                            id = Ids.summaryPanel;
                            RelativeLayout panel = ViewFinder.find(rootView, id);
                            if (panel != null) {
                                id = Ids.summaryContent;
                                LinearLayout containerA = ViewFinder.find(rootView, id);
                                if (containerA != null) {
                                    id = Ids.infoIcon;
                                    ImageView iconC = ViewFinder.find(rootView, id);
                                    if (iconC != null) {
                                        id = Ids.infoLayout;
                                        LinearLayout containerB = ViewFinder.find(rootView, id);
                                        if (containerB != null) {
                                            id = Ids.infoText;
                                            TextView labelA = ViewFinder.find(rootView, id);
                                            if (labelA != null) {
                                                id = Ids.secondaryIcon;
                                                ImageView iconD = ViewFinder.find(rootView, id);
                                                if (iconD != null) {
                                                    id = Ids.secondaryTitle;
                                                    TextView titleB = ViewFinder.find(rootView, id);
                                                    if (titleB != null) {
                                                        id = Ids.secondarySubtitle;
                                                        TextView subtitleB = ViewFinder.find(rootView, id);
                                                        if (subtitleB != null) {
                                                            id = Ids.footerLayout;
                                                            LinearLayout footer = ViewFinder.find(rootView, id);
                                                            if (footer != null) {
                                                                return new ItemSummaryBinding(
					(RelativeLayout) rootView, iconA, titleA, subtitleA,
					iconB, panel, containerA, iconC, containerB, labelA,
					iconD, titleB, subtitleB, footer);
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
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
