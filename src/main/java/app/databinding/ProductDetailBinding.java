/*
 * Binds the product detail layout through ViewBinding. bind looks up ten child views by id under a
 * ConstraintLayout root and returns an instance holding them together with the root. Each lookup
 * runs only if the previous one succeeded, so the first missing view ends the chain, and bind
 * throws a NullPointerException that names it. The instance keeps no state beyond these final view
 * references.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.evnemex.app.R;

import androidx.viewbinding.ViewBindings;

public final class ProductDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout clDetail;
    @NonNull
    public final AppCompatImageView productImage;
    @NonNull
    public final MaterialCardView productDetailCard;
    @NonNull
    public final ConstraintLayout productMotionLayout;
    /**
     * This is the same object as rootLayout, because bind passes the root view for both.
     */
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;
    /**
     * Typed as plain View, like the four fields below, so any call specific to a text view needs a
     * cast.
     */
    @NonNull
    public final View newLaunchText;
    @NonNull
    public final View addButton;
    @NonNull
    public final View sizeCaloriesText;
    @NonNull
    public final View smallDescText;
    @NonNull
    public final View titleText;
    /**
     * Private, so bind is the only way to build an instance, and bind passes only views it has
     * found to be non-null.
     */
    private ProductDetailBinding(@NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout clDetail,
            @NonNull AppCompatImageView productImage, @NonNull MaterialCardView productDetailCard,
            @NonNull ConstraintLayout productMotionLayout, @NonNull ConstraintLayout container,
            @NonNull ShimmerFrameLayout shimmerLayout, @NonNull View newLaunchText, @NonNull View addButton,
            @NonNull View sizeCaloriesText, @NonNull View smallDescText, @NonNull View titleText) {
        this.rootLayout = rootLayout;
        this.clDetail = clDetail;
        this.productImage = productImage;
        this.productDetailCard = productDetailCard;
        this.productMotionLayout = productMotionLayout;
        this.container = container;
        this.shimmerLayout = shimmerLayout;
        this.newLaunchText = newLaunchText;
        this.addButton = addButton;
        this.sizeCaloriesText = sizeCaloriesText;
        this.smallDescText = smallDescText;
        this.titleText = titleText;
    }

    /**
     * Returns the view that bind was given; nothing is inflated or looked up again.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Requires rootView to be a ConstraintLayout that already contains every required id. Nothing
     * is inflated here.
     */
    @NonNull
    public static ProductDetailBinding bind(@NonNull View rootView) {
        // id holds the view currently looked up, so a missing one can be reported by name
        int id;
        id = R.id.clDetail;
        // findChildViewById searches the descendants of rootView, not rootView itself. A view that
        // has the id but is of another type fails the cast with a ClassCastException instead of
        // reaching the missing-view error.
        ConstraintLayout clDetail = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.clDetail);
        if (clDetail != null) {
            id = R.id.imgVwCard;
            AppCompatImageView productImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.imgVwCard);
            if (productImage != null) {
                id = R.id.productDetailCardView;
                MaterialCardView productDetailCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, R.id.productDetailCardView);
                if (productDetailCard != null) {
                    id = R.id.productMotionLayout;
                    ConstraintLayout productMotionLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.productMotionLayout);
                    if (productMotionLayout != null) {
                        // The root needs no lookup, so id is not updated here. A root that isn't a
                        // ConstraintLayout fails this cast.
                        ConstraintLayout container = (ConstraintLayout) rootView;
                        id = R.id.shimmerStoreItem;
                        ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, R.id.shimmerStoreItem);
                        if (shimmerLayout != null) {
                            // Example: if every view up to the shimmer layout was found but
                            // tvNewLaunch is absent, id now holds R.id.tvNewLaunch, the branch
                            // fails, and the exception below names that id.
                            id = R.id.tvNewLaunch;
                            View newLaunchText = ViewBindings.findChildViewById(rootView, R.id.tvNewLaunch);
                            if (newLaunchText != null) {
                                id = R.id.tvProductAddBtn;
                                View addButton = ViewBindings.findChildViewById(rootView, R.id.tvProductAddBtn);
                                if (addButton != null) {
                                    id = R.id.tvProductSizeCaloriesInfo;
                                    View sizeCaloriesText = ViewBindings.findChildViewById(rootView, R.id.tvProductSizeCaloriesInfo);
                                    if (sizeCaloriesText != null) {
                                        id = R.id.tvProductSmallDesc;
                                        View smallDescText = ViewBindings.findChildViewById(rootView, R.id.tvProductSmallDesc);
                                        if (smallDescText != null) {
                                            id = R.id.tvProductTitle;
                                            View titleText = ViewBindings.findChildViewById(rootView, R.id.tvProductTitle);
                                            if (titleText != null) {
                                                // Reached only when all ten lookups returned
                                                // non-null views.
                                                return new ProductDetailBinding((ConstraintLayout) rootView, clDetail,
                                                        productImage, productDetailCard, productMotionLayout,
                                                        container, shimmerLayout, newLaunchText, addButton,
                                                        sizeCaloriesText, smallDescText, titleText);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the last id tried into a package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
