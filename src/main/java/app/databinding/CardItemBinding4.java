/*
 * Holds fixed references to the five views of a card item: the card, its icon, an inner layout and
 * two TextViews. A subclass finds the views and passes them to the constructor, which stores each
 * one once in a public final field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Declares no bindable variable, so a subclass has nothing to set and only keeps the view
 * references.
 */
public abstract class CardItemBinding4 extends ViewDataBinding {
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ImageView cardIcon;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitleView;

    /**
     * title and subtitleView are both TextView. If a subclass swaps their positions, the
     * compiler will not catch it.
     */
    protected CardItemBinding4(Object _bindingComponent, View _root, int _localFieldCount,
                               CardView cardView, ImageView cardIcon, ConstraintLayout contentLayout,
                               TextView title, TextView subtitleView) {
        // The local field count goes straight to ViewDataBinding, which sizes its table of
        // observed fields with it.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.cardIcon = cardIcon;
        this.contentLayout = contentLayout;
        this.title = title;
        this.subtitleView = subtitleView;
    }
}
