/*
 * Holds final references to a product card layout: three shaped image views, a material card, and
 * two included layouts exposed as AvatarGalleryBinding and ImageGridBinding. No view model is
 * declared, so callers fill the views directly.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ProductCardBinding3 extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView productImage;

    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView thumbnailImage;

    /**
     * Included layouts come as binding objects; their inner views are reached through them.
     */
    @NonNull
    public final AvatarGalleryBinding productInfoBinding;

    @NonNull
    public final ImageGridBinding productDetailBinding;

    @NonNull
    public final com.google.android.material.card.MaterialCardView productCard;

    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView badgeImage;

    /**
     * Stores each view as passed after ViewDataBinding takes the component, root and observable
     * field count. The three ShapeableImageView parameters can be swapped without a compile error,
     * so keep their order.
     */
    protected ProductCardBinding3(Object bindingComponent,View root, int localFieldCount,com.google.android.material.imageview.ShapeableImageView productImage,com.google.android.material.imageview.ShapeableImageView thumbnailImage,AvatarGalleryBinding productInfoBinding,ImageGridBinding productDetailBinding,com.google.android.material.card.MaterialCardView productCard,com.google.android.material.imageview.ShapeableImageView badgeImage){
        super(bindingComponent,root,localFieldCount);
        this.productImage=productImage;
        this.thumbnailImage=thumbnailImage;
        this.productInfoBinding=productInfoBinding;
        this.productDetailBinding=productDetailBinding;
        this.productCard=productCard;
        this.badgeImage=badgeImage;
    }
}
