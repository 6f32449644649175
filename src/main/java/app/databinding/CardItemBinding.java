/*
 * Abstract data binding for a card layout. It keeps final references to a card container, one
 * image and title and subtitle text views, which a subclass constructor sets once. It also has
 * three non-final barista view fields that are filled in after construction.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardItemBinding extends ViewDataBinding {

    @NonNull
    public final CardView cardView;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;

    // The track screen's barista card views; that screen's binding finds them by id.
    public ImageView imgBarista;
    /**
     * These stay null until code outside the constructor assigns them.
     */
    public TextView txtBaristaTitle, txtBaristaMessage;

    protected CardItemBinding(Object dataBindingComponent, View root, int localFieldCount, CardView cardView, ImageView image, TextView titleText, TextView subtitleText) {
        super(dataBindingComponent, root, localFieldCount);


        this.cardView = cardView;
        this.image = image;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
