/*
 * Declares the view references and the bindable view model for a layout with a card, a shadow
 * card, a shimmer placeholder, two icons and text views for name, price, brand, discount, rating
 * and count. A generated subclass maps the views, passes them to the constructor and implements
 * setViewModel to bind the model. The nested includedState is the binding of an included layout
 * rather than a view.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.evnemex.app.order.presentation.viewModel.ProductDetailViewModel;

public abstract class ProductCardBinding2 extends ViewDataBinding {
    /**
     * A binding object, not a View: views of the included layout are reached through it, and its
     * root through getRoot().
     */
    @NonNull
    public final AbstractOrderBinding includedState;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final AppCompatImageView leftIcon;
    @NonNull
    public final AppCompatImageView rightIcon;
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final CardView shadowCard;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView brandText;
    @NonNull
    public final TextView discountText;
    @NonNull
    public final TextView ratingText;
    @NonNull
    public final TextView countText;
    /**
     * Written by subclasses through setViewModel and null until then, so any expression that reads
     * it must tolerate a missing model.
     */
    @Bindable
    protected ProductDetailViewModel viewModel;

    protected ProductCardBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , AbstractOrderBinding includedState, TextView nameText, AppCompatImageView leftIcon
        , AppCompatImageView rightIcon, MaterialCardView cardView, CardView shadowCard
        , ConstraintLayout contentLayout, ShimmerFrameLayout shimmerLayout
        , TextView priceText, TextView brandText, TextView discountText, TextView ratingText
        , TextView countText) {
        // The base records the root and how many observed local fields the subclass uses; each
        // view argument is then stored exactly as given, with no checks.
        super(_bindingComponent, _root, _localFieldCount);
        this.includedState = includedState;
        this.nameText = nameText;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.cardView = cardView;
        this.shadowCard = shadowCard;
        this.contentLayout = contentLayout;
        this.shimmerLayout = shimmerLayout;
        this.priceText = priceText;
        this.brandText = brandText;
        this.discountText = discountText;
        this.ratingText = ratingText;
        this.countText = countText;
    }

    public abstract void setViewModel(@Nullable ProductDetailViewModel viewModel);

}
