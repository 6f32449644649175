/*
 * Abstract binding base that holds an image view and two text views of a layout for a subclass to
 * supply.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IconTextBinding2 extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView icon;    @NonNull
    public final android.widget.TextView titleText;    @NonNull
    public final android.widget.TextView messageText;

/**
 * Passes the root and the count of observed local fields to ViewDataBinding, then stores the three
 * views as given.
 */
protected IconTextBinding2(Object _bindingComponent, View _root, int _localFieldcount, android.widget.ImageView icon, android.widget.TextView titleText, android.widget.TextView messageText) {
        super(_bindingComponent, _root, _localFieldcount);
        this.icon = icon;        this.titleText = titleText;        this.messageText = messageText;
    }

}
