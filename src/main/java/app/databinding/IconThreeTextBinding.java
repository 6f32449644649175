/*
 * Abstract binding base holding one image view and three text views, set once through the
 * protected constructor by a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IconThreeTextBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView icon;    @NonNull
    public final android.widget.TextView titleText;    @NonNull
    public final android.widget.TextView subtitleText;    @NonNull
    public final android.widget.TextView actionText;

/**
 * The three text views arrive in title, subtitle, action order and are stored as given; the field
 * count goes to ViewDataBinding.
 */
protected IconThreeTextBinding(Object _bindingComponent, View _root, int _localFieldcount, android.widget.ImageView icon, android.widget.TextView titleText, android.widget.TextView subtitleText, android.widget.TextView actionText) {
        super(_bindingComponent, _root, _localFieldcount);
        this.icon = icon;        this.titleText = titleText;        this.subtitleText = subtitleText;        this.actionText = actionText;
    }

}
