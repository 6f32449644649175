/*
 * Binds an error-screen layout made of an image, three text views and the root ConstraintLayout.
 * bind looks up the four children by id in order and throws NullPointerException with the resource
 * name of the first one that is missing. Otherwise it builds the binding through the private
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnemex.app.R;

public final class ErrorLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView. bind casts the root into this field instead of looking up a child,
     * so any change made through it changes the root.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView imgError;

    @NonNull
    public final TextView tvErrorDescription;

    @NonNull
    public final TextView tvErrorText;

    @NonNull
    public final TextView tvGotoMenu;

    private ErrorLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contentLayout, @NonNull ImageView imgError,
            @NonNull TextView tvErrorDescription, @NonNull TextView tvErrorText,
            @NonNull TextView tvGotoMenu) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.imgError = imgError;
        this.tvErrorDescription = tvErrorDescription;
        this.tvErrorText = tvErrorText;
        this.tvGotoMenu = tvGotoMenu;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ErrorLayoutBinding bind(@NonNull View rootView) {
        // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
        // ClassCastException before any id is checked.
        ConstraintLayout contentLayout = (ConstraintLayout) rootView;

        int id;
        // Children are checked in the order imgError, tvErrorDescription, tvErrorText, tvGotoMenu.
        // Each null result breaks out at once, leaving id set to that view's id.
        missingId: {
            id = R.id.imgError;
            ImageView imgError = ViewBindings.findChildViewById(rootView, id);
            if (imgError == null) {
                break missingId;
            }

            id = R.id.tvErrorDescription;
            TextView tvErrorDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvErrorDescription == null) {
                break missingId;
            }

            id = R.id.tvErrorText;
            TextView tvErrorText = ViewBindings.findChildViewById(rootView, id);
            if (tvErrorText == null) {
                break missingId;
            }

            id = R.id.tvGotoMenu;
            TextView tvGotoMenu = ViewBindings.findChildViewById(rootView, id);
            if (tvGotoMenu == null) {
                break missingId;
            }

            return new ErrorLayoutBinding((ConstraintLayout) rootView, contentLayout, imgError,
                    tvErrorDescription, tvErrorText, tvGotoMenu);
        }
        // id holds the last value assigned before the break. For example, it is R.id.tvErrorText
        // when only that view is absent, so the message names tvErrorText.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
