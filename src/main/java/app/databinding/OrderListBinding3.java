/*
 * Exposes the views of a searchable order-menu list as final fields: a RecyclerView, a shimmer
 * container, a search EditText, an icon, an empty-state Group and TextView, the root
 * ConstraintLayout and two nested bindings. It also holds an OrderMenuViewModel for the subclass,
 * whose setViewModel decides how the model reaches the views. The protected constructor
 * initialises ViewDataBinding and then stores each view.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.evnemex.app.order.presentation.viewModel.OrderMenuViewModel;

public abstract class OrderListBinding3 extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;
    /**
     * A nested binding, of the same type that the events bindings use.
     */
    @NonNull
    public final BaseLocationErrorBinding summaryBinding;
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final ImageView imageIcon;
    /**
     * Passed in explicitly, separately from the root handed to ViewDataBinding.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final SearchToolbarBinding toolbarBinding;
    @NonNull
    public final TextView emptyText;
    /**
     * A ConstraintLayout Group: changing its visibility changes the visibility of every view it
     * references in the layout together.
     */
    @NonNull
    public final Group groupEmpty;
    @Bindable
    protected OrderMenuViewModel viewModel;

    protected OrderListBinding3(Object _bindingComponent, View _root, int _localFieldCount,
                                RecyclerView recyclerView, ShimmerFrameLayout shimmerLayout,
                                BaseLocationErrorBinding summaryBinding, EditText searchInput,
                                ImageView imageIcon, ConstraintLayout rootLayout, SearchToolbarBinding toolbarBinding,
                                TextView emptyText, Group groupEmpty) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.shimmerLayout = shimmerLayout;
        this.summaryBinding = summaryBinding;
        this.searchInput = searchInput;
        this.imageIcon = imageIcon;
        this.rootLayout = rootLayout;
        this.toolbarBinding = toolbarBinding;
        this.emptyText = emptyText;
        this.groupEmpty = groupEmpty;
    }

    /**
     * Accepts null, so the implementation must cope with having no view model.
     */
    public abstract void setViewModel(@Nullable OrderMenuViewModel orderMenuViewModel);

}
