/*
 * Base of a data-bound reward detail card that stores twelve views a subclass passes in: the main
 * layout, an image, the MaterialCardView, text for expiry, content, details link and title, the
 * reward type views, the use button, a badge layout and a dashed line view. The constructor
 * initialises ViewDataBinding with the binding component, root and local field count, then keeps
 * each view in a final field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the layout bound by RewardDetailBinding for its subclass; each is assigned once from the constructor.
 */
public abstract class AbstractRewardDetailBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clMain;

    @NonNull
    public final android.widget.ImageView imgCoffeeGlass;

    @NonNull
    public final com.google.android.material.card.MaterialCardView cardView;

    @NonNull
    public final android.widget.TextView expiryView;

    @NonNull
    public final android.widget.TextView contentText;

    @NonNull
    public final android.widget.TextView detailsLink;

    @NonNull
    public final android.widget.TextView titleText;

    /**
     * Typed ImageView, so the subclass must pass an image view here, while the neighbouring
     * tvRewardTypeTitle is a TextView.
     */
    @NonNull
    public final android.widget.ImageView tvRewardTypeStar;

    @NonNull
    public final android.widget.TextView tvRewardTypeTitle;

    @NonNull
    public final android.widget.TextView useButton;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout msrBadge;

    @NonNull
    public final android.view.View viewDashLine;

    /**
     * Arguments are matched by position. expiryView, contentText, detailsLink and titleText are
     * four TextViews in a row, so a swap among them compiles and only shows as misplaced text.
     */
    protected AbstractRewardDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout clMain, android.widget.ImageView imgCoffeeGlass, com.google.android.material.card.MaterialCardView cardView, android.widget.TextView expiryView, android.widget.TextView contentText, android.widget.TextView detailsLink, android.widget.TextView titleText, android.widget.ImageView tvRewardTypeStar, android.widget.TextView tvRewardTypeTitle, android.widget.TextView useButton, androidx.constraintlayout.widget.ConstraintLayout msrBadge, android.view.View viewDashLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clMain = clMain;
        this.imgCoffeeGlass = imgCoffeeGlass;
        this.cardView = cardView;
        this.expiryView = expiryView;
        this.contentText = contentText;
        this.detailsLink = detailsLink;
        this.titleText = titleText;
        this.tvRewardTypeStar = tvRewardTypeStar;
        this.tvRewardTypeTitle = tvRewardTypeTitle;
        this.useButton = useButton;
        this.msrBadge = msrBadge;
        this.viewDashLine = viewDashLine;
    }
}
