/*
 * Abstract data-binding base that holds a text view, a content ConstraintLayout and a
 * ShapeableImageView. Subclasses pass these views and their local field count to the constructor,
 * which forwards the count to ViewDataBinding and keeps the views as final fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ImageLayoutBinding extends ViewDataBinding {


    @NonNull
    public final android.widget.TextView textView;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ShapeableImageView imgIcon;


    protected ImageLayoutBinding(Object object, View root, int localFieldCount
            , android.widget.TextView textView
            , ConstraintLayout contentLayout
            , ShapeableImageView imgIcon
    ) {
        super(object, root, localFieldCount);
        this.textView = textView;
        this.contentLayout = contentLayout;
        this.imgIcon = imgIcon;
    }


}
