package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binds shimmer_reward_guest. Like layout_gift_card_recipient_detail it holds no views by id and no bound
 * expressions, so it binds the same way.
 */
public class ShimmerRewardGuestBindingImpl extends LayoutGiftCardRecipientDetailBindingImpl {

    public ShimmerRewardGuestBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
