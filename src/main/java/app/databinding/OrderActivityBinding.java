/*
 * Abstract base for an order screen's data-bound layout. It keeps the bottom bar, content and
 * coordinator layouts, a search field, two icons, the order list, a shimmer container, titles and
 * a divider. It also holds two parts as their own binding objects. A CartViewModel is the one
 * bindable variable: subclasses implement setViewModel, and the getter returns whatever they
 * stored.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.evnemex.app.order.presentation.viewModel.CartViewModel;

public abstract class OrderActivityBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout bottomBar;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    /**
     * Held as another binding object; its views are reached through that object rather than
     * through fields here.
     */
    @NonNull
    public final BaseLocationErrorBinding toolbar;

    @NonNull
    public final EditText searchInput;

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final ImageView filterIcon;

    @NonNull
    public final ItemCardBaseBinding emptyState;

    @NonNull
    public final RecyclerView orderList;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * Stays null until a subclass's setViewModel assigns it, so getViewModel can return null.
     */
    @Bindable
    protected CartViewModel viewModel;

    @NonNull
    public final View divider;


    /**
     * The body stores each parameter one to one by name, so the parameter order need not match the
     * field order above.
     */
    protected OrderActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout bottomBar, ConstraintLayout contentLayout,
        CoordinatorLayout coordinatorLayout, BaseLocationErrorBinding toolbar, EditText searchInput,
        ImageView backIcon, ImageView filterIcon, ItemCardBaseBinding emptyState,
        RecyclerView orderList, ShimmerFrameLayout shimmerLayout, TextView titleText, TextView subtitleText,
        View divider) {
        // _localFieldCount sizes ViewDataBinding's observable-field tracking.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomBar = bottomBar;
        this.contentLayout = contentLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.toolbar = toolbar;
        this.searchInput = searchInput;
        this.backIcon = backIcon;
        this.filterIcon = filterIcon;
        this.emptyState = emptyState;
        this.orderList = orderList;
        this.shimmerLayout = shimmerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.divider = divider;
    }

    public abstract void setViewModel(@Nullable CartViewModel viewModel);

    @Nullable public CartViewModel getViewModel() { return viewModel; }

}
