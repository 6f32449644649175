/*
 * Abstract data-binding holder with no bindable variables. It keeps typed references to four
 * ShimmerHeaderBinding sections, two NestedScrollViews and a TextView, so callers reach them
 * without lookups by id. A subclass passes them through the protected constructor in declaration
 * order.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

/**
 * DataBinding holder with four included headers, two scroll containers and a text.
 */
public abstract class DualScrollBinding extends ViewDataBinding {

    /**
     * First header section.
     */
    @NonNull
    public final ShimmerHeaderBinding itemFirst;

    /**
     * Second header section.
     */
    @NonNull
    public final ShimmerHeaderBinding itemSecond;

    /**
     * Third header section.
     */
    @NonNull
    public final ShimmerHeaderBinding itemThird;

    /**
     * Fourth header section.
     */
    @NonNull
    public final ShimmerHeaderBinding itemFourth;

    @NonNull
    public final NestedScrollView scrollLeft;

    @NonNull
    public final NestedScrollView scrollRight;

    @NonNull
    public final TextView emptyText;

    /**
     * The four header arguments share one type, so position alone decides which one becomes
     * itemFirst through itemFourth. The same holds for scrollLeft and scrollRight.
     */
    protected DualScrollBinding(Object bindingComponent,
            View rootView,
            int localFieldCount,
            ShimmerHeaderBinding itemFirst,
            ShimmerHeaderBinding itemSecond,
            ShimmerHeaderBinding itemThird,
            ShimmerHeaderBinding itemFourth,
            NestedScrollView scrollLeft,
            NestedScrollView scrollRight,
            TextView emptyText) {
        // The base call records the component, the root and the local field count before the seven
        // fields are assigned.
        super(bindingComponent, rootView, localFieldCount);
        this.itemFirst = itemFirst;
        this.itemSecond = itemSecond;
        this.itemThird = itemThird;
        this.itemFourth = itemFourth;
        this.scrollLeft = scrollLeft;
        this.scrollRight = scrollRight;
        this.emptyText = emptyText;
    }
}
