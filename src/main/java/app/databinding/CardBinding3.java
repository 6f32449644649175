/*
 * Holds final, non-null references to the views of a card layout: a CardView, an icon image and
 * three text views. Subclasses and callers can then reach these views as fields. The abstract base
 * only stores what its constructor receives, and a concrete subclass supplies the views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CardBinding3 extends ViewDataBinding {
    @NonNull
    public final androidx.cardview.widget.CardView cardView;
    @NonNull
    public final android.widget.ImageView iconImage;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.TextView detailText;

    /**
     * Views must be passed in this parameter order, which differs from the field declaration
     * order.
     */
    protected CardBinding3(Object bindingComponent, View root, int localFieldCount
            , androidx.cardview.widget.CardView cardView
            , android.widget.ImageView iconImage
            , android.widget.TextView titleText
            , android.widget.TextView subtitleText
            , android.widget.TextView detailText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
    }
}
