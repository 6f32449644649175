/*
 * Holds final references to the views of a checkout layout so that callers reach them as fields.
 * The class is abstract and binds no variables. A subclass finds the views and hands them to the
 * constructor, which stores them only after ViewDataBinding is set up.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

public abstract class CheckoutBinding extends ViewDataBinding {

    @NonNull
    public final EditText searchInput;

    @NonNull
    public final ImageView thumbnailImage;

    /**
     * itemLayout is the binding of an included layout, typed ErrorMessageBinding, so its own views
     * are reached through its fields rather than through this class.
     */
    @NonNull
    public final ErrorMessageBinding itemLayout;

    /**
     * summaryLayout and totalLayout share the type ConstraintLayout, and cartList and
     * suggestionList share RecyclerView, so the compiler cannot catch a swap within either pair.
     */
    @NonNull
    public final ConstraintLayout summaryLayout;

    @NonNull
    public final ConstraintLayout totalLayout;

    @NonNull
    public final MaterialCardView couponCard;

    @NonNull
    public final RecyclerView cartList;

    @NonNull
    public final RecyclerView suggestionList;

    @NonNull
    public final TextView subtotalText;

    @NonNull
    public final TextView taxText;

    @NonNull
    public final TextView totalText;

    @NonNull
    public final View divider;

    /**
     * Arguments are stored in the order given. The three TextView parameters, subtotalText,
     * taxText and totalText, sit side by side, so passing them out of order compiles and puts each
     * value in the wrong view.
     */
    protected CheckoutBinding(final Object _bindingComponent,
                              final View _root,
                              final int _localFieldCount,
                              final EditText searchInput,
                              final ImageView thumbnailImage,
                              final ErrorMessageBinding itemLayout,
                              final ConstraintLayout summaryLayout,
                              final ConstraintLayout totalLayout,
                              final MaterialCardView couponCard,
                              final RecyclerView cartList,
                              final RecyclerView suggestionList,
                              final TextView subtotalText,
                              final TextView taxText,
                              final TextView totalText,
                              final View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchInput = searchInput;
        this.thumbnailImage = thumbnailImage;
        this.itemLayout = itemLayout;
        this.summaryLayout = summaryLayout;
        this.totalLayout = totalLayout;
        this.couponCard = couponCard;
        this.cartList = cartList;
        this.suggestionList = suggestionList;
        this.subtotalText = subtotalText;
        this.taxText = taxText;
        this.totalText = totalText;
        this.divider = divider;
    }

}
