/*
 * Abstract binding base holding a header text view and the binding of an included layout, both set
 * by a subclass constructor that forwards object, root and n to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class HeaderIncludeBinding
extends ViewDataBinding {

    @NonNull
    public final AddonCounterBinding headerInclude;
    @NonNull
    public final TextView tvHeader;

    protected HeaderIncludeBinding(Object object, View view, int n, AddonCounterBinding addonCounterBinding, TextView textView) {
        super(object, view, n);
        this.headerInclude = addonCounterBinding;
        this.tvHeader = textView;
    }
}
