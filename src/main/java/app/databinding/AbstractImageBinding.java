/*
 * Holds the two ImageView children and the LinearLayoutCompat container of an image layout as
 * final fields on a ViewDataBinding base. A subclass supplies these views through the protected
 * constructor, which first hands the component, root and local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractImageBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageFirst;
    @NonNull
    public final ImageView imageSecond;
    @NonNull
    public final LinearLayoutCompat layoutContainer;

    protected AbstractImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   ImageView imageFirst, ImageView imageSecond, LinearLayoutCompat layoutContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.layoutContainer = layoutContainer;
    }
}
