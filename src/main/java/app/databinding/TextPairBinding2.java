/*
 * Holds final references to two text views for a subclass that inflates the matching layout; there
 * are no variables.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TextPairBinding2 extends ViewDataBinding {

    @NonNull
    public final TextView tvFirst;

    @NonNull
    public final TextView tvSecond;

    /**
     * Both parameters are TextView, so swapped arguments compile but fill the wrong field; nothing
     * is checked for null.
     */
    protected TextPairBinding2(Object _bindingComponent, View _root, int _localFieldCount, TextView tvFirst, TextView tvSecond) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvFirst = tvFirst;
        this.tvSecond = tvSecond;
    }
}
