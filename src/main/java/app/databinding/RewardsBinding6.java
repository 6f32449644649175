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

public abstract class RewardsBinding6 extends ViewDataBinding {

    @Bindable
    protected RewardsViewModel viewModel;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * Views are stored by parameter position, so a caller passing two TextViews in swapped order
     * gets titleText and subtitleText swapped.
     */
    protected RewardsBinding6(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, RecyclerView recyclerView, TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setViewModel(@Nullable RewardsViewModel viewModel);

}
