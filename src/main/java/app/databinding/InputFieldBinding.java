/*
 * Holds an EditText, a label TextView and the binding of an included error layout, plus a
 * RewardsViewModel slot that subclasses fill through setViewModel. The constructor only stores the
 * views, so mViewModel starts null until setViewModel is called.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evnemex.app.rewards.presentation.viewmodel.RewardsViewModel;

public abstract class InputFieldBinding extends ViewDataBinding {

    @Bindable
    protected RewardsViewModel mViewModel;

    @NonNull
    public final EditText input;

    @NonNull
    public final TextView label;

    @NonNull
    public final InputTextErrorLayoutBinding includedBinding;

    protected InputFieldBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText input, TextView label,
            InputTextErrorLayoutBinding includedBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.input = input;
        this.label = label;
        this.includedBinding = includedBinding;
    }

    public abstract void setViewModel(@Nullable RewardsViewModel viewModel);

}
