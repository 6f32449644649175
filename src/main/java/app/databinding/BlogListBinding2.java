/*
 * Declares the data-binding holder for a list screen. It keeps the root layout, an included
 * empty-state binding and a RecyclerView, plus a bindable BlogViewModel that concrete subclasses
 * receive through setViewModel and apply to these views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnemex.app.blog.presentation.viewmodel.BlogViewModel;

public abstract class BlogListBinding2 extends ViewDataBinding {

    @Bindable
    protected BlogViewModel viewModel;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final BaseLocationErrorBinding emptyState;

    @NonNull
    public final RecyclerView blogList;

    /**
     * Hands the binding component, root view and observable field count to ViewDataBinding, then
     * stores each child view as passed; no view is looked up here.
     */
    protected BlogListBinding2(Object bindingComponent,View root, int localFieldCount,ConstraintLayout rootLayout,BaseLocationErrorBinding emptyState,RecyclerView blogList){
        super(bindingComponent,root,localFieldCount);
        this.rootLayout=rootLayout;
        this.emptyState=emptyState;
        this.blogList=blogList;
    }

    /**
     * Each concrete subclass decides how a new model reaches the views; null is accepted.
     */
    public abstract void setViewModel(@Nullable BlogViewModel viewModel);
}
