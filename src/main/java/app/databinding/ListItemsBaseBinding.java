/*
 * Base binding for a list layout made of five copies of the same shimmer header row inside a root
 * ConstraintLayout. A subclass supplies the five ProfileHeaderShimmerBinding objects and the root
 * layout, and the constructor stores them in final fields after ViewDataBinding takes the root
 * view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ListItemsBaseBinding extends ViewDataBinding {
    @NonNull
    public final ProfileHeaderShimmerBinding fifthItem;
    @NonNull
    public final ProfileHeaderShimmerBinding firstItem;
    @NonNull
    public final ProfileHeaderShimmerBinding fourthItem;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ProfileHeaderShimmerBinding secondItem;
    @NonNull
    public final ProfileHeaderShimmerBinding thirdItem;

    /**
     * Rows are passed first to fifth, which differs from the order the fields are declared in.
     */
    protected ListItemsBaseBinding(final Object o, final View view, final int n, final ProfileHeaderShimmerBinding firstItem, final ProfileHeaderShimmerBinding secondItem, final ProfileHeaderShimmerBinding thirdItem, final ProfileHeaderShimmerBinding fourthItem, final ProfileHeaderShimmerBinding fifthItem, final ConstraintLayout rootLayout) {
        super(o, view, n);
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.thirdItem = thirdItem;
        this.fourthItem = fourthItem;
        this.fifthItem = fifthItem;
        this.rootLayout = rootLayout;
    }
}
