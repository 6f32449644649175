/*
 * Holds direct references to the views of one list item so callers reach them without view
 * lookups. Every field is final and set once by the protected constructor. The class is abstract
 * over ViewDataBinding, so it is only built through a subclass that supplies the binding logic and
 * passes in views it has already found.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * List item showing card details.
 */
public abstract class CardListBinding2 extends ViewDataBinding {
    // Card background
    @NonNull
    public final MaterialCardView materialCardView;
    // Card container background
    @NonNull
    public final CardView cardView;
    // Transaction title text
    @NonNull
    public final TextView transactionTitle;
    // Amount/price text
    @NonNull
    public final TextView priceText;
    // Secondary description text
    @NonNull
    public final TextView descriptionText;
    // Transaction icon
    @NonNull
    public final ImageView transactionIcon;
    // Coupon expiry text
    @NonNull
    public final TextView couponsExpiry;
    // Coupon title text
    @NonNull
    public final TextView couponsTitle;
    // Coupon amount text
    @NonNull
    public final TextView couponsPrice;
    // Coupon start time text
    @NonNull
    public final TextView couponStartTime;
    // Coupon end time text
    @NonNull
    public final TextView couponEndTime;
    // Main card layout
    @NonNull
    public final ConstraintLayout helperLayout;

    /**
     * Binding constructor.
     */
    protected CardListBinding2(Object component, View root, int fieldCount,
                              MaterialCardView mainCard, CardView container, ConstraintLayout layout, ImageView icon, TextView couponStart, TextView couponEnd, TextView title, TextView subtitle, TextView expiryDate, TextView discount, TextView narrative, TextView amount) {
        // The base constructor must run before any field is set; fieldCount is the number of
        // observed fields the base class tracks for change callbacks.
        super(component, root, fieldCount);
        this.materialCardView = mainCard;
        this.cardView = container;
        this.helperLayout = layout;
        this.transactionIcon = icon;
        this.couponStartTime = couponStart;
        this.couponEndTime = couponEnd;
        // Views are matched by position, not by name. subtitle fills priceText, expiryDate fills
        // couponsExpiry, discount fills couponsTitle, narrative fills couponsPrice and amount
        // fills descriptionText, so a caller must pass views in exactly the parameter order shown.
        this.transactionTitle = title;
        this.priceText = subtitle;
        this.couponsExpiry = expiryDate;
        this.couponsTitle = discount;
        this.couponsPrice = narrative;
        this.descriptionText = amount;
    }
}
