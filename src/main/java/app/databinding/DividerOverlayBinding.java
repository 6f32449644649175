/*
 * Abstract data-binding base for an overlay layout with ten view references: three plain Views,
 * three image views, a root ConstraintLayout and three text views. The protected constructor
 * passes the binding component, root and local field count to ViewDataBinding. It then assigns
 * each argument to its public final field, so callers reach views without lookups.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class DividerOverlayBinding extends ViewDataBinding {

    @NonNull
    public final View dividerTop;

    @NonNull
    public final View dividerBottom;

    @NonNull
    public final ImageView iconStart;

    @NonNull
    public final View dividerEnd;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView iconEnd;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * Arguments bind by position, and the three View parameters share a type, so an out-of-order
     * call still compiles.
     */
    protected DividerOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View dividerTop
        , View dividerBottom
        , ImageView iconStart
        , View dividerEnd
        , ConstraintLayout rootLayout
        , ImageView iconEnd
        , TextView labelText
        , ImageView closeIcon
        , TextView titleText
        , TextView subtitleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.iconStart = iconStart;
        this.dividerEnd = dividerEnd;
        this.rootLayout = rootLayout;
        this.iconEnd = iconEnd;
        this.labelText = labelText;
        this.closeIcon = closeIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

}
