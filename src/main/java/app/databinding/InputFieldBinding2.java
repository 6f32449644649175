/*
 * Holds five views of an input field layout; it has no bindable variable and no setter, and the
 * constructor only stores its arguments.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class InputFieldBinding2 extends ViewDataBinding {

    @NonNull
    public final EditText inputField;
    @NonNull
    public final ConstraintLayout inputLayout;
    @NonNull
    public final TextView helperText;
    @NonNull
    public final TextView counterText;
    @NonNull
    public final TextView errorText;

    protected InputFieldBinding2(Object obj, View view, int i, EditText editText, ConstraintLayout constraintLayout, TextView textView, TextView textView2, TextView textView3) {
        super(obj, view, i);
        this.inputField = editText;
        this.inputLayout = constraintLayout;
        // The three TextViews arrive in order: textView to helperText, textView2 to counterText,
        // textView3 to errorText; swapping them still compiles.
        this.helperText = textView;
        this.counterText = textView2;
        this.errorText = textView3;
    }
}
