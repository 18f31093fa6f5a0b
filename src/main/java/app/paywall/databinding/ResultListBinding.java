/*
 * Binds a RelativeLayout root holding three text views, two LinearLayouts and a RecyclerView.
 * inflate builds the tree from FlightViewIds.resultList and adds it to parent if asked. bind
 * checks six children by id in order and returns a binding only when all of them are present;
 * otherwise it throws with the resource name of the first missing id.
 */
package app.paywall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import caltarix.FlightViewIds;
import caltarix.Ids;
import views.ViewFinder;

public final class ResultListBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final TextView countView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView titleView;

    /**
     * The parameter order matches bind's lookups (three texts, header, list, footer), not the
     * order of the field declarations.
     */
    private ResultListBinding(
	@NonNull RelativeLayout rootView, @NonNull TextView titleView, @NonNull TextView subtitleView,
	@NonNull TextView countView, @NonNull LinearLayout headerLayout,
	@NonNull RecyclerView itemList, @NonNull LinearLayout footerLayout ) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.countView = countView;
        this.headerLayout = headerLayout;
        this.itemList = itemList;
        this.footerLayout = footerLayout;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ResultListBinding inflate(@NonNull LayoutInflater inflater,
	    @Nullable ViewGroup parent, boolean attachToParent) {
        // This class offers only this inflate, so callers always pass parent and attachToParent;
        // with attachToParent true, a null parent fails at addView.
        View root = inflater.inflate(FlightViewIds.resultList, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ResultListBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so the failure path below can name it.
        int id;
        // Field names differ from their ids: titleView uses Ids.listTitle, itemList uses
        // Ids.listItems, and so on; error messages use the id names. Example: a missing count view
        // stops the chain after the third lookup and reports Ids.listCount.
        missingId: {
            id = Ids.listTitle;
            TextView titleView = ViewFinder.find(rootView, id);
            if (titleView != null) {
                id = Ids.listSubtitle;
                TextView subtitleView = ViewFinder.find(rootView, id);
                if (subtitleView != null) {
                    id = Ids.listCount;
                    TextView countView = ViewFinder.find(rootView, id);
                    if (countView != null) {
                        id = Ids.listHeader;
                        LinearLayout headerLayout = ViewFinder.find(rootView, id);
                        if (headerLayout != null) {
                            id = Ids.listItems;
                            RecyclerView itemList = ViewFinder.find(rootView, id);
                            if (itemList != null) {
                                id = Ids.footerLayout;
                                LinearLayout footerLayout = ViewFinder.find(rootView, id);
                                if (footerLayout != null) {
                                    // The cast needs a RelativeLayout root.
                                    return new ResultListBinding((RelativeLayout) rootView,
				titleView, subtitleView, countView, headerLayout, itemList,
				footerLayout);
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
        // Reached only through a break, never after the return; it resolves the failed id to its
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
