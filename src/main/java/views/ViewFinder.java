package views;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

/** View lookups of the view-binding classes in app/paywall/databinding. */
public final class ViewFinder {
    private ViewFinder() {
    }

    /** The view with {@code id} among the descendants of {@code root}, or null. */
    @Nullable
    @SuppressWarnings("unchecked")
    public static <T extends View> T find(View root, int id) {
        return (T) findChildView(root, id);
    }

    /** The first descendant of {@code root} (not root itself) with {@code id}, or null. */
    @Nullable
    public static View findChildView(View root, int id) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
