/*
 * Abstract base for a rewards section layout with a container, a divider, a RecyclerView and two
 * text views, plus a RewardsViewModel reference set through the abstract setViewModel. The
 * constructor passes its first three arguments to ViewDataBinding and stores the five views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class RewardsBinding7 extends androidx.databinding.ViewDataBinding {

    @NonNull  public final View dividerView;


    @NonNull  public final androidx.constraintlayout.widget.ConstraintLayout container;


    @NonNull  public final androidx.recyclerview.widget.RecyclerView recyclerView;


    @NonNull  public final TextView titleView;


    @NonNull  public final TextView tvFaqViewAll;


    @Bindable

    protected com.evnemex.app.rewards.presentation.viewmodel.RewardsViewModel mViewModel;

    /**
     * The parameters list container before dividerView, while the fields are declared the other
     * way round; each argument still goes to its like-named field.
     */
    protected RewardsBinding7(Object bindingComponent, View root, int localFieldCount
                             ,androidx.constraintlayout.widget.ConstraintLayout container
                             ,View dividerView
                             ,androidx.recyclerview.widget.RecyclerView recyclerView
                             ,TextView titleView
                             ,TextView tvFaqViewAll
) {
        super(bindingComponent, root, localFieldCount);
                       this.dividerView = dividerView;
               this.container = container;
                  this.recyclerView = recyclerView;
                  this.titleView = titleView;
                  this.tvFaqViewAll = tvFaqViewAll;
                }

    public abstract void setViewModel(@Nullable com.evnemex.app.rewards.presentation.viewmodel.RewardsViewModel viewModel);

}
