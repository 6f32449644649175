/*
 * Gives a layout direct access to one nested ScrollableFormBinding. It has no variables and no
 * setters, only the protected constructor that stores the nested binding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseGiftBinding extends ViewDataBinding {
    @NonNull
    public final ScrollableFormBinding layoutSearch;

    protected BaseGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              ScrollableFormBinding layoutSearch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutSearch = layoutSearch;
    }
}
