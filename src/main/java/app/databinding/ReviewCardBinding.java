/*
 * Holds the views of a review card layout as public final fields, so callers reach them without id
 * lookups. A subclass finds the views and passes them to the constructor in a fixed order, and
 * each is stored once. There are no bindable variables or setters, and three fields hold child
 * binding objects instead of plain views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ReviewCardBinding extends ViewDataBinding {
    @NonNull
    public final View divider;
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final AppCompatImageView iconA;
    @NonNull
    public final ShapeableImageView avatarImage;
    @NonNull
    public final AppCompatImageView iconB;
    @NonNull
    public final LottieAnimationView animationView;
    /**
     * A child binding object; its own views are reached through it rather than through this class.
     */
    @NonNull
    public final ShimmerListBinding5 actionBinding;
    @NonNull
    public final CardLayoutBinding2 infoBinding;
    @NonNull
    public final ShimmerHeaderBinding2 statsBinding;
    @NonNull
    public final AppCompatRatingBar ratingBar;
    @NonNull
    public final RecyclerView reviewList;
    @NonNull
    public final ShimmerFrameLayout shimmerA;
    @NonNull
    public final ShimmerFrameLayout shimmerB;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView authorText;
    @NonNull
    public final TextView bodyText;
    @NonNull
    public final TextView likesText;
    @NonNull
    public final TextView repliesText;
    @NonNull
    public final TextView shareText;
    @NonNull
    public final TextView reportText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView ratingText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView tagText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView actionText;

    /**
     * Arguments are assigned by position, and fifteen of them are TextViews, so reordering them
     * still compiles but puts each text on the wrong view. The caller's order must match this
     * list.
     */
    protected ReviewCardBinding(
            Object bindingComponent,
            View root,
            int _localFieldCount,
            View divider,
            MaterialCardView cardView,
            AppCompatImageView iconA,
            ShapeableImageView avatarImage,
            AppCompatImageView iconB,
            LottieAnimationView animationView,
            ShimmerListBinding5 actionBinding,
            CardLayoutBinding2 infoBinding,
            ShimmerHeaderBinding2 statsBinding,
            AppCompatRatingBar ratingBar,
            RecyclerView reviewList,
            ShimmerFrameLayout shimmerA,
            ShimmerFrameLayout shimmerB,
            TextView titleText,
            TextView subtitleText,
            TextView dateText,
            TextView authorText,
            TextView bodyText,
            TextView likesText,
            TextView repliesText,
            TextView shareText,
            TextView reportText,
            TextView priceText,
            TextView ratingText,
            TextView countText,
            TextView tagText,
            TextView statusText,
            TextView actionText
    ) {
        // The observed-field count is forwarded unchanged; this class declares no observed fields
        // of its own.
        super(bindingComponent, root, _localFieldCount);
        this.divider = divider;
        this.cardView = cardView;
        this.iconA = iconA;
        this.avatarImage = avatarImage;
        this.iconB = iconB;
        this.animationView = animationView;
        this.actionBinding = actionBinding;
        this.infoBinding = infoBinding;
        // Child bindings are stored like views. This class does not register them with
        // setContainedBinding, so it never runs their bindings.
        this.statsBinding = statsBinding;
        this.ratingBar = ratingBar;
        this.reviewList = reviewList;
        this.shimmerA = shimmerA;
        this.shimmerB = shimmerB;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dateText = dateText;
        this.authorText = authorText;
        this.bodyText = bodyText;
        this.likesText = likesText;
        this.repliesText = repliesText;
        this.shareText = shareText;
        this.reportText = reportText;
        this.priceText = priceText;
        this.ratingText = ratingText;
        this.countText = countText;
        this.tagText = tagText;
        this.statusText = statusText;
        this.actionText = actionText;
    }
}
