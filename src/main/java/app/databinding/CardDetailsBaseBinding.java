/*
 * Holds final references to the views of a card-details layout so subclasses can reach them
 * without lookups. A subclass passes the views it has already found into the protected
 * constructor, which hands the root view and observable slot count to ViewDataBinding and then
 * stores each view in a field. Nothing here binds data; the class only keeps the view handles,
 * each annotated non-null.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

public abstract class CardDetailsBaseBinding extends ViewDataBinding
{
    @NonNull
    public final AppCompatImageView upArrowImage;
    @NonNull
    public final ConstraintLayout clPayWith;
    /**
     * A ConstraintLayout Group, so changing its visibility shows or hides every view it references
     * together rather than one at a time.
     */
    @NonNull
    public final Group loggedInUserVisibility;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView tvCardName;
    @NonNull
    public final TextView tvContinueWithPay;
    @NonNull
    public final TextView tvFreePlaceOrder;
    @NonNull
    public final TextView tvFreePlaceOrderShimmer;
    @NonNull
    public final TextView tvPayWithTitle;
    @NonNull
    public final TextView tvPlaceOrder;
    @NonNull
    public final TextView tvPlaceOrderShimmer;
    @NonNull
    public final TextView tvSelectStore;

    /**
     * n is the number of observable field slots the subclass uses. upArrowImage comes last here
     * although it is declared first, so callers must follow this parameter order and not the field
     * order.
     */
    protected CardDetailsBaseBinding(final Object o, final View view, final int n, final ConstraintLayout clPayWith, final Group loggedInUserVisibility, final ConstraintLayout contentLayout, final TextView tvCardName, final TextView tvContinueWithPay, final TextView tvFreePlaceOrder, final TextView tvFreePlaceOrderShimmer, final TextView tvPayWithTitle, final TextView tvPlaceOrder, final TextView tvPlaceOrderShimmer, final TextView tvSelectStore, final AppCompatImageView upArrowImage) {
        // ViewDataBinding receives the root view first; the view fields are final, so each is set
        // exactly once below and cannot be swapped later.
        super(o, view, n);
        this.clPayWith = clPayWith;
        this.loggedInUserVisibility = loggedInUserVisibility;
        this.contentLayout = contentLayout;
        this.tvCardName = tvCardName;
        this.tvContinueWithPay = tvContinueWithPay;
        this.tvFreePlaceOrder = tvFreePlaceOrder;
        this.tvFreePlaceOrderShimmer = tvFreePlaceOrderShimmer;
        this.tvPayWithTitle = tvPayWithTitle;
        this.tvPlaceOrder = tvPlaceOrder;
        this.tvPlaceOrderShimmer = tvPlaceOrderShimmer;
        this.tvSelectStore = tvSelectStore;
        this.upArrowImage = upArrowImage;
    }
}
