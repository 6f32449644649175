/*
 * Abstract binding for a rewards section: a container, a RecyclerView list and two text views,
 * plus a bindable RewardsViewModel. A subclass supplies the views through the protected
 * constructor and implements setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnemex.app.rewards.presentation.viewmodel.RewardsViewModel;

public abstract class RewardsBinding11 extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final RecyclerView rewardsList;

    @NonNull
    public final TextView tvRewardViewAll;

    @NonNull
    public final TextView rewardsText;

    @Bindable
    protected RewardsViewModel viewModel;

    protected RewardsBinding11(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout container, RecyclerView rewardsList, TextView tvRewardViewAll, TextView rewardsText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.rewardsList = rewardsList;
        this.tvRewardViewAll = tvRewardViewAll;
        this.rewardsText = rewardsText;
    }

    /**
     * Accepts null.
     */
    public abstract void setViewModel(@Nullable RewardsViewModel viewModel);
}
