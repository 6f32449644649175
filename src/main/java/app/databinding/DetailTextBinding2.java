/*
 * Abstract data-binding base that keeps one TextView reference. The protected constructor stores
 * it after ViewDataBinding receives the component, root view and local field count.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DetailTextBinding2 extends ViewDataBinding {

    @NonNull
    public final TextView detailText;

    protected DetailTextBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , TextView detailText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.detailText = detailText;
    }

}
