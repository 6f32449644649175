/*
 * Looks up an image view and a title text view under a ConstraintLayout root and wraps them in a
 * ViewBinding; if a view is missing, it fails with the resource name of the first one it could not
 * find.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evnemex.app.R;
import androidx.viewbinding.ViewBindings;

public final class UnlockIruBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView unlockImage;
    @NonNull
    public final TextView titleText;

    private UnlockIruBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView unlockImage, @NonNull TextView titleText) {
        super();
        this.rootView = rootView;
        this.unlockImage = unlockImage;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Checks the image first and the title second, and updates id before each lookup, so id names
     * the view that failed; for example, if the image is found but the title is not, id holds the
     * title's id.
     */
    @NonNull
    public static UnlockIruBinding bind(@NonNull View rootView) {
        // Holds the id of the first required view that could not be found
        int id = R.id.imgVwUnlockIRU;
        ImageView unlockImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imgVwUnlockIRU);
        if (unlockImage != null) {
            id = R.id.tvTitleIRU;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTitleIRU);
            if (titleText != null) {
                return new UnlockIruBinding(((ConstraintLayout) rootView), unlockImage, titleText);
            }
        }

        // getResourceName turns the numeric id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
