/*
 * Gives direct access to the views of a card details block as final public fields. These are four
 * ConstraintLayout sections, three images, a horizontal container and nine texts. A concrete
 * subclass locates each view and passes all seventeen to the protected constructor in a fixed
 * order. The class adds no state, model slot or behaviour beyond storing those references.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the layout bound by CardDetailsBinding for its subclass; each is assigned once from the constructor.
 */
public abstract class RewardsDetailsBinding extends ViewDataBinding {
    /**
     * clAddCardLayout, clCardContentLayout, clMaxLimit and flCardDetails are all
     * ConstraintLayouts. Code that shows one section and hides another must pick these by name,
     * because they cannot be told apart by type.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clAddCardLayout;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clCardContentLayout;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clMaxLimit;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout flCardDetails;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgCardImage;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgReload;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgSetting;

    /**
     * This is a LinearLayoutCompat container, so the views inside it are reached through it or
     * through their own fields, not through this reference alone.
     */
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat llCardNumber;

    /**
     * All nine TextViews from here down are plain TextView fields. Every text write must target
     * the field by name, because nothing in the type separates them.
     */
    @NonNull
    public final android.widget.TextView tvAddCard;

    @NonNull
    public final android.widget.TextView tvAmount;

    @NonNull
    public final android.widget.TextView tvCardHolderName;

    @NonNull
    public final android.widget.TextView tvCardLastDigit;

    @NonNull
    public final android.widget.TextView tvLoadCard;

    @NonNull
    public final android.widget.TextView tvSeparator;

    @NonNull
    public final android.widget.TextView tvTitleAdd;

    @NonNull
    public final android.widget.TextView tvUpdateAt;

    @NonNull
    public final android.widget.TextView tvlimitTitleAdd;

    /**
     * Every argument is stored unchanged in the field of the same name. The order matters more
     * here than usual, because four ConstraintLayouts, three AppCompatImageViews and nine
     * TextViews share types. A subclass that passes two of them in swapped positions still
     * compiles but binds the wrong view. _localFieldCount is forwarded to ViewDataBinding, which
     * uses it to size its table of observed fields.
     */
    protected RewardsDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout clAddCardLayout, androidx.constraintlayout.widget.ConstraintLayout clCardContentLayout, androidx.constraintlayout.widget.ConstraintLayout clMaxLimit, androidx.constraintlayout.widget.ConstraintLayout flCardDetails, androidx.appcompat.widget.AppCompatImageView imgCardImage, androidx.appcompat.widget.AppCompatImageView imgReload, androidx.appcompat.widget.AppCompatImageView imgSetting, androidx.appcompat.widget.LinearLayoutCompat llCardNumber, android.widget.TextView tvAddCard, android.widget.TextView tvAmount, android.widget.TextView tvCardHolderName, android.widget.TextView tvCardLastDigit, android.widget.TextView tvLoadCard, android.widget.TextView tvSeparator, android.widget.TextView tvTitleAdd, android.widget.TextView tvUpdateAt, android.widget.TextView tvlimitTitleAdd) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clAddCardLayout = clAddCardLayout;
        this.clCardContentLayout = clCardContentLayout;
        this.clMaxLimit = clMaxLimit;
        this.flCardDetails = flCardDetails;
        this.imgCardImage = imgCardImage;
        this.imgReload = imgReload;
        this.imgSetting = imgSetting;
        this.llCardNumber = llCardNumber;
        this.tvAddCard = tvAddCard;
        this.tvAmount = tvAmount;
        this.tvCardHolderName = tvCardHolderName;
        this.tvCardLastDigit = tvCardLastDigit;
        this.tvLoadCard = tvLoadCard;
        this.tvSeparator = tvSeparator;
        this.tvTitleAdd = tvTitleAdd;
        this.tvUpdateAt = tvUpdateAt;
        this.tvlimitTitleAdd = tvlimitTitleAdd;
    }
}
