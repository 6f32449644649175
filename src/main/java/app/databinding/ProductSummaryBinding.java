/*
 * Abstract holder for a product summary layout: a Guideline, an ImageView inside a CardView, a
 * ShimmerFrameLayout, a ConstraintLayout and six TextViews for title, price, subtitle and four
 * details. Fields are public final and set once by the constructor. No variables are bound, so
 * callers write every value directly.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ProductSummaryBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView detailText1;
    @NonNull
    public final TextView detailText2;
    @NonNull
    public final TextView detailText3;
    @NonNull
    public final TextView detailText4;

    protected ProductSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView titleText
            , Guideline guideline
            , ImageView iconView
            , CardView cardView
            , TextView priceText
            , ConstraintLayout contentLayout
            , ShimmerFrameLayout shimmerLayout
            , TextView subtitleText
            , TextView detailText1
            , TextView detailText2
            , TextView detailText3
            , TextView detailText4
    ) {
        // The six TextViews are assigned in parameter order, titleText first and detailText4 last.
        // A subclass must keep that order, because same-typed arguments that are swapped still
        // compile but fill the wrong views.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.guideline = guideline;
        this.iconView = iconView;
        this.cardView = cardView;
        this.priceText = priceText;
        this.contentLayout = contentLayout;
        this.shimmerLayout = shimmerLayout;
        this.subtitleText = subtitleText;
        this.detailText1 = detailText1;
        this.detailText2 = detailText2;
        this.detailText3 = detailText3;
        this.detailText4 = detailText4;
    }
}
