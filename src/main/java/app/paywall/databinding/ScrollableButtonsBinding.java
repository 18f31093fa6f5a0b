/*
 * Binds the scrollable buttons layout, whose root is a NestedScrollView holding three layouts and
 * four buttons, so callers can use typed fields instead of repeated lookups. inflate creates the
 * view tree and defers to bind. bind resolves each id in turn and aborts with a
 * NullPointerException that names the first id not found. It then casts the root and builds the
 * binding, and no view is looked up again after construction.
 */
package app.paywall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import caltarix.FlightViewIds;
import caltarix.Ids;
import views.ViewFinder;

public final class ScrollableButtonsBinding {

    /**
     * Exposed only through getRoot; it is the view that bind was given.
     */
    private final NestedScrollView rootScrollView;

    public final LinearLayout contentLayout;
    public final Button actionButton;
    public final LinearLayout headerLayout;
    public final LinearLayout footerLayout;
    public final Button primaryButton;
    public final Button secondaryButton;
    public final Button tertiaryButton;

    private ScrollableButtonsBinding(NestedScrollView rootScrollView,
                                     LinearLayout contentLayout,
                                     Button actionButton,
                                     LinearLayout headerLayout,
                                     LinearLayout footerLayout,
                                     Button primaryButton,
                                     Button secondaryButton,
                                     Button tertiaryButton) {
        this.rootScrollView = rootScrollView;
        this.contentLayout = contentLayout;
        this.actionButton = actionButton;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
    }

    public NestedScrollView getRoot() {
        return rootScrollView;
    }

    public static ScrollableButtonsBinding inflate(LayoutInflater inflater,
                                                   ViewGroup parent,
                                                   boolean attachToParent) {
        // attachToRoot is false, so the inflater only borrows parent for layout params; the
        // explicit addView runs only when attachToParent is true, which then needs a non-null
        // parent.
        View root = inflater.inflate(FlightViewIds.scrollableButtons, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ScrollableButtonsBinding bind(View rootView) {
        // Holds whichever id is being looked up, so missingId always reports the one that failed.
        int id;

        id = Ids.scrollContentLayout;
        LinearLayout contentLayout = (LinearLayout) ViewFinder.findChildView(rootView, id);
        // A null result from ViewFinder is taken to mean the layout has no such view, and nothing
        // after this point runs.
        if (contentLayout == null) {
            throw new NullPointerException(missingId(rootView, id));
        }

        id = Ids.scrollActionButton;
        Button actionButton = (Button) ViewFinder.findChildView(rootView, id);
        if (actionButton == null) {
            throw new NullPointerException(missingId(rootView, id));
        }

        id = Ids.scrollHeaderLayout;
        LinearLayout headerLayout = (LinearLayout) ViewFinder.findChildView(rootView, id);
        if (headerLayout == null) {
            throw new NullPointerException(missingId(rootView, id));
        }

        id = Ids.scrollFooterLayout;
        LinearLayout footerLayout = (LinearLayout) ViewFinder.findChildView(rootView, id);
        if (footerLayout == null) {
            throw new NullPointerException(missingId(rootView, id));
        }

        id = Ids.scrollPrimaryButton;
        Button primaryButton = (Button) ViewFinder.findChildView(rootView, id);
        if (primaryButton == null) {
            throw new NullPointerException(missingId(rootView, id));
        }

        id = Ids.scrollSecondaryButton;
        Button secondaryButton = (Button) ViewFinder.findChildView(rootView, id);
        if (secondaryButton == null) {
            throw new NullPointerException(missingId(rootView, id));
        }

        id = Ids.scrollTertiaryButton;
        Button tertiaryButton = (Button) ViewFinder.findChildView(rootView, id);
        if (tertiaryButton == null) {
            throw new NullPointerException(missingId(rootView, id));
        }

        // The cast fails with ClassCastException unless the root is a NestedScrollView, even when
        // every child was found.
        return new ScrollableButtonsBinding(
            (NestedScrollView) rootView,
            contentLayout,
            actionButton,
            headerLayout,
            footerLayout,
            primaryButton,
            secondaryButton,
            tertiaryButton
        );
    }

    /**
     * getResourceName renders the id as package:type/entry and concat appends it to the fixed
     * prefix; an id not present in the resources throws Resources.NotFoundException rather than
     * producing a message.
     */
    private static String missingId(View rootView, int id) {
        String idName = rootView.getResources().getResourceName(id);
        return "Missing required view with ID: ".concat(idName);
    }
}
