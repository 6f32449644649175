/*
 * Abstract holder for a layout with two AppCompatImageViews, a Lottie animation view and nine
 * TextViews, among them an order status label and value. Everything is public final and set once
 * by the constructor. No bindable variables are declared, so callers drive every view directly.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LoadingAnimationBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView imgLike;
    @NonNull
    public final AppCompatImageView imgProductImage;
    @NonNull
    public final LottieAnimationView lavLike;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView labelOne;
    @NonNull
    public final TextView labelTwo;
    @NonNull
    public final TextView tvOrderStatusLabel;
    @NonNull
    public final TextView tvOrderStatusValue;
    @NonNull
    public final TextView labelFive;
    @NonNull
    public final TextView labelSix;
    @NonNull
    public final TextView labelSeven;

    protected LoadingAnimationBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatImageView imgLike
            , AppCompatImageView imgProductImage
            , LottieAnimationView lavLike
            , TextView titleText
            , TextView subtitleText
            , TextView labelOne
            , TextView labelTwo
            , TextView tvOrderStatusLabel
            , TextView tvOrderStatusValue
            , TextView labelFive
            , TextView labelSix
            , TextView labelSeven
    ) {
        // The twelve views are assigned in parameter order. If a subclass passes two TextViews
        // swapped, nothing fails, since both have the same type, but text lands in the wrong view.
        super(_bindingComponent, _root, _localFieldCount);
        this.imgLike = imgLike;
        this.imgProductImage = imgProductImage;
        this.lavLike = lavLike;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.tvOrderStatusLabel = tvOrderStatusLabel;
        this.tvOrderStatusValue = tvOrderStatusValue;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.labelSeven = labelSeven;
    }
}
