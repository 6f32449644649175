/*
 * A subclass passes the four EditTexts to the protected constructor, which stores them in the same
 * order, and must implement setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evnemex.app.home.presentation.viewmodel.SetPinViewModel;

/**
 * Abstract base for four edit fields bound to a SetPinViewModel.
 */
public abstract class FormInputBinding extends ViewDataBinding {

    @Bindable
    protected SetPinViewModel viewModel;

    @androidx.annotation.NonNull
    public final EditText inputFirst;

    @androidx.annotation.NonNull
    public final EditText inputSecond;

    @androidx.annotation.NonNull
    public final EditText inputThird;

    @androidx.annotation.NonNull
    public final EditText inputFourth;

    /**
     * The local field count goes unchanged to ViewDataBinding, and the four inputs are taken first
     * to fourth.
     */
    protected FormInputBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText inputFirst, EditText inputSecond, EditText inputThird, EditText inputFourth) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputFirst = inputFirst;
        this.inputSecond = inputSecond;
        this.inputThird = inputThird;
        this.inputFourth = inputFourth;
    }

    public abstract void setViewModel(@Nullable SetPinViewModel viewModel);

}
