/*
 * Abstract base that exposes a radio button and its title text view. A subclass locates both views
 * and passes them, with its local field count, to this constructor, which forwards the count to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RadioSelectionBinding extends ViewDataBinding {
    @NonNull
    public final RadioButton radioButton;
    @NonNull
    public final TextView titleText;

    protected RadioSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount, RadioButton radioButton, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.radioButton = radioButton;
        this.titleText = titleText;
    }
}
