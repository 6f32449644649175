/*
 * Holds non-null references to two ImageViews and two TextViews from a bound layout. The
 * constructor passes the binding component, root and field count to ViewDataBinding, then keeps
 * each view in a final field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IconTextBinding extends ViewDataBinding {


    @NonNull
    public final ImageView icon;

    @NonNull
    public final ImageView badge;

    @NonNull
    public final android.widget.TextView title;

    @NonNull
    public final android.widget.TextView subtitle;

    protected IconTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView icon, ImageView badge, android.widget.TextView title,
            android.widget.TextView subtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.badge = badge;
        this.title = title;
        this.subtitle = subtitle;
    }

}
