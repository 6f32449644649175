/*
 * Abstract data-binding base for a banner layout that keeps ten view references: eight text views,
 * two image views and a ConstraintLayout Guideline. A concrete subclass finds the views and calls
 * the protected constructor. That constructor first hands the binding component, root view and
 * observable field count to ViewDataBinding, then stores each view in a public final field, so
 * callers reach views directly with no lookup at runtime.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class BannerOverlayBinding extends ViewDataBinding {

    @NonNull
    public final TextView headingText;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ImageView imgBannerBackground;

    @NonNull
    public final ImageView imgBannerSideImage;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView ratingText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView badgeText;

    @NonNull
    public final TextView footerText;

    /**
     * Views arrive by position, so if a subclass swaps two TextView arguments it still compiles
     * but binds the wrong view to each field.
     */
    protected BannerOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView headingText
        , Guideline guideline
        , ImageView imgBannerBackground
        , ImageView imgBannerSideImage
        , TextView nameText
        , TextView priceText
        , TextView ratingText
        , TextView countText
        , TextView badgeText
        , TextView footerText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headingText = headingText;
        this.guideline = guideline;
        this.imgBannerBackground = imgBannerBackground;
        this.imgBannerSideImage = imgBannerSideImage;
        this.nameText = nameText;
        this.priceText = priceText;
        this.ratingText = ratingText;
        this.countText = countText;
        this.badgeText = badgeText;
        this.footerText = footerText;
    }

}
