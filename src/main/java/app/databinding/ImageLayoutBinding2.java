package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the layout bound by IconNameBinding for its subclass; each is assigned once from the constructor.
 */
public abstract class ImageLayoutBinding2 extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView imgIcon;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    @NonNull
    public final android.widget.TextView tvName;

    protected ImageLayoutBinding2(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView imgIcon, androidx.constraintlayout.widget.ConstraintLayout rootLayout, android.widget.TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgIcon = imgIcon;
        this.rootLayout = rootLayout;
        this.tvName = tvName;
    }
}
