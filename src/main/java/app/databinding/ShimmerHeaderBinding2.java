package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Abstract holder for a header that shows a shimmer placeholder, with a root layout, a shimmer
 * layout and three texts. The constructor stores each view it receives in a public final field
 * after passing the binding component, root and field count to ViewDataBinding.
 */
public abstract class ShimmerHeaderBinding2 extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView footerText;

    /**
     * Views are assigned by position, so the three TextViews must be passed in title, subtitle,
     * footer order.
     */
    protected ShimmerHeaderBinding2(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, ShimmerFrameLayout shimmerLayout, TextView titleText, TextView subtitleText, TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.shimmerLayout = shimmerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

}
