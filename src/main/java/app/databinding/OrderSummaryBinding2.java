/*
 * Holds the views of a product card and the ProductDetailViewModel bound to it. A concrete
 * subclass finds the views, passes them once to the protected constructor, and implements
 * setViewModel to store the model that getViewModel returns. The fields are final and public, so
 * adapters can fill or toggle the card's texts, images and shimmer directly.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.evnemex.app.order.presentation.viewModel.ProductDetailViewModel;

/**
 * Base of the latest-offerings product card binding (item_home_latest_offerings), written from its
 * subclass CartItemDetailBinding and its caller LatestOfferingsAdapter: the add-button include,
 * the card's texts and images, and the shimmer shown while a line is added.
 */
public abstract class OrderSummaryBinding2 extends ViewDataBinding {
    /**
     * This holds the binding of an included layout, not a view. The include's own views are
     * reached through its fields, and its root through getRoot().
     */
    @NonNull
    public final AbstractOrderBinding addBtnInclude;
    @NonNull
    public final TextView addBtnShimmer;
    @NonNull
    public final TextView btnAdd;
    @NonNull
    public final ImageView badgeImage;
    @NonNull
    public final ImageView arrowImage;
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView detailText1;
    @NonNull
    public final TextView detailText2;
    @NonNull
    public final TextView detailText3;
    @Bindable
    protected ProductDetailViewModel viewModel;

    /**
     * The views are stored in parameter order. Eight of them are TextViews and two are ImageViews,
     * so a subclass that passes them in a different order still compiles but points fields at the
     * wrong views.
     */
    protected OrderSummaryBinding2(Object bindingComponent, View root, int localFieldCount, AbstractOrderBinding addBtnInclude,
            TextView addBtnShimmer, TextView btnAdd, ImageView badgeImage, ImageView arrowImage, MaterialCardView cardView,
            ShimmerFrameLayout shimmerLayout, TextView descriptionText, TextView subtitleText, TextView detailText1,
            TextView detailText2, TextView detailText3) {
        super(bindingComponent, root, localFieldCount);
        this.addBtnInclude = addBtnInclude;
        this.addBtnShimmer = addBtnShimmer;
        this.btnAdd = btnAdd;
        this.badgeImage = badgeImage;
        this.arrowImage = arrowImage;
        this.cardView = cardView;
        this.shimmerLayout = shimmerLayout;
        this.descriptionText = descriptionText;
        this.subtitleText = subtitleText;
        this.detailText1 = detailText1;
        this.detailText2 = detailText2;
        this.detailText3 = detailText3;
    }

    /**
     * Returns the last model stored by setViewModel, or null if none has been set yet.
     */
    @Nullable
    public ProductDetailViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(@Nullable ProductDetailViewModel viewModel);
}
