/*
 * Holds a single public final reference to an AppCompatImageView, passed in by a subclass that has
 * already located it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class IconBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView iconImage;

    protected IconBinding(Object _bindingComponent, View _root, int _localFieldCount,
                          AppCompatImageView iconImage) {
        // Passes the local field count up to ViewDataBinding, which uses it to size its
        // observed-field table.
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
    }
}
