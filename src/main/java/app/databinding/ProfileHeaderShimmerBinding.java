/*
 * Holds final references to the views of a profile header placeholder: a root constraint layout, a
 * guideline, an overlay view, a shimmer layout and five placeholder images. The class is abstract
 * with a protected constructor and adds no binding logic. A subclass passes the views in, and the
 * base constructor must first receive the binding component, root view and observed-field count.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ProfileHeaderShimmerBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final Guideline startGuideline;
    @NonNull
    public final View shimmerOverlay;
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;
    @NonNull
    public final ShapeableImageView placeholderImage1;
    @NonNull
    public final ShapeableImageView placeholderImage2;
    @NonNull
    public final ShapeableImageView placeholderImage3;
    @NonNull
    public final ShapeableImageView placeholderImage4;
    @NonNull
    public final ShapeableImageView placeholderImage5;

    /**
     * Parameter order decides which view lands in which field, so the five image arguments must be
     * passed in placeholder order, 1 to 5.
     */
    protected ProfileHeaderShimmerBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ConstraintLayout rootLayout, Guideline startGuideline,
            View shimmerOverlay, ShimmerFrameLayout shimmerLayout, ShapeableImageView placeholderImage1,
            ShapeableImageView placeholderImage2, ShapeableImageView placeholderImage3,
            ShapeableImageView placeholderImage4, ShapeableImageView placeholderImage5) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.startGuideline = startGuideline;
        this.shimmerOverlay = shimmerOverlay;
        this.shimmerLayout = shimmerLayout;
        this.placeholderImage1 = placeholderImage1;
        this.placeholderImage2 = placeholderImage2;
        this.placeholderImage3 = placeholderImage3;
        this.placeholderImage4 = placeholderImage4;
        this.placeholderImage5 = placeholderImage5;
    }
}
