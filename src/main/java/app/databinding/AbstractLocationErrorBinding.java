/*
 * Base of a data-bound location error panel with a container, an image and four TextViews: the
 * enable-location action, the manual-entry action, the description and the error text. A subclass
 * supplies them through the constructor, which first hands the binding component, root and local
 * field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the layout bound by LocationErrorBinding for its subclass; each is assigned once from the constructor.
 */
public abstract class AbstractLocationErrorBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout errorContainer;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgError;

    @NonNull
    public final android.widget.TextView tvEnableLocation;

    @NonNull
    public final android.widget.TextView tvEnterManualLocation;

    @NonNull
    public final android.widget.TextView tvErrorDescription;

    @NonNull
    public final android.widget.TextView tvErrorText;

    /**
     * The four TextViews are taken by position after the image. They share a type, so passing two
     * of them swapped still compiles and only shows up as the wrong text in the wrong place.
     */
    protected AbstractLocationErrorBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout errorContainer, androidx.appcompat.widget.AppCompatImageView imgError, android.widget.TextView tvEnableLocation, android.widget.TextView tvEnterManualLocation, android.widget.TextView tvErrorDescription, android.widget.TextView tvErrorText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorContainer = errorContainer;
        this.imgError = imgError;
        this.tvEnableLocation = tvEnableLocation;
        this.tvEnterManualLocation = tvEnterManualLocation;
        this.tvErrorDescription = tvErrorDescription;
        this.tvErrorText = tvErrorText;
    }
}
