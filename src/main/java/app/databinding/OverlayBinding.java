/*
 * Abstract binding base that holds references to six views of an overlay layout: two images, a
 * label and three plain views. The protected constructor receives them from a subclass and stores
 * them as public final fields. It passes the root and the local field count on to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class OverlayBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;

    @NonNull
    public final View dividerView;

    @NonNull
    public final ImageView badgeIcon;

    @NonNull
    public final View overlayView;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final View shadowView;

    protected OverlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView iconView, View dividerView, ImageView badgeIcon, View overlayView, TextView labelText,
            View shadowView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.dividerView = dividerView;
        this.badgeIcon = badgeIcon;
        this.overlayView = overlayView;
        this.labelText = labelText;
        this.shadowView = shadowView;
    }
}
