/*
 * Gives typed access to the seven required children of the recycler list layout plus its
 * LinearLayout root. inflate builds the layout from FlightViewIds.recyclerList and passes it to
 * bind. bind looks up each id through ViewFinder and throws a NullPointerException with the
 * resource name as soon as one is absent. Fields are final and filled only after all lookups
 * succeed, so a returned binding never holds a null view.
 */
package app.paywall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import caltarix.FlightViewIds;
import caltarix.Ids;
import views.ViewFinder;

public final class RecyclerListBinding {

    private final LinearLayout rootLayout;

    public final RecyclerView recyclerView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView priceText;
    public final TextView trialText;
    public final LinearLayout badgeLayout;
    public final TextView footerText;

    /**
     * Only bind calls this constructor, passing the views in the same order as the fields.
     */
    private RecyclerListBinding(LinearLayout rootLayout,
                                RecyclerView recyclerView,
                                TextView titleText,
                                TextView subtitleText,
                                TextView priceText,
                                TextView trialText,
                                LinearLayout badgeLayout,
                                TextView footerText) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.trialText = trialText;
        this.badgeLayout = badgeLayout;
        this.footerText = footerText;
    }

    public LinearLayout getRoot() {
        return rootLayout;
    }

    public static RecyclerListBinding inflate(LayoutInflater inflater,
                                              ViewGroup parent,
                                              boolean attachToParent) {
        // parent is passed for layout params but not attached here; when attachToParent is true it
        // must be non-null, since addView is called on it directly.
        View root = inflater.inflate(FlightViewIds.recyclerList, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RecyclerListBinding bind(View rootView) {
        int id;

        // The recycler view is checked first, so a layout missing several views reports this one
        // before any text view.
        id = Ids.listRecyclerView;
        RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildView(rootView, id);
        if (recyclerView == null) {
            throw new NullPointerException(missingId(rootView, id));
        }

        id = Ids.listTitleText;
        TextView titleText = (TextView) ViewFinder.findChildView(rootView, id);
        if (titleText == null) {
            throw new NullPointerException(missingId(rootView, id));
        }

        id = Ids.listSubtitleText;
        TextView subtitleText = (TextView) ViewFinder.findChildView(rootView, id);
        if (subtitleText == null) {
            throw new NullPointerException(missingId(rootView, id));
        }

        id = Ids.listPriceText;
        TextView priceText = (TextView) ViewFinder.findChildView(rootView, id);
        if (priceText == null) {
            throw new NullPointerException(missingId(rootView, id));
        }

        id = Ids.listTrialText;
        TextView trialText = (TextView) ViewFinder.findChildView(rootView, id);
        if (trialText == null) {
            throw new NullPointerException(missingId(rootView, id));
        }

        id = Ids.listBadgeLayout;
        LinearLayout badgeLayout = (LinearLayout) ViewFinder.findChildView(rootView, id);
        if (badgeLayout == null) {
            throw new NullPointerException(missingId(rootView, id));
        }

        // Last lookup; reaching the constructor means every earlier check passed.
        id = Ids.listFooterText;
        TextView footerText = (TextView) ViewFinder.findChildView(rootView, id);
        if (footerText == null) {
            throw new NullPointerException(missingId(rootView, id));
        }

        // The cast requires the root to be a LinearLayout; any other root type throws
        // ClassCastException here.
        return new RecyclerListBinding(
            (LinearLayout) rootView,
            recyclerView,
            titleText,
            subtitleText,
            priceText,
            trialText,
            badgeLayout,
            footerText
        );
    }

    /**
     * Builds the exception text from the resource entry name, e.g. 'Missing required view with ID:
     * ' plus a name of the form package:id/entry; an id missing from the resources throws
     * Resources.NotFoundException.
     */
    private static String missingId(View rootView, int id) {
        String idName = rootView.getResources().getResourceName(id);
        return "Missing required view with ID: ".concat(idName);
    }
}
