/*
 * Abstract data binding base for a card with a Lottie animation, two images, two constraint
 * layouts, a material card and six text views. The constructor stores each reference once in a
 * final field for a concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;

/**
 * Data binding for a card with a lottie animation and text fields.
 */
public abstract class LottieCardBinding extends ViewDataBinding {

    @NonNull public final ConstraintLayout clDetail;
    @NonNull public final AppCompatImageView imgVwLike;
    @NonNull public final AppCompatImageView ivproduct;
    @NonNull public final LottieAnimationView lavLike;
    @NonNull public final MaterialCardView orderCard;
    @NonNull public final ConstraintLayout content;
    @NonNull public final TextView titleText;
    @NonNull public final TextView subtitleText;
    @NonNull public final TextView priceText;
    @NonNull public final TextView detailText;
    @NonNull public final TextView statusText;
    @NonNull public final TextView footerText;

    /**
     * Several parameters are stored under other names: root goes to clDetail, leftIcon to
     * imgVwLike, rightIcon to ivproduct, animation to lavLike and card to orderCard. root is only
     * a ConstraintLayout kept in clDetail, separate from rootView, which super receives as the
     * binding root.
     */
    protected LottieCardBinding(Object component, View rootView, int idx,
                                 ConstraintLayout root,
                                 AppCompatImageView leftIcon,
                                 AppCompatImageView rightIcon,
                                 LottieAnimationView animation,
                                 MaterialCardView card,
                                 ConstraintLayout content,
                                 TextView titleText, TextView subtitleText,
                                 TextView priceText, TextView detailText,
                                 TextView statusText, TextView footerText) {
        // idx becomes ViewDataBinding's local field count.
        super(component, rootView, idx);
        this.clDetail     = root;
        this.imgVwLike    = leftIcon;
        this.ivproduct    = rightIcon;
        this.lavLike      = animation;
        this.orderCard    = card;
        this.content      = content;
        // The six TextViews are positional, so their argument order alone decides which view each
        // field names.
        this.titleText    = titleText;
        this.subtitleText = subtitleText;
        this.priceText    = priceText;
        this.detailText   = detailText;
        this.statusText   = statusText;
        this.footerText   = footerText;
    }
}
