package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a location-error layout: a container, an icon and four texts. Subclass constructors
 * must pass them in the declared parameter order.
 */
public abstract class BaseLocationErrorBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView primaryText;
    @NonNull
    public final TextView secondaryText;

    /**
     * _localFieldCount is the number of observed local fields the subclass registers with
     * ViewDataBinding.
     */
    protected BaseLocationErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       ConstraintLayout container, AppCompatImageView iconImage, TextView titleText,
                                       TextView subtitleText, TextView primaryText, TextView secondaryText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
}
