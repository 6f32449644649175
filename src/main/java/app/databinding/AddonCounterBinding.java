/*
 * View binding for a small counter layout made of an add button, a remove button and two count
 * text views. The static bind method finds each child by ID and returns a binding that holds
 * direct references to them. If any child is missing, it throws an exception that names the
 * missing ID.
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

public final class AddonCounterBinding implements ViewBinding {
    /**
     * Root passed to bind, cast to ConstraintLayout; getRoot returns it unchanged.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView imgAddBtn;
    @NonNull
    public final ImageView imgRemoveBtn;
    @NonNull
    public final TextView tvAddonCount;
    @NonNull
    public final TextView tvAddonCountTemp;

    private AddonCounterBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgAddBtn,
                                @NonNull ImageView imgRemoveBtn, @NonNull TextView tvAddonCount,
                                @NonNull TextView tvAddonCountTemp) {
        this.rootView = rootView;
        this.imgAddBtn = imgAddBtn;
        this.imgRemoveBtn = imgRemoveBtn;
        this.tvAddonCount = tvAddonCount;
        this.tvAddonCountTemp = tvAddonCountTemp;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Looks up the four children in a fixed order, stopping at the first one that cannot be found.
     * The cast of rootView to ConstraintLayout fails with a ClassCastException if the layout root
     * is a different view type.
     */
    @NonNull
    public static AddonCounterBinding bind(@NonNull View rootView) {
        // Always holds the ID tried most recently, so after a break it is exactly the ID that was
        // missing.
        int id;
        // Labeled block, so any null lookup can jump past the return straight to the error path
        // below.
        missingId:
        {
            id = R.id.imgAddBtn;
            ImageView imgAddBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgAddBtn == null) {
                break missingId;
            }

            id = R.id.imgRemoveBtn;
            ImageView imgRemoveBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgRemoveBtn == null) {
                break missingId;
            }

            id = R.id.tvAddonCount;
            TextView tvAddonCount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAddonCount == null) {
                break missingId;
            }

            id = R.id.tvAddonCountTemp;
            TextView tvAddonCountTemp = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAddonCountTemp == null) {
                break missingId;
            }

            // Reached only when all four lookups found a view.
            return new AddonCounterBinding((ConstraintLayout) rootView, imgAddBtn, imgRemoveBtn, tvAddonCount,
                    tvAddonCountTemp);
        }
        // Turns the numeric ID into its resource name so the message can say, for example, which
        // of the four views was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
