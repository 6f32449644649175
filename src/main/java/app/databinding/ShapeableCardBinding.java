/*
 * Abstract holder for a card showing a ShapeableImageView photo, an icon and a caption inside a
 * CardView. The four views are stored once as final, non-null fields for a concrete subclass and
 * its callers.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ShapeableCardBinding extends ViewDataBinding {
    @NonNull
    public final androidx.cardview.widget.CardView cardView;
    @NonNull
    public final android.widget.TextView captionText;
    @NonNull
    public final android.widget.ImageView iconImage;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView photoImage;

    /**
     * The caption is passed last, although it is declared second among the fields.
     */
    protected ShapeableCardBinding(Object bindingComponent, View root, int localFieldCount
            , androidx.cardview.widget.CardView cardView
            , android.widget.ImageView iconImage
            , com.google.android.material.imageview.ShapeableImageView photoImage
            , android.widget.TextView captionText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.captionText = captionText;
        this.iconImage = iconImage;
        this.photoImage = photoImage;
    }
}
