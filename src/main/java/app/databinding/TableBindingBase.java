/*
 * Keeps a card, its ConstraintLayout container, a RecyclerView list, a TableLayout and three text
 * views as final fields of an abstract data-binding class. Subclasses pass each view into the
 * protected constructor. The class itself binds no data, tracks no dirty state and observes
 * nothing.
 */
package app.databinding;

import android.view.View;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

public abstract class TableBindingBase extends ViewDataBinding {

    @NonNull
    public final MaterialCardView card;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final RecyclerView itemsList;
    @NonNull
    public final TableLayout table;
    @NonNull
    public final TextView headerText;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final TextView totalText;

    /**
     * The three TextView parameters are adjacent, so their order decides which view lands in
     * headerText, footerText and totalText.
     */
    protected TableBindingBase(Object bindingComponent, View root, int localFieldCount, com.google.android.material.card.MaterialCardView card, androidx.constraintlayout.widget.ConstraintLayout container, androidx.recyclerview.widget.RecyclerView itemsList, android.widget.TableLayout table, android.widget.TextView headerText, android.widget.TextView footerText, android.widget.TextView totalText) {
        super(bindingComponent, root, localFieldCount);
        this.card = card;
        this.container = container;
        this.itemsList = itemsList;
        this.table = table;
        this.headerText = headerText;
        this.footerText = footerText;
        this.totalText = totalText;
    }

}
