/*
 * Holds non-null references to one ImageView and four divider Views from a bound layout. The
 * constructor passes the binding component, root and observed-field count to ViewDataBinding, then
 * fills each final field in the order of its parameters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageWithDividersBinding extends ViewDataBinding {


    @NonNull
    public final ImageView image;

    @NonNull
    public final View divider_1;

    @NonNull
    public final View divider_2;

    @NonNull
    public final View divider_3;

    @NonNull
    public final View divider_4;

    protected ImageWithDividersBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView image, View divider_1, View divider_2, View divider_3, View divider_4) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.divider_1 = divider_1;
        this.divider_2 = divider_2;
        this.divider_3 = divider_3;
        this.divider_4 = divider_4;
    }

}
