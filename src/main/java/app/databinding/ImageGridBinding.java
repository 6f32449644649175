/*
 * Holds final references to ten shaped photo views, a badge image and a divider, for a subclass
 * that inflates the matching layout. It declares no bindable variables and does no work beyond
 * storing the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ImageGridBinding extends ViewDataBinding {

    @NonNull
    public final ShapeableImageView imgPhoto1;

    @NonNull
    public final ShapeableImageView imgPhoto2;

    @NonNull
    public final ShapeableImageView imgPhoto3;

    @NonNull
    public final ShapeableImageView imgPhoto4;

    @NonNull
    public final ShapeableImageView imgPhoto5;

    @NonNull
    public final ShapeableImageView imgPhoto6;

    /**
     * The only plain ImageView among the image fields.
     */
    @NonNull
    public final ImageView imgBadge;

    @NonNull
    public final ShapeableImageView imgPhoto7;

    @NonNull
    public final ShapeableImageView imgPhoto8;

    @NonNull
    public final ShapeableImageView imgPhoto9;

    @NonNull
    public final ShapeableImageView imgPhoto10;

    @NonNull
    public final View divider;

    protected ImageGridBinding(Object _bindingComponent, View _root, int _localFieldCount, ShapeableImageView imgPhoto1, ShapeableImageView imgPhoto2, ShapeableImageView imgPhoto3, ShapeableImageView imgPhoto4, ShapeableImageView imgPhoto5, ShapeableImageView imgPhoto6, ImageView imgBadge, ShapeableImageView imgPhoto7, ShapeableImageView imgPhoto8, ShapeableImageView imgPhoto9, ShapeableImageView imgPhoto10, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgPhoto1 = imgPhoto1;
        this.imgPhoto2 = imgPhoto2;
        this.imgPhoto3 = imgPhoto3;
        this.imgPhoto4 = imgPhoto4;
        this.imgPhoto5 = imgPhoto5;
        this.imgPhoto6 = imgPhoto6;
        this.imgBadge = imgBadge;
        this.imgPhoto7 = imgPhoto7;
        this.imgPhoto8 = imgPhoto8;
        this.imgPhoto9 = imgPhoto9;
        this.imgPhoto10 = imgPhoto10;
        this.divider = divider;
    }
}
