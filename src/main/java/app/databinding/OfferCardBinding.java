/*
 * Holds the views of an offer card, a MaterialCardView and three TextViews, together with a
 * RewardsViewModel field marked @Bindable. Subclasses implement setViewModel to store the model,
 * while the constructor leaves the model null and only keeps the views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.evnemex.app.rewards.presentation.viewmodel.RewardsViewModel;

public abstract class OfferCardBinding extends ViewDataBinding {

    @Bindable
    protected RewardsViewModel mViewModel;

    @NonNull
    public final MaterialCardView card;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView amountText;

    protected OfferCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialCardView card, TextView titleText, TextView subtitleText, TextView amountText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.amountText = amountText;
    }

    /**
     * Takes a nullable model. No getter is declared here, so subclasses reach the stored model
     * only through mViewModel.
     */
    public abstract void setViewModel(@Nullable RewardsViewModel viewModel);

}
