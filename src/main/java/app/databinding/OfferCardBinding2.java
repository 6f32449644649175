/*
 * Keeps direct references to six views of one card: a Material card container, an image and four
 * text views. A concrete subclass finds the views and passes them up once, so callers can reach
 * them as fields without looking them up by id.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the layout bound by LearnAboutCoffeeBinding for its subclass; each is assigned once from the constructor.
 */
public abstract class OfferCardBinding2 extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.card.MaterialCardView cardViewBlogContainer;

    @NonNull
    public final android.widget.ImageView imgLearnAboutCoffee;

    @NonNull
    public final android.widget.TextView subtitleText;

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final android.widget.TextView priceText;

    @NonNull
    public final android.widget.TextView detailText;

    /**
     * The subclass must pass the views in exactly this order, because each one is stored in the
     * field at the same position. Four of them are TextViews, so swapping two of those would still
     * compile but would put text in the wrong view.
     */
    protected OfferCardBinding2(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.card.MaterialCardView cardViewBlogContainer, android.widget.ImageView imgLearnAboutCoffee, android.widget.TextView subtitleText, android.widget.TextView titleText, android.widget.TextView priceText, android.widget.TextView detailText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardViewBlogContainer = cardViewBlogContainer;
        this.imgLearnAboutCoffee = imgLearnAboutCoffee;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.priceText = priceText;
        this.detailText = detailText;
    }
}
