package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the layout bound by PopupImageBinding for its subclass; each is assigned once from the constructor.
 */
public abstract class ImagePairBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView leftImage;

    @NonNull
    public final android.widget.ImageView imgPopup;

    protected ImagePairBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView leftImage, android.widget.ImageView imgPopup) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftImage = leftImage;
        this.imgPopup = imgPopup;
    }
}
