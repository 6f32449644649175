/*
 * Abstract binding base that keeps an image view, a ConstraintLayout container and a text view for
 * a subclass to supply.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding2 extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView image;    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;    @NonNull
    public final android.widget.TextView text;

/**
 * Arguments are stored in the order image, container, text, so a subclass must pass its mapped
 * views in that order.
 */
protected ImageTextBinding2(Object _bindingComponent, View _root, int _localFieldcount, android.widget.ImageView image, androidx.constraintlayout.widget.ConstraintLayout container, android.widget.TextView text) {
        super(_bindingComponent, _root, _localFieldcount);
        this.image = image;        this.container = container;        this.text = text;
    }

}
