/*
 * A subclass supplies the scroll view, text views and shimmer views once through the protected
 * constructor. The fields are final, so they cannot be replaced later.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Holds a scroll view, three shimmer placeholders and two text views of a layout.
 */

public abstract class ShimmerScrollBinding extends ViewDataBinding {
    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView emptyText;

    /**
     * shimmerFirst, shimmerSecond and shimmerThird share a type, so their place among the
     * constructor arguments, third to fifth, decides which is which.
     */
    @NonNull
    public final ShimmerFrameLayout shimmerFirst;

    @NonNull
    public final ShimmerFrameLayout shimmerSecond;

    @NonNull
    public final ShimmerFrameLayout shimmerThird;

    @NonNull
    public final TextView footer;

    /**
     * emptyText and footer are both TextViews but sit second and last in the argument list,
     * separated by the three shimmer views.
     */
    protected ShimmerScrollBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   NestedScrollView scrollView,
                                   TextView emptyText,
                                   ShimmerFrameLayout shimmerFirst,
                                   ShimmerFrameLayout shimmerSecond,
                                   ShimmerFrameLayout shimmerThird,
                                   TextView footer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scrollView = scrollView;
        this.emptyText = emptyText;
        this.shimmerFirst = shimmerFirst;
        this.shimmerSecond = shimmerSecond;
        this.shimmerThird = shimmerThird;
        this.footer = footer;
    }
}
