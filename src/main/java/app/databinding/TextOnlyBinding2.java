/*
 * Abstract binding base holding a single text view, set by a subclass constructor that forwards
 * its other arguments to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TextOnlyBinding2
extends ViewDataBinding {

    @NonNull
    public final TextView tvText;

    protected TextOnlyBinding2(Object object, View view, int n, TextView textView) {
        super(object, view, n);
        this.tvText = textView;
    }
}
