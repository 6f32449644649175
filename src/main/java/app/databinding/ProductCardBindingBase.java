/*
 * Exposes the views of one product card as final fields: an image inside a CardView, four texts
 * and an included button layout. A concrete subclass finds them and passes them to the constructor
 * once. The class declares no model slot and no abstract methods.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of a cross-sell product card. addButtonLayout is the binding of the included
 * add-button layout rather than a view.
 */
public abstract class ProductCardBindingBase extends ViewDataBinding {
    /**
     * Access the include's views through this binding's fields, and its whole block through
     * getRoot().
     */
    @NonNull
    public final ViewStateBinding addButtonLayout;
    @NonNull
    public final CardView cvImage;
    @NonNull
    public final AppCompatImageView ivImage;
    @NonNull
    public final TextView tvDetails;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvNewLaunch;
    @NonNull
    public final TextView tvPrice;

    /**
     * Each view is stored in the field at its position. The four TextViews share a type, so a
     * misordered call still compiles but puts names, prices or details in the wrong view.
     */
    protected ProductCardBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            ViewStateBinding addButtonLayout, CardView cvImage, AppCompatImageView ivImage,
            TextView tvDetails, TextView tvName, TextView tvNewLaunch, TextView tvPrice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addButtonLayout = addButtonLayout;
        this.cvImage = cvImage;
        this.ivImage = ivImage;
        this.tvDetails = tvDetails;
        this.tvName = tvName;
        this.tvNewLaunch = tvNewLaunch;
        this.tvPrice = tvPrice;
    }
}
