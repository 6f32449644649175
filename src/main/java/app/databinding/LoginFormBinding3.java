/*
 * Holds references to an OTP entry form. There are six single-character input boxes, an included
 * error binding, a shimmer loader, an included header and six TextViews for prompts and buttons. A
 * subclass locates the views and passes them to the constructor, which stores each in a public
 * final field. The LoginViewModel2 sits in a protected @Bindable field that only the subclass's
 * setLoginViewModel fills. No getter is declared, so outside code cannot read it back through this
 * class.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class LoginFormBinding3 extends ViewDataBinding {
    /**
     * The six OTP fields are declared as fifth, fourth, first, sixth, third, second, not in digit
     * order, so code should pick a box by its name and not by its position.
     */
    @NonNull
    public final EditText fifthOtpInput;
    @NonNull
    public final EditText fourthOtpInput;
    @NonNull
    public final EditText firstOtpInput;
    @NonNull
    public final EditText sixthOtpInput;
    @NonNull
    public final EditText thirdOtpInput;
    @NonNull
    public final EditText secondOtpInput;
    @NonNull
    public final ImageTextBinding5 confirmPasswordError;
    @NonNull
    public final ShimmerFrameLayout loaderService;
    @NonNull
    public final TextView verifyButton;
    @NonNull
    public final TextView tvEnterOTP;
    @NonNull
    public final TextView tvNotReceivedOTP;
    @NonNull
    public final TextView tvOtpInfo;
    @NonNull
    public final TextView resendButton;
    @NonNull
    public final TextView resendHintText;
    @Bindable
    protected com.evnemex.app.login.presentation.viewModel.LoginViewModel2 loginViewModel;
    @NonNull
    public final SearchToolbarBinding headerLayout;

    /**
     * Arguments are positional. Six EditText and six TextView parameters share a type, so swapping
     * two still compiles but points fields at the wrong views. headerLayout comes after
     * loaderService here, unlike the field order.
     */
    protected LoginFormBinding3(Object _bindingComponent, View _root, int _localFieldCount,
                                EditText fifthOtpInput, EditText fourthOtpInput, EditText firstOtpInput,
                                EditText sixthOtpInput, EditText thirdOtpInput, EditText secondOtpInput,
                                ImageTextBinding5 confirmPasswordError, ShimmerFrameLayout loaderService,
                                SearchToolbarBinding headerLayout, TextView verifyButton,
                                TextView tvEnterOTP, TextView tvNotReceivedOTP, TextView tvOtpInfo,
                                TextView resendButton, TextView resendHintText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fifthOtpInput = fifthOtpInput;
        this.fourthOtpInput = fourthOtpInput;
        this.firstOtpInput = firstOtpInput;
        this.sixthOtpInput = sixthOtpInput;
        this.thirdOtpInput = thirdOtpInput;
        this.secondOtpInput = secondOtpInput;
        this.confirmPasswordError = confirmPasswordError;
        this.loaderService = loaderService;
        this.headerLayout = headerLayout;
        this.verifyButton = verifyButton;
        this.tvEnterOTP = tvEnterOTP;
        this.tvNotReceivedOTP = tvNotReceivedOTP;
        this.tvOtpInfo = tvOtpInfo;
        this.resendButton = resendButton;
        this.resendHintText = resendHintText;
    }

    /**
     * Subclasses store the argument in loginViewModel. A null argument is allowed by the
     * annotation.
     */
    public abstract void setLoginViewModel(@Nullable com.evnemex.app.login.presentation.viewModel.LoginViewModel2 loginViewModel);
}
