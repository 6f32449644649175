package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the layout bound by IngredientBinding for its subclass; each is assigned once from the constructor.
 */
public abstract class ImageAndTextBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView imgIngredients;

    @NonNull
    public final android.widget.TextView textView;

    protected ImageAndTextBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView imgIngredients, android.widget.TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgIngredients = imgIngredients;
        this.textView = textView;
    }
}
