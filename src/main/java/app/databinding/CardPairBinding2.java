/*
 * Abstract data binding that holds two cards, two images and a shimmer layout as public final
 * fields, with no bindable variable; a subclass maps the views and passes them to the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CardPairBinding2 extends ViewDataBinding {

    // region Field

    @NonNull
    public final com.google.android.material.card.MaterialCardView cardPrimary;
    @NonNull
    public final com.google.android.material.card.MaterialCardView cardSecondary;

    @NonNull
    public final android.widget.ImageView imageStart;
    @NonNull
    public final android.widget.ImageView imageEnd;

    @NonNull
    public final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout;

    // endregion

    // region Constructor

    protected CardPairBinding2(final Object bindingComponent, final View root, final int localFieldCount, final com.google.android.material.card.MaterialCardView cardPrimary, final com.google.android.material.card.MaterialCardView cardSecondary, final android.widget.ImageView imageStart, final android.widget.ImageView imageEnd, final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout) {
        // The arguments after localFieldCount are positional: both cards, then the start and end
        // images, then the shimmer, and a subclass must pass them in exactly that order.
        super(bindingComponent, root, localFieldCount);
        this.cardPrimary = cardPrimary;
        this.cardSecondary = cardSecondary;
        this.imageStart = imageStart;
        this.imageEnd = imageEnd;
        this.shimmerLayout = shimmerLayout;
    }

    // endregion
}
