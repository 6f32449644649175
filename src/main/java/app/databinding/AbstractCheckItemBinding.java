/*
 * Base of a data-bound check-item row that stores four views a subclass looks up: the check icon,
 * the row's ConstraintLayout, its text and a divider. The subclass must pass them in the
 * constructor's order. ViewDataBinding is set up with the binding component, root and local field
 * count before any view field is stored.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the layout bound by CheckItemBinding for its subclass; each is assigned once from the constructor.
 */
public abstract class AbstractCheckItemBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView checkIcon;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout itemRoot;

    @NonNull
    public final android.widget.TextView itemText;

    @NonNull
    public final android.view.View divider;

    protected AbstractCheckItemBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatImageView checkIcon, androidx.constraintlayout.widget.ConstraintLayout itemRoot, android.widget.TextView itemText, android.view.View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkIcon = checkIcon;
        this.itemRoot = itemRoot;
        this.itemText = itemText;
        this.divider = divider;
    }
}
