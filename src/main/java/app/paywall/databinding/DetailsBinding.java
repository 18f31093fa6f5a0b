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
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final LinearLayout containerA;

    @NonNull
    public final LinearLayout containerB;

    @NonNull
    public final LinearLayout containerC;

    @NonNull
    public final LinearLayout containerD;

    @NonNull
    public final LinearLayout containerE;

    @NonNull
    public final LinearLayout containerF;

    @NonNull
    public final LinearLayout containerG;

    @NonNull
    public final TextView labelA;

    @NonNull
    public final TextView labelB;

    @NonNull
    public final TextView labelC;

    @NonNull
    public final TextView labelD;

    private DetailsBinding(
	@NonNull RelativeLayout rootView, @NonNull LinearLayout containerA,
	@NonNull TextView labelA, @NonNull LinearLayout containerB, @NonNull TextView labelB,
	@NonNull LinearLayout containerC, @NonNull TextView labelC, @NonNull LinearLayout containerD,
	@NonNull LinearLayout containerE, @NonNull TextView labelD, @NonNull LinearLayout containerF,
	@NonNull Button actionButton, @NonNull LinearLayout containerG ) {
        this.rootView = rootView;
        this.containerA = containerA;
        this.labelA = labelA;
        this.containerB = containerB;
        this.labelB = labelB;
        this.containerC = containerC;
        this.labelC = labelC;
        this.containerD = containerD;
        this.containerE = containerE;
        this.labelD = labelD;
        this.containerF = containerF;
        this.actionButton = actionButton;
        this.containerG = containerG;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DetailsBinding inflate(@NonNull LayoutInflater inflater,
	    @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(FlightViewIds.details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DetailsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = Ids.detailsHeader;
            LinearLayout containerA = ViewFinder.find(rootView, id);
            if (containerA != null) {
                id = Ids.detailsHeaderText;
                TextView labelA = ViewFinder.find(rootView, id);
                if (labelA != null) {
                    id = Ids.detailsSection;
                    LinearLayout containerB = ViewFinder.find(rootView, id);
                    if (containerB != null) {
                        id = Ids.detailsSectionText;
                        TextView labelB = ViewFinder.find(rootView, id);
                        if (labelB != null) {
                            id = Ids.detailsGroup;
                            LinearLayout containerC = ViewFinder.find(rootView, id);
                            if (containerC != null) {
                                id = Ids.detailsGroupText;
                                TextView labelC = ViewFinder.find(rootView, id);
                                if (labelC != null) {
                                    id = Ids.detailsBlock;
                                    LinearLayout containerD = ViewFinder.find(rootView, id);
                                    if (containerD != null) {
                                        id = Ids.infoLayout;
                                        LinearLayout containerE = ViewFinder.find(rootView, id);
                                        if (containerE != null) {
                                            id = Ids.infoText;
                                            TextView labelD = ViewFinder.find(rootView, id);
                                            if (labelD != null) {
                                                id = Ids.detailsExtra;
                                                LinearLayout containerF = ViewFinder.find(rootView, id);
                                                if (containerF != null) {
                                                    id = Ids.detailsButton;
                                                    Button actionButton = ViewFinder.find(rootView, id);
                                                    if (actionButton != null) {
                                                        id = Ids.detailsFooter;
                                                        LinearLayout containerG = ViewFinder.find(rootView, id);
                                                        if (containerG != null) {
                                                            return new DetailsBinding(
					(RelativeLayout) rootView, containerA, labelA, containerB,
					labelB, containerC, labelC, containerD, containerE,
					labelD, containerF, actionButton, containerG);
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
