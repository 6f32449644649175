/*
 * Abstract data binding whose only view field is a ShimmerFrameLayout, which a subclass maps and
 * passes to the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerLayoutBinding extends ViewDataBinding {

    // region Field

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    // endregion

    // region Constructor

    protected ShimmerLayoutBinding(final Object bindingComponent, final View root, final int localFieldCount, final ShimmerFrameLayout shimmerLayout) {
        // localFieldCount sets how many observed fields the base class can track.
        super(bindingComponent, root, localFieldCount);
        this.shimmerLayout = shimmerLayout;
    }

    // endregion
}
