/*
 * Holds non-null references to the views of a card layout: the card and its ConstraintLayout, a
 * RecyclerView, a TableLayout and three TextViews. The constructor forwards the binding component,
 * root and observed-field count to ViewDataBinding and stores each view once. The fields are
 * final, so a subclass must pass every view at construction.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class GiftCardsListBinding extends ViewDataBinding {


    @NonNull
    public final com.google.android.material.card.MaterialCardView card;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layout;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final android.widget.TableLayout table;

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final android.widget.TextView subtitleText;

    @NonNull
    public final android.widget.TextView footerText;

    /**
     * Arguments are stored by position, so a caller that swaps two TextViews of the same type
     * still compiles but binds the wrong views.
     */
    protected GiftCardsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.google.android.material.card.MaterialCardView card,
            androidx.constraintlayout.widget.ConstraintLayout layout,
            androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.TableLayout table,
            android.widget.TextView titleText, android.widget.TextView subtitleText,
            android.widget.TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.layout = layout;
        this.recyclerView = recyclerView;
        this.table = table;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

}
