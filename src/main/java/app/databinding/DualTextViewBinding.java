/*
 * Abstract data-binding base that holds two text views for a subclass; the int is passed to
 * ViewDataBinding as the count of observed local fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DualTextViewBinding extends ViewDataBinding {
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;

    protected DualTextViewBinding(Object obj, View view, int i, TextView firstText, TextView secondText) {
        super(obj, view, i);
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
