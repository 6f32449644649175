/*
 * Exposes the views of an events screen built around an AppBarLayout: four containers, a banner
 * image, a scroll view, three RecyclerViews, three TextViews and two nested bindings. It also
 * holds an EventViewModel for the subclass. The protected constructor takes every view in
 * declaration order, initialises ViewDataBinding first, and then stores them. setViewModel is left
 * abstract, so the concrete subclass decides how the view model reaches the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.evnemex.app.events.presentation.viewmodel.EventViewModel;

public abstract class EventsAppBarBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final LinearLayout layoutFirst;
    @NonNull
    public final LinearLayout layoutSecond;
    @NonNull
    public final ConstraintLayout layoutHeader;
    @NonNull
    public final ConstraintLayout layoutBody;
    /**
     * A nested binding, not a view; its own fields give access to the included layout.
     */
    @NonNull
    public final CollapsingPagerBinding2 contentBinding;
    @NonNull
    public final ConstraintLayout layoutFooter;
    @NonNull
    public final ImageView imageBanner;
    /**
     * Another nested binding, of type BaseLocationErrorBinding; EventsBinding and
     * OrderListBinding3 also declare one.
     */
    @NonNull
    public final BaseLocationErrorBinding summaryBinding;
    @NonNull
    public final NestedScrollView scrollView;
    /**
     * Three separate RecyclerViews; each needs its own adapter and layout manager from the caller.
     */
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RecyclerView listRecyclerView;
    @NonNull
    public final RecyclerView gridRecyclerView;
    @NonNull
    public final TextView titleText2;
    @NonNull
    public final TextView subtitleText2;
    @NonNull
    public final TextView dateText;
    @Bindable
    protected EventViewModel viewModel;

    protected EventsAppBarBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBar,
                                  LinearLayout layoutFirst, LinearLayout layoutSecond, ConstraintLayout layoutHeader,
                                  ConstraintLayout layoutBody, CollapsingPagerBinding2 contentBinding,
                                  ConstraintLayout layoutFooter, ImageView imageBanner,
                                  BaseLocationErrorBinding summaryBinding, NestedScrollView scrollView,
                                  RecyclerView recyclerView, RecyclerView listRecyclerView, RecyclerView gridRecyclerView,
                                  TextView titleText2, TextView subtitleText2, TextView dateText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
        this.layoutHeader = layoutHeader;
        this.layoutBody = layoutBody;
        this.contentBinding = contentBinding;
        this.layoutFooter = layoutFooter;
        this.imageBanner = imageBanner;
        this.summaryBinding = summaryBinding;
        this.scrollView = scrollView;
        this.recyclerView = recyclerView;
        this.listRecyclerView = listRecyclerView;
        this.gridRecyclerView = gridRecyclerView;
        this.titleText2 = titleText2;
        this.subtitleText2 = subtitleText2;
        this.dateText = dateText;
    }

    /**
     * Accepts null, so the subclass must handle having no view model.
     */
    public abstract void setViewModel(@Nullable EventViewModel eventViewModel);

}
