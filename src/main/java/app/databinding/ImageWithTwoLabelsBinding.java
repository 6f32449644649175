package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the layout bound by DrinkSizeBinding for its subclass; each is assigned once from the constructor.
 */
public abstract class ImageWithTwoLabelsBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView icon;

    @NonNull
    public final android.widget.TextView primaryLabel;

    @NonNull
    public final android.widget.TextView secondaryLabel;

    protected ImageWithTwoLabelsBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView icon, android.widget.TextView primaryLabel, android.widget.TextView secondaryLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.primaryLabel = primaryLabel;
        this.secondaryLabel = secondaryLabel;
    }
}
