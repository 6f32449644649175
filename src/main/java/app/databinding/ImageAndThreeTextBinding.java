/*
 * Abstract base that exposes one image view and three text views as final public fields. A
 * subclass constructor fills them once, after the superclass has set up the root and the
 * observed-field count.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the layout bound by DialogCardBinding for its subclass; each is assigned once from the constructor.
 */
public abstract class ImageAndThreeTextBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView imgCloseDialog;

    @NonNull
    public final android.widget.TextView tvExploreMenuBtn;

    @NonNull
    public final android.widget.TextView tvMessage;

    @NonNull
    public final android.widget.TextView tvPageTitle;

    /**
     * Views are stored by position, so a subclass must pass the close image, then the explore
     * button, message and page title views; swapping two text views would attach the wrong view to
     * a field name without any error.
     */
    protected ImageAndThreeTextBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView imgCloseDialog, android.widget.TextView tvExploreMenuBtn, android.widget.TextView tvMessage, android.widget.TextView tvPageTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgCloseDialog = imgCloseDialog;
        this.tvExploreMenuBtn = tvExploreMenuBtn;
        this.tvMessage = tvMessage;
        this.tvPageTitle = tvPageTitle;
    }
}
