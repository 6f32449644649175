/*
 * Abstract binding base for a layout of two image views (icon and badge), a ConstraintLayout and
 * two text views, paired with a bindable RewardsViewModel set through setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class RewardsBinding2 extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView icon;    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;    @NonNull
    public final android.widget.ImageView badge;    @NonNull
    public final android.widget.TextView titleText;    @NonNull
    public final android.widget.TextView subtitleText;

/**
 * Null until assigned, and setViewModel accepts null, so implementations must handle a missing
 * view model.
 */
@Bindable
protected com.evnemex.app.rewards.presentation.viewmodel.RewardsViewModel viewModel;
/**
 * The parameter order (icon, container, badge, title, subtitle) is the order a subclass must use
 * when handing over its mapped views.
 */
protected RewardsBinding2(Object _bindingComponent, View _root, int _localFieldcount, android.widget.ImageView icon, androidx.constraintlayout.widget.ConstraintLayout container, android.widget.ImageView badge, android.widget.TextView titleText, android.widget.TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldcount);
        this.icon = icon;        this.container = container;        this.badge = badge;        this.titleText = titleText;        this.subtitleText = subtitleText;
    }
public abstract void setViewModel(@Nullable com.evnemex.app.rewards.presentation.viewmodel.RewardsViewModel viewModel);
}
