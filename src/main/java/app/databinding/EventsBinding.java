/*
 * Exposes the views of an events list screen: four ConstraintLayout sections, an empty-state
 * container, a scroll view, two RecyclerViews, two TextViews, two divider Views and a nested
 * BaseLocationErrorBinding. It also holds an EventViewModel for the subclass. The protected
 * constructor initialises ViewDataBinding and then stores each view. setViewModel is abstract, so
 * the subclass controls how the view model is applied.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnemex.app.events.presentation.viewmodel.EventViewModel;

public abstract class EventsBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout layoutTop;
    @NonNull
    public final ConstraintLayout layoutMiddle;
    @NonNull
    public final ConstraintLayout layoutBottom;
    @NonNull
    public final ConstraintLayout layoutFooter;
    /**
     * A nested binding of the same type that EventsAppBarBinding and OrderListBinding3 expose; its
     * views are reached through it.
     */
    @NonNull
    public final BaseLocationErrorBinding summaryBinding;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RecyclerView secondRecyclerView;
    /**
     * A separate container; this class does not switch its visibility, so whatever shows it must
     * do so.
     */
    @NonNull
    public final ConstraintLayout layoutEmpty;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    /**
     * Typed as plain View, so callers can use only View methods without casting.
     */
    @NonNull
    public final View dividerTop;
    @NonNull
    public final View dividerBottom;
    /**
     * Shared with the subclass, which stores the value given to setViewModel.
     */
    @Bindable
    protected EventViewModel viewModel;

    /**
     * Thirteen views are passed in the same order as the field declarations, after the three
     * ViewDataBinding arguments.
     */
    protected EventsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                            ConstraintLayout layoutTop, ConstraintLayout layoutMiddle, ConstraintLayout layoutBottom,
                            ConstraintLayout layoutFooter, BaseLocationErrorBinding summaryBinding,
                            NestedScrollView scrollView, RecyclerView recyclerView, RecyclerView secondRecyclerView,
                            ConstraintLayout layoutEmpty, TextView titleText, TextView subtitleText,
                            View dividerTop, View dividerBottom) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutTop = layoutTop;
        this.layoutMiddle = layoutMiddle;
        this.layoutBottom = layoutBottom;
        this.layoutFooter = layoutFooter;
        this.summaryBinding = summaryBinding;
        this.scrollView = scrollView;
        this.recyclerView = recyclerView;
        this.secondRecyclerView = secondRecyclerView;
        this.layoutEmpty = layoutEmpty;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
    }

    public abstract void setViewModel(@Nullable EventViewModel eventViewModel);

}
