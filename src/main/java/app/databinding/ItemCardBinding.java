/*
 * Abstract data-binding base for a card layout. It holds the card, a product image, three text
 * views and the binding of an included add-button layout, all handed in by a subclass that builds
 * them from the inflated view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCardBinding extends ViewDataBinding {
    @NonNull
    public final ViewStateBinding addButton;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final AppCompatImageView productImage;
    @NonNull
    public final AppCompatTextView titleText, subtitleText, priceText;

    protected ItemCardBinding(Object obj, View view, int i, ViewStateBinding viewStateBinding,
                              CardView cardView, AppCompatImageView productImage,
                              AppCompatTextView titleText,
                              AppCompatTextView subtitleText, AppCompatTextView priceText) {
        // The int goes to ViewDataBinding as the number of local fields the subclass observes.
        super(obj, view, i);

        this.addButton = viewStateBinding;
        this.cardView = cardView;
        this.productImage = productImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
    }
}
