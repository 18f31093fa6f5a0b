/*
 * Binds the common_dialog layout: two text buttons, a close icon, a title, an icon, a message and
 * plain top and bottom views. The inflate overloads hand the inflated root to bind, which looks up
 * all eight children before checking any of them and then fails as a whole if even one is missing.
 * Unlike the FrameLayout bindings, the root is kept as a plain View, so any root view type is
 * accepted.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renviren.android.satellitetracker.app.R;

/** View binding of layout common_dialog (written by hand; the build has no binding generator). */
public final class CommonDialogBinding implements ViewBinding {
    @NonNull private final View rootView;
    @NonNull public final TextView leftButton;
    @NonNull public final TextView rightButton;
    @NonNull public final ImageView closeButton;
    @NonNull public final TextView titleText;
    @NonNull public final ImageView iconView;
    @NonNull public final TextView messageText;
    @NonNull public final View topView;
    @NonNull public final View bottomView;

    private CommonDialogBinding(@NonNull View rootView, @NonNull TextView leftButton, @NonNull TextView rightButton,
            @NonNull ImageView closeButton, @NonNull TextView titleText, @NonNull ImageView iconView,
            @NonNull TextView messageText, @NonNull View topView, @NonNull View bottomView) {
        this.rootView = rootView;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.closeButton = closeButton;
        this.titleText = titleText;
        this.iconView = iconView;
        this.messageText = messageText;
        this.topView = topView;
        this.bottomView = bottomView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only gives the root fitting layout params, and addView below does the
        // attaching, so a true attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.common_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonDialogBinding bind(@NonNull View rootView) {
        // findChildViewById returns null for a missing id instead of throwing, which lets the
        // single check below cover all eight lookups.
        TextView leftButton = ViewBindings.findChildViewById(rootView, R.id.common_dialog_left_button);
        TextView rightButton = ViewBindings.findChildViewById(rootView, R.id.common_dialog_right_button);
        ImageView closeButton = ViewBindings.findChildViewById(rootView, R.id.common_dialog_close_button);
        TextView titleText = ViewBindings.findChildViewById(rootView, R.id.common_dialog_title);
        ImageView iconView = ViewBindings.findChildViewById(rootView, R.id.common_dialog_icon);
        TextView messageText = ViewBindings.findChildViewById(rootView, R.id.common_dialog_message);
        View topView = ViewBindings.findChildViewById(rootView, R.id.common_dialog_top);
        View bottomView = ViewBindings.findChildViewById(rootView, R.id.common_dialog_bottom);
        if (leftButton == null || rightButton == null || closeButton == null || titleText == null
                || iconView == null || messageText == null || topView == null || bottomView == null) {
            // The message names no id, so finding the missing view means checking common_dialog
            // against the eight ids above.
            throw new NullPointerException("common_dialog lacks a view the binding needs");
        }
        // All arguments are non-null by this point, as the @NonNull fields require.
        return new CommonDialogBinding(rootView, leftButton, rightButton, closeButton, titleText, iconView,
                messageText, topView, bottomView);
    }
}
