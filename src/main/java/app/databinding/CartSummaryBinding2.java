/*
 * Abstract data-binding base that exposes eight views of a summary layout as public final fields:
 * a ConstraintLayout container, an ImageView and six TextViews. A subclass finds the views and
 * passes them in, together with the binding component, root view and observable-field count, which
 * go straight to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CartSummaryBinding2 extends ViewDataBinding {
    @NonNull
    public final TextView badgeView;
    @NonNull
    public final ConstraintLayout containerLayout;
    @NonNull
    public final TextView footerView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView priceView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView valueView;

    /**
     * Six parameters are TextViews, so swapping two still compiles but binds the wrong view; the
     * order is title, container, icon, subtitle, value, price, footer, badge.
     */
    protected CartSummaryBinding2(final Object o, final View view, final int n, final TextView titleView,
                                  final ConstraintLayout containerLayout, final ImageView iconView,
                                  final TextView subtitleView, final TextView valueView, final TextView priceView,
                                  final TextView footerView, final TextView badgeView) {
        super(o, view, n);
        this.titleView = titleView;
        this.containerLayout = containerLayout;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
        this.priceView = priceView;
        this.footerView = footerView;
        this.badgeView = badgeView;
    }
}
