/*
 * Keeps final references to a row's icon and its title, subtitle and value TextViews. A subclass
 * fills them once through the protected constructor after ViewDataBinding has stored the root.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds references to the layout's views for InfoRowBinding2.
 */
public abstract class InfoRowBinding2 extends ViewDataBinding {

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView valueText;

    /**
     * The three TextView parameters share a type, so their order alone decides which view lands in
     * titleText, subtitleText and valueText.
     */
    protected InfoRowBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                              TextView titleText,
                              ImageView icon,
                              TextView subtitleText,
                              TextView valueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.icon = icon;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }
}
