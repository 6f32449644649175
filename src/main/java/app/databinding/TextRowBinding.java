/*
 * Keeps five text views of one layout as final fields, named first through fifth, which a subclass
 * supplies once through the protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TextRowBinding extends ViewDataBinding {
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;
    @NonNull
    public final TextView fourthText;
    @NonNull
    public final TextView fifthText;

    /**
     * Each parameter lands in the field at the same position, so swapped arguments in a subclass
     * call would swap the views without any error.
     */
    protected TextRowBinding(Object obj, View view, int v, TextView firstText, TextView secondText, TextView thirdText, TextView fourthText, TextView fifthText) {
        super(obj, view, v);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
    }
}
