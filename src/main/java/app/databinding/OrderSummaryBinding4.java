/*
 * Abstract base for an order summary layout. It exposes an included AbstractOrderBinding, a
 * ShimmerFrameLayout, two icons and six text views as public final fields. It also holds a
 * bindable ProductDetailViewModel that subclasses set through setViewModel. The constructor only
 * stores the views, and each subclass decides how the view model drives them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.evnemex.app.order.presentation.viewModel.ProductDetailViewModel;

public abstract class OrderSummaryBinding4 extends ViewDataBinding {

    /**
     * Holds the binding of an included layout rather than a plain view, so its own views are
     * reached through this object.
     */
    @NonNull
    public final AbstractOrderBinding errorLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView amountText;

    @Bindable
    protected ProductDetailViewModel viewModel;

    protected OrderSummaryBinding4(Object bindingComponent, View root, int localFieldCount, AbstractOrderBinding errorLayout,
        TextView titleText, TextView subtitleText, ImageView leftIcon, ImageView rightIcon,
        ShimmerFrameLayout shimmerLayout, TextView priceText, TextView statusText, TextView dateText,
        TextView amountText) {
        // localFieldCount fixes how many data sources the subclass can observe. The base itself
        // registers none.
        super(bindingComponent, root, localFieldCount);
        this.errorLayout = errorLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.shimmerLayout = shimmerLayout;
        this.priceText = priceText;
        this.statusText = statusText;
        this.dateText = dateText;
        this.amountText = amountText;
    }

    /**
     * Subclasses store the given view model, which may be null, and schedule a rebind so views
     * pick up its data.
     */
    public abstract void setViewModel(@Nullable ProductDetailViewModel viewModel);
}
