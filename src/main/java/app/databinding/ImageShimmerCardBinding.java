/*
 * Binds a card layout whose root is a MaterialCardView holding an image view and a shimmer
 * container. bind finds both children by id, in that order, and throws NullPointerException naming
 * the first missing id. Otherwise it wraps them, together with the card, in a binding whose fields
 * are final.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.evnemex.app.R;

public final class ImageShimmerCardBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final ImageView imageview;

    @NonNull
    public final ShimmerFrameLayout shimmer;

    private ImageShimmerCardBinding(@NonNull MaterialCardView rootView,
            @NonNull ImageView imageview, @NonNull ShimmerFrameLayout shimmer) {
        this.rootView = rootView;
        this.imageview = imageview;
        this.shimmer = shimmer;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageShimmerCardBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.imageview;
            ImageView imageview = ViewBindings.findChildViewById(rootView, id);
            if (imageview == null) {
                break missingId;
            }

            id = R.id.shimmer;
            ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
            if (shimmer == null) {
                break missingId;
            }

            // The root is cast, not searched for, so passing a view that is not a MaterialCardView
            // fails here with ClassCastException even when both children exist.
            return new ImageShimmerCardBinding((MaterialCardView) rootView, imageview, shimmer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
