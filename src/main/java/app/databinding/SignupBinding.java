/*
 * Holds final references to the views and included-layout bindings of a signup form layout, with a
 * bindable LoginViewModel stored in mViewModel. A subclass finds each view and passes it to the
 * constructor, which sets up ViewDataBinding and then stores every reference. The subclass also
 * implements setViewModel. Nothing in this class changes the views, sets text or shows errors.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.evnemex.app.login.presentation.viewModel.LoginViewModel;

public abstract class SignupBinding extends ViewDataBinding {

    /**
     * formLayout is a LinearLayout, the only one in this binding. headerLayout and footerLayout
     * are both ConstraintLayout, so they share a type.
     */
    @NonNull
    public final LinearLayout formLayout;

    /**
     * divider is a plain View, so any view can be passed in this slot.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final ConstraintLayout footerLayout;

    /**
     * Eight EditText inputs are declared in a row and share one constructor type. A swap, such as
     * etMobileNumberValue with etOne, compiles and reads the wrong input.
     */
    @NonNull
    public final EditText etConfirmPasswordValue;

    /**
     * etCreatePasswordValue and etConfirmPasswordValue are adjacent EditText parameters, so
     * reversing them compiles and reads each password from the other input.
     */
    @NonNull
    public final EditText etCreatePasswordValue;

    @NonNull
    public final EditText etEmailIdValue;

    /**
     * The code inputs are passed in name order, etFour, etMobileNumberValue, etOne, etThree,
     * etTwo. So etMobileNumberValue sits between etFour and etOne, and etThree comes before etTwo.
     */
    @NonNull
    public final EditText etFour;

    @NonNull
    public final EditText etMobileNumberValue;

    @NonNull
    public final EditText etOne;

    @NonNull
    public final EditText etThree;

    @NonNull
    public final EditText etTwo;

    /**
     * backIcon is the only AppCompatImageView here.
     */
    @NonNull
    public final AppCompatImageView backIcon;

    /**
     * referralContainer and titleText are included-layout bindings of the same types used in
     * LoginBinding2. Their views hang off their own fields.
     */
    @NonNull
    public final ShimmerListBinding5 referralContainer;

    /**
     * scrollView is an android.widget.ScrollView, the same type that LoginBinding2 names
     * scrollview.
     */
    @NonNull
    public final ScrollView scrollView;

    /**
     * progress is a ShimmerFrameLayout view, while LoginBinding2 stores its ShimmerFrameLayout as
     * loader.
     */
    @NonNull
    public final ShimmerFrameLayout progress;

    @NonNull
    public final SearchToolbarBinding titleText;

    /**
     * tvCharacterLimit, tvNumberLimit, tvSymbolLimit and tvUppercaseLimit are four separate
     * TextView fields, and they are spread across the constructor rather than grouped.
     */
    @NonNull
    public final TextView tvCharacterLimit;

    /**
     * Four fields share the type InputTextErrorLayoutBinding: tvConfirmPasswordError,
     * tvCreatePasswordError, tvEmailIdError and tvMobileNumberError. The compiler therefore cannot
     * catch a swap among them.
     */
    @NonNull
    public final InputTextErrorLayoutBinding tvConfirmPasswordError;

    /**
     * The constructor interleaves TextView and InputTextErrorLayoutBinding parameters, as in
     * genderText, tvContinueBtn, tvCreatePasswordError, countryText. The fields are declared in
     * the same order, and the arguments must follow it.
     */
    @NonNull
    public final TextView genderText;

    @NonNull
    public final TextView tvContinueBtn;

    @NonNull
    public final InputTextErrorLayoutBinding tvCreatePasswordError;

    @NonNull
    public final TextView countryText;

    @NonNull
    public final TextView countryHint;

    @NonNull
    public final InputTextErrorLayoutBinding tvEmailIdError;

    /**
     * stateLayout is declared as a TextView, like stateHint after it.
     */
    @NonNull
    public final TextView stateLayout;

    @NonNull
    public final TextView stateHint;

    @NonNull
    public final TextView cityText;

    @NonNull
    public final TextView cityHint;

    @NonNull
    public final InputTextErrorLayoutBinding tvMobileNumberError;

    @NonNull
    public final TextView tvNumberLimit;

    /**
     * termsLink and footerText are TextView fields, and this class sets no text or listener on
     * either.
     */
    @NonNull
    public final TextView termsLink;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final TextView tvSymbolLimit;

    @NonNull
    public final TextView tvUppercaseLimit;

    @Bindable
    protected LoginViewModel mViewModel;

    /**
     * _bindingComponent, _root and _localFieldCount go to ViewDataBinding. Every other parameter
     * is stored in the field of the same name.
     */
    protected SignupBinding(final Object _bindingComponent,
                            final View _root,
                            final int _localFieldCount,
                            final LinearLayout formLayout,
                            final View divider,
                            final ConstraintLayout headerLayout,
                            final ConstraintLayout footerLayout,
                            final EditText etConfirmPasswordValue,
                            final EditText etCreatePasswordValue,
                            final EditText etEmailIdValue,
                            final EditText etFour,
                            final EditText etMobileNumberValue,
                            final EditText etOne,
                            final EditText etThree,
                            final EditText etTwo,
                            final AppCompatImageView backIcon,
                            final ShimmerListBinding5 referralContainer,
                            final ScrollView scrollView,
                            final ShimmerFrameLayout progress,
                            final SearchToolbarBinding titleText,
                            final TextView tvCharacterLimit,
                            final InputTextErrorLayoutBinding tvConfirmPasswordError,
                            final TextView genderText,
                            final TextView tvContinueBtn,
                            final InputTextErrorLayoutBinding tvCreatePasswordError,
                            final TextView countryText,
                            final TextView countryHint,
                            final InputTextErrorLayoutBinding tvEmailIdError,
                            final TextView stateLayout,
                            final TextView stateHint,
                            final TextView cityText,
                            final TextView cityHint,
                            final InputTextErrorLayoutBinding tvMobileNumberError,
                            final TextView tvNumberLimit,
                            final TextView termsLink,
                            final TextView footerText,
                            final TextView tvSymbolLimit,
                            final TextView tvUppercaseLimit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.formLayout = formLayout;
        this.divider = divider;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.etConfirmPasswordValue = etConfirmPasswordValue;
        this.etCreatePasswordValue = etCreatePasswordValue;
        this.etEmailIdValue = etEmailIdValue;
        this.etFour = etFour;
        this.etMobileNumberValue = etMobileNumberValue;
        this.etOne = etOne;
        this.etThree = etThree;
        this.etTwo = etTwo;
        this.backIcon = backIcon;
        this.referralContainer = referralContainer;
        this.scrollView = scrollView;
        this.progress = progress;
        this.titleText = titleText;
        this.tvCharacterLimit = tvCharacterLimit;
        this.tvConfirmPasswordError = tvConfirmPasswordError;
        this.genderText = genderText;
        this.tvContinueBtn = tvContinueBtn;
        this.tvCreatePasswordError = tvCreatePasswordError;
        this.countryText = countryText;
        this.countryHint = countryHint;
        this.tvEmailIdError = tvEmailIdError;
        this.stateLayout = stateLayout;
        this.stateHint = stateHint;
        this.cityText = cityText;
        this.cityHint = cityHint;
        this.tvMobileNumberError = tvMobileNumberError;
        this.tvNumberLimit = tvNumberLimit;
        this.termsLink = termsLink;
        this.footerText = footerText;
        this.tvSymbolLimit = tvSymbolLimit;
        this.tvUppercaseLimit = tvUppercaseLimit;
    }

    /**
     * Declared abstract, so the subclass supplies the body. The annotation accepts null.
     */
    public abstract void setViewModel(@Nullable final LoginViewModel viewModel);

}
