/*
 * Holds direct references to the views of the profile card layout, each looked up once by id.
 * inflate creates the layout and delegates to bind, which finds each required child in a fixed
 * order and stops with a NullPointerException naming the first id that is absent. On success the
 * root is cast to RelativeLayout and all ten children are passed to the private constructor, so
 * every public field is non-null.
 */
package app.paywall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import caltarix.FlightViewIds;
import caltarix.Ids;
import views.ViewFinder;

public final class ProfileCardBinding {

    private final RelativeLayout rootLayout;

    public final ImageView iconImage;
    public final TextView titleText;
    public final LinearLayout infoLayout;
    public final ImageView logoImage;
    public final TextView statusText;
    public final ImageView arrowImage;
    public final TextView subtitleText;
    public final Button actionButton;
    public final ProgressBar progressBar;
    public final LinearLayout contentLayout;

    /**
     * Private so that instances are created only by bind, after every view has been found.
     */
    private ProfileCardBinding(RelativeLayout rootLayout,
                               ImageView iconImage,
                               TextView titleText,
                               LinearLayout infoLayout,
                               ImageView logoImage,
                               TextView statusText,
                               ImageView arrowImage,
                               TextView subtitleText,
                               Button actionButton,
                               ProgressBar progressBar,
                               LinearLayout contentLayout) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.infoLayout = infoLayout;
        this.logoImage = logoImage;
        this.statusText = statusText;
        this.arrowImage = arrowImage;
        this.subtitleText = subtitleText;
        this.actionButton = actionButton;
        this.progressBar = progressBar;
        this.contentLayout = contentLayout;
    }

    /**
     * Returns the same root view that bind received.
     */
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    public static ProfileCardBinding inflate(LayoutInflater inflater,
                                             ViewGroup parent,
                                             boolean attachToParent) {
        // Inflating with the parent but with attachToRoot false lets the parent supply layout
        // params while the caller decides attachment; attachToParent true needs a non-null parent
        // for addView.
        View root = inflater.inflate(FlightViewIds.profileCard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ProfileCardBinding bind(View rootView) {
        int id;

        // One id variable is reused for every lookup, so the failure message always names the
        // lookup that just failed.
        id = Ids.profileIconImage;
        ImageView iconImage = (ImageView) ViewFinder.findChildView(rootView, id);
        // A null lookup means the layout lacks this view; the checks run in field order, so only
        // the first missing view is reported.
        if (iconImage == null) {
            throw new NullPointerException(missingId(rootView, id));
        }

        id = Ids.profileTitleText;
        TextView titleText = (TextView) ViewFinder.findChildView(rootView, id);
        if (titleText == null) {
            throw new NullPointerException(missingId(rootView, id));
        }

        id = Ids.profileInfoLayout;
        LinearLayout infoLayout = (LinearLayout) ViewFinder.findChildView(rootView, id);
        if (infoLayout == null) {
            throw new NullPointerException(missingId(rootView, id));
        }

        id = Ids.profileLogoImage;
        ImageView logoImage = (ImageView) ViewFinder.findChildView(rootView, id);
        if (logoImage == null) {
            throw new NullPointerException(missingId(rootView, id));
        }

        id = Ids.profileStatusText;
        TextView statusText = (TextView) ViewFinder.findChildView(rootView, id);
        if (statusText == null) {
            throw new NullPointerException(missingId(rootView, id));
        }

        id = Ids.profileArrowImage;
        ImageView arrowImage = (ImageView) ViewFinder.findChildView(rootView, id);
        if (arrowImage == null) {
            throw new NullPointerException(missingId(rootView, id));
        }

        id = Ids.profileSubtitleText;
        TextView subtitleText = (TextView) ViewFinder.findChildView(rootView, id);
        if (subtitleText == null) {
            throw new NullPointerException(missingId(rootView, id));
        }

        id = Ids.profileActionButton;
        Button actionButton = (Button) ViewFinder.findChildView(rootView, id);
        if (actionButton == null) {
            throw new NullPointerException(missingId(rootView, id));
        }

        id = Ids.profileProgressBar;
        ProgressBar progressBar = (ProgressBar) ViewFinder.findChildView(rootView, id);
        if (progressBar == null) {
            throw new NullPointerException(missingId(rootView, id));
        }

        id = Ids.profileContentLayout;
        LinearLayout contentLayout = (LinearLayout) ViewFinder.findChildView(rootView, id);
        if (contentLayout == null) {
            throw new NullPointerException(missingId(rootView, id));
        }

        // rootView must be a RelativeLayout, otherwise this cast throws ClassCastException after
        // all lookups have passed.
        return new ProfileCardBinding(
            (RelativeLayout) rootView,
            iconImage,
            titleText,
            infoLayout,
            logoImage,
            statusText,
            arrowImage,
            subtitleText,
            actionButton,
            progressBar,
            contentLayout
        );
    }

    /**
     * getResourceName gives the id as package:type/entry, so the message reads 'Missing required
     * view with ID: ' followed by that name; an id unknown to the resources makes getResourceName
     * throw Resources.NotFoundException instead.
     */
    private static String missingId(View rootView, int id) {
        String idName = rootView.getResources().getResourceName(id);
        return "Missing required view with ID: ".concat(idName);
    }
}
