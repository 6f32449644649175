/*
 * Holds the views of a blog detail layout and one bindable view model; the constructor only stores
 * the views it is given, and a concrete subclass must supply setBlogViewModel.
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

public abstract class BlogDetailBinding2 extends ViewDataBinding {

    /**
     * The constructor leaves it null.
     */
    @Bindable
    protected BlogViewModel blogViewModel;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final BaseLocationErrorBinding errorLayout;
    @NonNull
    public final RecyclerView recyclerView;

    protected BlogDetailBinding2(Object obj, View view, int i, ConstraintLayout constraintLayout, BaseLocationErrorBinding orderSummaryBinding, RecyclerView recyclerView) {
        super(obj, view, i);
        this.contentLayout = constraintLayout;
        // The orderSummaryBinding parameter becomes errorLayout; each field is matched to its
        // argument by position alone.
        this.errorLayout = orderSummaryBinding;
        this.recyclerView = recyclerView;
    }

    public abstract void setBlogViewModel(@Nullable BlogViewModel blogViewModel);
}
