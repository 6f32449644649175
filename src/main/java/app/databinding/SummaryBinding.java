/*
 * Abstract data binding base for a scrollable summary. It holds four included row bindings of the
 * same type, a NestedScrollView and seven text views, each stored once in a final field by the
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding for a scrollable layout with four included rows and text views.
 */
public abstract class SummaryBinding extends ViewDataBinding {

    /**
     * Each row is an included binding, not a view, so its views are reached through that binding.
     */
    @NonNull public final ShimmerHeaderBinding rowOne;
    @NonNull public final ShimmerHeaderBinding rowTwo;
    @NonNull public final ShimmerHeaderBinding rowThree;
    @NonNull public final ShimmerHeaderBinding rowFour;
    @NonNull public final NestedScrollView scrollContainer;
    @NonNull public final TextView headerText;
    @NonNull public final TextView totalText;
    @NonNull public final TextView labelText;
    @NonNull public final TextView amountOne;
    @NonNull public final TextView amountTwo;
    @NonNull public final TextView amountThree;
    @NonNull public final TextView amountFour;

    /**
     * All twelve references are positional, and seven share the TextView type while four share
     * ShimmerHeaderBinding. The argument order alone therefore decides which row or text each
     * field names.
     */
    protected SummaryBinding(Object component, View root, int idx,
                              ShimmerHeaderBinding rowOne,
                              ShimmerHeaderBinding rowTwo,
                              ShimmerHeaderBinding rowThree,
                              ShimmerHeaderBinding rowFour,
                              NestedScrollView scrollContainer,
                              TextView headerText, TextView totalText,
                              TextView labelText, TextView amountOne,
                              TextView amountTwo, TextView amountThree,
                              TextView amountFour) {
        // idx becomes ViewDataBinding's local field count.
        super(component, root, idx);
        this.rowOne           = rowOne;
        this.rowTwo           = rowTwo;
        this.rowThree         = rowThree;
        this.rowFour          = rowFour;
        this.scrollContainer  = scrollContainer;
        this.headerText       = headerText;
        this.totalText        = totalText;
        this.labelText        = labelText;
        this.amountOne        = amountOne;
        this.amountTwo        = amountTwo;
        this.amountThree      = amountThree;
        this.amountFour       = amountFour;
    }
}
