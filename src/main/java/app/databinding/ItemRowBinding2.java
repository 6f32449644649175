/*
 * Keeps final references to a row's ConstraintLayout container, three TextViews and an
 * AppCompatImageView. A subclass supplies them all once through the protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Holds references to the layout's views for ItemRowBinding2.
 */
public abstract class ItemRowBinding2 extends ViewDataBinding {


    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView detail;

    @NonNull
    public final AppCompatImageView icon;

    /**
     * title, subtitle and detail are all TextViews, so a caller that passes them out of order
     * still compiles but fills the wrong field. container is stored apart from the _root handed to
     * ViewDataBinding.
     */
    protected ItemRowBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                              ConstraintLayout container,
                              TextView title,
                              TextView subtitle,
                              TextView detail,
                              AppCompatImageView icon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.title = title;
        this.subtitle = subtitle;
        this.detail = detail;
        this.icon = icon;
    }
}
