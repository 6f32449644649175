/*
 * Abstract data-binding holder for a single text view, stored after ViewDataBinding receives the
 * component, root and observed-field count.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding3 extends ViewDataBinding {
    @NonNull
    public final TextView textView;

    protected SingleTextBinding3(Object obj, View view, int idx, TextView textView) {
        super(obj, view, idx);
        this.textView = textView;
    }
}
