/*
 * Abstract data-binding base that exposes one AppCompatTextView. A generated subclass passes the
 * view to the protected constructor, which forwards the component, root and local field count to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class AppCompatTitleBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView titleText;

    protected AppCompatTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }

}
