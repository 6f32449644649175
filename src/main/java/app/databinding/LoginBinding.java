/*
 * Abstract binding base for a screen with a code-entry EditText, several text views, a
 * ConstraintLayout container and a bindable LoginViewModel. Subclasses supply the views through
 * the constructor and must implement setViewModel to accept the view model.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class LoginBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;    @NonNull
    public final android.widget.TextView tvAddStar;    @NonNull
    public final android.widget.TextView subtitleText;    @NonNull
    public final android.widget.EditText tvCode;    @NonNull
    public final android.widget.TextView errorText;    @NonNull
    public final android.widget.TextView hintText;    @NonNull
    public final android.widget.TextView actionText;    @NonNull
    public final android.widget.TextView buttonText;

@Bindable
protected com.evnemex.app.login.presentation.viewModel.LoginViewModel viewModel;
protected LoginBinding(Object _bindingComponent, View _root, int _localFieldcount, androidx.constraintlayout.widget.ConstraintLayout container, android.widget.TextView tvAddStar, android.widget.TextView subtitleText, android.widget.EditText tvCode, android.widget.TextView errorText, android.widget.TextView hintText, android.widget.TextView actionText, android.widget.TextView buttonText) {
        super(_bindingComponent, _root, _localFieldcount);
        this.container = container;        this.tvAddStar = tvAddStar;        this.subtitleText = subtitleText;        this.tvCode = tvCode;        this.errorText = errorText;        this.hintText = hintText;        this.actionText = actionText;        this.buttonText = buttonText;
    }
/**
 * Accepts null as well, so implementations must cope with having no view model.
 */
public abstract void setViewModel(@Nullable com.evnemex.app.login.presentation.viewModel.LoginViewModel viewModel);
}
