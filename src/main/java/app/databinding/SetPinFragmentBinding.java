/*
 * Abstract binding for the set-PIN screen. It holds three nested bindings for included form and
 * error layouts, an icon, a container and seven text views. It also carries a bindable
 * SetPinViewModel. A subclass passes every view reference through the protected constructor, which
 * stores each one as a public final field, and implements setViewModel to supply the model.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evnemex.app.home.presentation.viewmodel.SetPinViewModel;

public abstract class SetPinFragmentBinding extends ViewDataBinding {
    /**
     * The three panel fields are bindings of included layouts, so their inner views are reached
     * through these objects.
     */
    @NonNull
    public final FormInputBinding leftPanel;

    @NonNull
    public final FormFieldsBinding rightPanel;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final InputTextErrorLayoutBinding bottomPanel;

    @NonNull
    public final TextView pointsText;

    @NonNull
    public final TextView badgeText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final TextView footerText;

    @Bindable
    protected SetPinViewModel viewModel;

    /**
     * The root and local field count go to ViewDataBinding; the twelve view and binding arguments
     * are assigned in the order they are declared.
     */
    protected SetPinFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FormInputBinding leftPanel, FormFieldsBinding rightPanel, AppCompatImageView icon,
            ConstraintLayout container, TextView titleText, TextView subtitleText, InputTextErrorLayoutBinding bottomPanel,
            TextView pointsText, TextView badgeText, TextView statusText, TextView detailText, TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.icon = icon;
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.bottomPanel = bottomPanel;
        this.pointsText = pointsText;
        this.badgeText = badgeText;
        this.statusText = statusText;
        this.detailText = detailText;
        this.footerText = footerText;
    }

    /**
     * Accepts null, which clears the model.
     */
    public abstract void setViewModel(@Nullable SetPinViewModel viewModel);
}
