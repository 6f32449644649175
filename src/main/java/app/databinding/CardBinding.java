/*
 * Holds final references to a card view, an icon and two text views for a subclass that inflates
 * the matching layout; it declares no bindable variables.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardBinding extends ViewDataBinding {

    @NonNull
    public final CardView cardView;

    @NonNull
    public final ImageView imgIcon;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvSubtitle;

    /**
     * tvTitle and tvSubtitle share a type, so a subclass that swaps them still compiles but fills
     * the wrong field. Values are stored as given with no null check.
     */
    protected CardBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardView, ImageView imgIcon, TextView tvTitle, TextView tvSubtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.imgIcon = imgIcon;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
    }
}
