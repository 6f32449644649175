package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for one page of the guest rewards info pager: the page text and its link.
 */
public abstract class ItemRewardGuestInfoPagerBinding extends ViewDataBinding {

    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;

    protected ItemRewardGuestInfoPagerBinding(Object bindingComponent, View root, int localFieldCount, TextView firstText, TextView secondText) {
        super(bindingComponent, root, localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
