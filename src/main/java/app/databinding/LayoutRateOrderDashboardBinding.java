/*
 * Exposes six typed views of a rating layout as final fields: a root ConstraintLayout, an image, a
 * rating bar, a shimmer wrapper and two TextViews. It has no variables or binding logic of its
 * own.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the layout bound by RatingShimmerBinding for its subclass; each is assigned once from the constructor.
 */
public abstract class LayoutRateOrderDashboardBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgClose;

    @NonNull
    public final androidx.appcompat.widget.AppCompatRatingBar ratingBar;

    @NonNull
    public final com.facebook.shimmer.ShimmerFrameLayout shimmerStars;

    @NonNull
    public final android.widget.TextView tvSubTitle;

    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * Arguments are stored by name, not by position, so a caller must pass them in exactly this
     * parameter order; the annotations require each one to be non-null.
     */
    protected LayoutRateOrderDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout rootLayout, androidx.appcompat.widget.AppCompatImageView imgClose, androidx.appcompat.widget.AppCompatRatingBar ratingBar, com.facebook.shimmer.ShimmerFrameLayout shimmerStars, android.widget.TextView tvSubTitle, android.widget.TextView tvTitle) {
        // The local field count is passed through unchanged; this class observes nothing itself.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.imgClose = imgClose;
        this.ratingBar = ratingBar;
        this.shimmerStars = shimmerStars;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
    }
}
