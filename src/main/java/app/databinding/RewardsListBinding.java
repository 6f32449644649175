/*
 * Abstract binding for a rewards layout: a container, an image, a RecyclerView and three text
 * views, plus a RewardsViewModel variable that subclasses set by implementing setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnemex.app.rewards.presentation.viewmodel.RewardsViewModel;

public abstract class RewardsListBinding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final ImageView imageView;

    @androidx.annotation.NonNull
    public final ConstraintLayout container;

    @androidx.annotation.NonNull
    public final RecyclerView recyclerView;

    @Bindable
    protected RewardsViewModel viewModel;

    @androidx.annotation.NonNull
    public final TextView tvTitle;

    @androidx.annotation.NonNull
    public final TextView tvLearnMore;
    @androidx.annotation.NonNull
    public final TextView tvTierRulesDescription;

    /**
     * The parameters put the container before the image, unlike the field order, and a subclass
     * must pass views in parameter order.
     */
    protected RewardsListBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout container, ImageView imageView, RecyclerView recyclerView, TextView tvTitle, TextView tvLearnMore, TextView tvTierRulesDescription) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.container = container;
        this.recyclerView = recyclerView;
        this.tvTitle = tvTitle;
        this.tvLearnMore = tvLearnMore;
        this.tvTierRulesDescription = tvTierRulesDescription;
    }

    public abstract void setViewModel(@Nullable RewardsViewModel viewModel);
}
