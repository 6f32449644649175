/*
 * Holds fixed, non-null references to the views of an avatar gallery layout, so callers reach each
 * view without a lookup: two main avatar images, three plain views used as dividers and a spacer,
 * five icon images and six thumbnail images. The class adds no binding logic. It is abstract and
 * its constructor is protected, so it is usable only through a subclass that finds the views and
 * passes them in; after that, every field stays the same for the life of the binding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class AvatarGalleryBinding extends ViewDataBinding {

    @NonNull
    public final ShapeableImageView avatarMain;
    @NonNull
    public final ShapeableImageView avatarSecondary;
    @NonNull
    public final View topDivider;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final View spacer;
    @NonNull
    public final ImageView iconA;
    @NonNull
    public final ImageView iconB;
    @NonNull
    public final ImageView iconC;
    @NonNull
    public final ImageView iconD;
    @NonNull
    public final ImageView iconE;
    @NonNull
    public final ShapeableImageView thumbnail1;
    @NonNull
    public final ShapeableImageView thumbnail2;
    @NonNull
    public final ShapeableImageView thumbnail3;
    @NonNull
    public final ShapeableImageView thumbnail4;
    @NonNull
    public final ShapeableImageView thumbnail5;
    @NonNull
    public final ShapeableImageView thumbnail6;

    /**
     * The base constructor runs first with the binding component, root view and observed-field
     * count. The sixteen view arguments are then stored in the order given, so callers must pass
     * them in exactly this parameter order.
     */
    protected AvatarGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount,
                       ShapeableImageView avatarMain, ShapeableImageView avatarSecondary,
                       View topDivider, View bottomDivider, View spacer,
                       ImageView iconA, ImageView iconB, ImageView iconC, ImageView iconD, ImageView iconE,
                       ShapeableImageView thumbnail1, ShapeableImageView thumbnail2, ShapeableImageView thumbnail3,
                       ShapeableImageView thumbnail4, ShapeableImageView thumbnail5, ShapeableImageView thumbnail6) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarMain = avatarMain;
        this.avatarSecondary = avatarSecondary;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.spacer = spacer;
        this.iconA = iconA;
        this.iconB = iconB;
        this.iconC = iconC;
        this.iconD = iconD;
        this.iconE = iconE;
        this.thumbnail1 = thumbnail1;
        this.thumbnail2 = thumbnail2;
        this.thumbnail3 = thumbnail3;
        this.thumbnail4 = thumbnail4;
        this.thumbnail5 = thumbnail5;
        this.thumbnail6 = thumbnail6;
    }
}
