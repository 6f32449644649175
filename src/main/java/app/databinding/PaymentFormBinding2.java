/*
 * Gives final references to the views of a payment card form, the included toolbar as a
 * SearchToolbarBinding, and one @Bindable PaymentViewModel slot. A subclass passes every view
 * through the protected constructor and implements setViewModel. getViewModel only returns the
 * paymentViewModel field, so it sees whatever the subclass stored there.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.evnemex.app.payment.presentation.viewmodel.PaymentViewModel;

/**
 * Holds the views used in the payment form layout.
 */
public abstract class PaymentFormBinding2 extends ViewDataBinding {


    /**
     * Starts as null. Its name differs from the getViewModel accessor that returns it.
     */
    @Bindable
    protected PaymentViewModel paymentViewModel;
    @NonNull
    public final EditText etCardName;

    /**
     * ivEdugroup2, imgCardImage, ivEdugroup1 and anchorNav are all AppCompatImageView, so the
     * constructor's argument order alone decides which view each receives.
     */
    @NonNull
    public final AppCompatImageView ivEdugroup2;

    @NonNull
    public final AppCompatImageView imgCardImage;

    @NonNull
    public final AppCompatImageView ivEdugroup1;

    @NonNull
    public final AppCompatImageView anchorNav;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * llRemoveCard and removeCard are two separate LinearLayout fields, filled from the eighth and
     * ninth constructor arguments.
     */
    @NonNull
    public final LinearLayout llRemoveCard;

    @NonNull
    public final LinearLayout removeCard;

    @NonNull
    public final MaterialCardView summaryCard;

    @NonNull
    public final ShimmerFrameLayout shimmerUpdateBtn;

    /**
     * toolbarEnable is the binding of an included layout, not a view; its own views are reached
     * through it.
     */
    @NonNull
    public final SearchToolbarBinding toolbarEnable;

    @NonNull
    public final TextView tvCardBalance;

    @NonNull
    public final TextView tvCardName;

    @NonNull
    public final TextView tvCardNumber;

    @NonNull
    public final TextView tvEnterCardName;

    @NonNull
    public final TextView discountLabel;

    @NonNull
    public final TextView tvUpdate;

    @NonNull
    public final TextView tvUpdatedPrice;

    @NonNull
    public final View lineOne;

    @NonNull
    public final View lineTwo;

    @NonNull
    public final View lineThree;

    /**
     * Abstract: the subclass decides how the model reaches paymentViewModel and when the views
     * refresh. Null is permitted.
     */
    public abstract void setViewModel(@Nullable PaymentViewModel paymentViewModel);

    /**
     * Returns the current paymentViewModel, which is null until something stores a model there.
     */
    @Nullable
    public PaymentViewModel getViewModel() {
        return paymentViewModel;
    }
    protected PaymentFormBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                                  EditText etCardName,
                                  AppCompatImageView ivEdugroup2,
                                  AppCompatImageView imgCardImage,
                                  AppCompatImageView ivEdugroup1,
                                  AppCompatImageView anchorNav,
                                  TextView titleText,
                                  TextView subtitleText,
                                  LinearLayout llRemoveCard,
                                  LinearLayout removeCard,
                                  MaterialCardView summaryCard,
                                  ShimmerFrameLayout shimmerUpdateBtn,
                                  SearchToolbarBinding toolbarEnable,
                                  TextView tvCardBalance,
                                  TextView tvCardName,
                                  TextView tvCardNumber,
                                  TextView tvEnterCardName,
                                  TextView discountLabel,
                                  TextView tvUpdate,
                                  TextView tvUpdatedPrice,
                                  View lineOne,
                                  View lineTwo,
                                  View lineThree) {
        // Each of the 22 arguments after _localFieldCount is copied into its same-named field
        // after the superclass call. Many share a type, for example seven TextViews in a row from
        // tvCardBalance to tvUpdatedPrice, so a swapped argument still compiles.
        super(_bindingComponent, _root, _localFieldCount);
        this.etCardName = etCardName;
        this.ivEdugroup2 = ivEdugroup2;
        this.imgCardImage = imgCardImage;
        this.ivEdugroup1 = ivEdugroup1;
        this.anchorNav = anchorNav;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.llRemoveCard = llRemoveCard;
        this.removeCard = removeCard;
        this.summaryCard = summaryCard;
        this.shimmerUpdateBtn = shimmerUpdateBtn;
        this.toolbarEnable = toolbarEnable;
        this.tvCardBalance = tvCardBalance;
        this.tvCardName = tvCardName;
        this.tvCardNumber = tvCardNumber;
        this.tvEnterCardName = tvEnterCardName;
        this.discountLabel = discountLabel;
        this.tvUpdate = tvUpdate;
        this.tvUpdatedPrice = tvUpdatedPrice;
        this.lineOne = lineOne;
        this.lineTwo = lineTwo;
        this.lineThree = lineThree;
    }
}
