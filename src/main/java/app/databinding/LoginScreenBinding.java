/*
 * Holds references to a login form's views: three EditTexts, a form layout, a logo, a shimmer
 * layout, six TextViews, three included error-layout bindings and a plain divider View. A subclass
 * passes the views into the constructor, which assigns each to a public final field. The @Bindable
 * LoginViewModel2 field is written only by the subclass's setLoginViewModel and read back through
 * getLoginViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class LoginScreenBinding extends ViewDataBinding {
    @NonNull
    public final EditText etDateOfBirth;
    @NonNull
    public final EditText etMobileNumber;
    @NonNull
    public final EditText etUserNameValue;
    @NonNull
    public final ConstraintLayout formLayout;
    @NonNull
    public final AppCompatImageView logoImage;
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;
    @NonNull
    public final TextView headerText;
    @NonNull
    public final InputTextErrorLayoutBinding firstSection;
    @NonNull
    public final TextView firstLabel;
    @NonNull
    public final TextView firstHint;
    @NonNull
    public final TextView secondLabel;
    @NonNull
    public final InputTextErrorLayoutBinding tvMobileNumberError;
    @NonNull
    public final TextView tvResetBtn;
    @NonNull
    public final InputTextErrorLayoutBinding tvUserNameError;
    @NonNull
    public final TextView thirdNote;
    @NonNull
    public final View divider;
    @Bindable
    protected com.evnemex.app.login.presentation.viewModel.LoginViewModel2 loginViewModel;

    /**
     * Arguments are matched by position. Three EditText, six TextView and three
     * InputTextErrorLayoutBinding parameters repeat types, so a swapped pair still compiles and
     * points a field at the wrong view.
     */
    protected LoginScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 EditText etDateOfBirth, EditText etMobileNumber, EditText etUserNameValue,
                                 ConstraintLayout formLayout, AppCompatImageView logoImage,
                                 ShimmerFrameLayout shimmerLayout, TextView headerText,
                                 InputTextErrorLayoutBinding firstSection, TextView firstLabel,
                                 TextView firstHint, TextView secondLabel, InputTextErrorLayoutBinding tvMobileNumberError,
                                 TextView tvResetBtn, InputTextErrorLayoutBinding tvUserNameError,
                                 TextView thirdNote, View divider) {
        // Forwards the local field count so ViewDataBinding can size its table of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.etDateOfBirth = etDateOfBirth;
        this.etMobileNumber = etMobileNumber;
        this.etUserNameValue = etUserNameValue;
        this.formLayout = formLayout;
        this.logoImage = logoImage;
        this.shimmerLayout = shimmerLayout;
        this.headerText = headerText;
        this.firstSection = firstSection;
        this.firstLabel = firstLabel;
        this.firstHint = firstHint;
        this.secondLabel = secondLabel;
        this.tvMobileNumberError = tvMobileNumberError;
        this.tvResetBtn = tvResetBtn;
        this.tvUserNameError = tvUserNameError;
        this.thirdNote = thirdNote;
        this.divider = divider;
    }

    @Nullable
    public com.evnemex.app.login.presentation.viewModel.LoginViewModel2 getLoginViewModel() {
        return loginViewModel;
    }

    /**
     * Implementations store the value in loginViewModel, which getLoginViewModel then returns.
     */
    public abstract void setLoginViewModel(@Nullable com.evnemex.app.login.presentation.viewModel.LoginViewModel2 loginViewModel);
}
