/*
 * Abstract binding base for a row made of a divider view, an AppCompat image view and two text
 * views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ListItemBinding extends ViewDataBinding {
    @NonNull
    public final android.view.View divider;    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView icon;    @NonNull
    public final android.widget.TextView titleText;    @NonNull
    public final android.widget.TextView subtitleText;

/**
 * Stores each view as passed, after ViewDataBinding receives the root and the number of local
 * fields it must observe.
 */
protected ListItemBinding(Object _bindingComponent, View _root, int _localFieldcount, android.view.View divider, androidx.appcompat.widget.AppCompatImageView icon, android.widget.TextView titleText, android.widget.TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldcount);
        this.divider = divider;        this.icon = icon;        this.titleText = titleText;        this.subtitleText = subtitleText;
    }

}
