/*
 * Exposes the views of a selectable list row as final public fields. They include a radio button,
 * several texts, two images, a divider, a ConstraintLayout Group and a shimmer layout. A concrete
 * subclass finds the views and passes them once to the protected constructor. No model slot or
 * abstract method is declared.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the layout bound by SelectAddressItemBinding for its subclass; each is assigned once from the constructor.
 */
public abstract class RadioOptionBinding2 extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView btnLayout;

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final android.view.View divider;

    @NonNull
    public final android.widget.TextView subtitleText;

    /**
     * A ConstraintLayout Group sets the visibility of all the views it references together, so
     * changing this one view's visibility changes theirs as well.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group detailsGroup;

    @NonNull
    public final android.widget.TextView priceText;

    @NonNull
    public final android.widget.ImageView locIcon;

    @NonNull
    public final android.widget.TextView labelText;

    @NonNull
    public final com.google.android.material.radiobutton.MaterialRadioButton radioButton;

    @NonNull
    public final com.facebook.shimmer.ShimmerFrameLayout tvDeleteShimmer;

    /**
     * The subclass must keep this argument order. Four TextViews and two ImageViews share types,
     * so a swap would not be reported by the compiler and would bind the wrong views.
     */
    protected RadioOptionBinding2(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView btnLayout, android.widget.TextView titleText, android.view.View divider, android.widget.TextView subtitleText, androidx.constraintlayout.widget.Group detailsGroup, android.widget.TextView priceText, android.widget.ImageView locIcon, android.widget.TextView labelText, com.google.android.material.radiobutton.MaterialRadioButton radioButton, com.facebook.shimmer.ShimmerFrameLayout tvDeleteShimmer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLayout = btnLayout;
        this.titleText = titleText;
        this.divider = divider;
        this.subtitleText = subtitleText;
        this.detailsGroup = detailsGroup;
        this.priceText = priceText;
        this.locIcon = locIcon;
        this.labelText = labelText;
        this.radioButton = radioButton;
        this.tvDeleteShimmer = tvDeleteShimmer;
    }
}
