/*
 * Abstract base that stores a single ShimmerFrameLayout supplied by a subclass, after passing the
 * binding component, root and field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ShimmerBinding extends androidx.databinding.ViewDataBinding {

    @NonNull  public final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout;


    protected ShimmerBinding(Object bindingComponent, View root, int localFieldCount
                            ,com.facebook.shimmer.ShimmerFrameLayout shimmerLayout
) {
        super(bindingComponent, root, localFieldCount);
               this.shimmerLayout = shimmerLayout;
                }

}
