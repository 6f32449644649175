/*
 * Abstract binding for an input field and a label, with a StoreViewModel variable that subclasses
 * set by implementing setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evnemex.app.store.presentation.viewModel.StoreViewModel;

public abstract class StoreSearchBinding extends ViewDataBinding {

    @Bindable
    protected StoreViewModel viewModel;

    @androidx.annotation.NonNull
    public final TextView labelText;

    @androidx.annotation.NonNull
    public final EditText inputText;

    /**
     * The EditText comes first in the parameters, which is the reverse of the field order.
     */
    protected StoreSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText inputText, TextView labelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelText = labelText;
        this.inputText = inputText;
    }

    public abstract void setViewModel(@Nullable StoreViewModel viewModel);

}
