/*
 * Wraps a UPI payment loading layout made of a back image, a ShimmerFrameLayout, six included item
 * layouts and a divider, each found once by id. bind looks them up in a fixed order and wraps each
 * included layout's root in its own child binding as soon as it is found. It either returns an
 * instance holding all of them in final fields or throws a NullPointerException naming the first
 * missing id. Five items use ImageShimmerCardBinding, and the fifth uses
 * ShapeableImageGridBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.evnemex.app.R;

import androidx.viewbinding.ViewBindings;

public final class UpiPaymentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final ShimmerFrameLayout shimmer;
    @NonNull
    public final ImageShimmerCardBinding upiItemOne;
    @NonNull
    public final ImageShimmerCardBinding upiItemTwo;
    @NonNull
    public final ImageShimmerCardBinding upiItemThree;
    @NonNull
    public final ImageShimmerCardBinding upiItemFour;
    @NonNull
    public final ShapeableImageGridBinding upiItemFive;
    @NonNull
    public final ImageShimmerCardBinding upiItemSix;
    /**
     * The view found under R.id.view, held as a plain View.
     */
    @NonNull
    public final View viewDivider;

    /**
     * Private so each instance comes from bind after every lookup has succeeded.
     */
    private UpiPaymentBinding(@NonNull final ConstraintLayout rootView, @NonNull final ImageView imgBack, @NonNull final ShimmerFrameLayout shimmer, @NonNull final ImageShimmerCardBinding upiItemOne, @NonNull final ImageShimmerCardBinding upiItemTwo, @NonNull final ImageShimmerCardBinding upiItemThree, @NonNull final ImageShimmerCardBinding upiItemFour, @NonNull final ShapeableImageGridBinding upiItemFive, @NonNull final ImageShimmerCardBinding upiItemSix, @NonNull final View viewDivider) {
        this.rootView = rootView;
        this.imgBack = imgBack;
        this.shimmer = shimmer;
        this.upiItemOne = upiItemOne;
        this.upiItemTwo = upiItemTwo;
        this.upiItemThree = upiItemThree;
        this.upiItemFour = upiItemFour;
        this.upiItemFive = upiItemFive;
        this.upiItemSix = upiItemSix;
        this.viewDivider = viewDivider;
    }

    @NonNull
    public static UpiPaymentBinding bind(@NonNull final View view) {
        // id of the view being looked up; named in the error when that view is missing
        int id = R.id.imgBack;
        // A later id is looked up only after the previous view was found, so when the chain stops,
        // id holds the first id that was missing.
        final ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.shimmer;
            final ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(view, id);
            if (shimmerFrameLayout != null) {
                id = R.id.upi1;
                final View find = ViewBindings.findChildViewById(view, id);
                if (find != null) {
                    // The child binding is built from the included root right away, before upi2 is
                    // checked; if a later view is missing, the bindings built so far are discarded
                    // as the exception is thrown.
                    final ImageShimmerCardBinding bind = ImageShimmerCardBinding.bind(find);
                    id = R.id.upi2;
                    final View find2 = ViewBindings.findChildViewById(view, id);
                    if (find2 != null) {
                        final ImageShimmerCardBinding bind2 = ImageShimmerCardBinding.bind(find2);
                        id = R.id.upi3;
                        final View find3 = ViewBindings.findChildViewById(view, id);
                        if (find3 != null) {
                            final ImageShimmerCardBinding bind3 = ImageShimmerCardBinding.bind(find3);
                            id = R.id.upi4;
                            final View find4 = ViewBindings.findChildViewById(view, id);
                            if (find4 != null) {
                                final ImageShimmerCardBinding bind4 = ImageShimmerCardBinding.bind(find4);
                                id = R.id.upi5;
                                final View find5 = ViewBindings.findChildViewById(view, id);
                                if (find5 != null) {
                                    final ShapeableImageGridBinding bind5 = ShapeableImageGridBinding.bind(find5);
                                    id = R.id.upi6;
                                    final View find6 = ViewBindings.findChildViewById(view, id);
                                    if (find6 != null) {
                                        final ImageShimmerCardBinding bind6 = ImageShimmerCardBinding.bind(find6);
                                        id = R.id.view;
                                        final View find7 = ViewBindings.findChildViewById(view, id);
                                        if (find7 != null) {
                                            // The root view is cast to ConstraintLayout only here,
                                            // so a root of another type fails with
                                            // ClassCastException after all lookups have passed.
                                            return new UpiPaymentBinding((ConstraintLayout)view, imageView, shimmerFrameLayout, bind, bind2, bind3, bind4, bind5, bind6, find7);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, with upi3 missing, id is R.id.upi3, and getResourceName gives its full
        // resource name for the message.
        final String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
