/*
 * Holds the views of a product card, along with a ProductDetailViewModel that is @Bindable. The
 * views are an included ViewStateBinding, a CardView, two ImageViews and five TextViews.
 * Subclasses store the model through setViewModel, and getViewModel reads it back from the same
 * protected field. The constructor stores only the views, so the model is null until it is set.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.search.viewholders.ProductDetailViewModel;

public abstract class ProductCardBinding extends ViewDataBinding {

    @Bindable
    protected ProductDetailViewModel mViewModel;

    @NonNull
    public final ViewStateBinding includedBinding;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final CardView card;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView pointsText;

    @NonNull
    public final TextView actionText;

    protected ProductCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ViewStateBinding includedBinding, ImageView iconImage,
            CardView card, ImageView badgeImage, TextView titleText, TextView subtitleText,
            TextView amountText, TextView pointsText, TextView actionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includedBinding = includedBinding;
        this.iconImage = iconImage;
        this.card = card;
        this.badgeImage = badgeImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.amountText = amountText;
        this.pointsText = pointsText;
        this.actionText = actionText;
    }

    public abstract void setViewModel(@Nullable ProductDetailViewModel viewModel);

    @Nullable
    public ProductDetailViewModel getViewModel() {
        // Returns whatever is in mViewModel, which is null until a subclass writes it.
        return mViewModel;
    }

}
