/*
 * Declares the views and the view-model variable of a blog screen layout. The constructor takes
 * every view already looked up and stores each in a public final field. A subclass supplies
 * setViewModel to attach a BlogViewModel and refresh the bound views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.evnemex.app.blog.presentation.viewmodel.BlogViewModel;

public abstract class BlogBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final CollapsingPagerBinding2 toolbarContent;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ImageView headerImage;
    @NonNull
    public final BaseLocationErrorBinding emptyState;
    @NonNull
    public final RecyclerView postList;
    @NonNull
    public final RecyclerView categoryList;
    @NonNull
    public final RecyclerView tagList;
    @NonNull
    public final TextView titleText;
    @Bindable
    protected BlogViewModel viewModel;

    /**
     * Arguments are assigned by position, and three of them are RecyclerViews, so a swapped pair
     * still compiles but binds the wrong list.
     */
    protected BlogBinding(Object bindingComponent, View root, int _localFieldCount, AppBarLayout appBar, CollapsingPagerBinding2 toolbarContent, ConstraintLayout contentLayout, ImageView headerImage, BaseLocationErrorBinding emptyState, RecyclerView postList, RecyclerView categoryList, RecyclerView tagList, TextView titleText) {
        super(bindingComponent, root, _localFieldCount);
        this.appBar = appBar;
        this.toolbarContent = toolbarContent;
        this.contentLayout = contentLayout;
        this.headerImage = headerImage;
        this.emptyState = emptyState;
        this.postList = postList;
        this.categoryList = categoryList;
        this.tagList = tagList;
        this.titleText = titleText;
    }

    public abstract void setViewModel(@Nullable BlogViewModel viewModel);
}
