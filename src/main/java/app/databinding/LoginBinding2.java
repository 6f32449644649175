/*
 * Holds final references to the views and included-layout bindings of a form layout, with step
 * indicators, checkboxes and name and birth date inputs, plus a bindable LoginViewModel slot. A
 * subclass locates each view and passes them all to the constructor, which calls ViewDataBinding
 * first and then stores them. The subclass also implements setViewModel. Nothing in this class
 * reads or changes the views after construction.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.evnemex.app.login.presentation.viewModel.LoginViewModel;

public abstract class LoginBinding2 extends ViewDataBinding {

    /**
     * bottomPTShadowDivider, bottomShadowDivider, stepOneToTwoView and stepTwoToThreeView are plain View fields. No subtype
     * tells them apart, only their names and constructor positions.
     */
    @NonNull
    public final View bottomPTShadowDivider;

    @NonNull
    public final View bottomShadowDivider;

    /**
     * Each checkbox is held as two AppCompatImageView fields, the box and its tick. They are
     * separate views, so changing one does not change the other.
     */
    @NonNull
    public final AppCompatImageView emailCheckbox;

    @NonNull
    public final AppCompatImageView emailCheckboxTick;

    /**
     * etBirthDateValue, etFirstNameValue and etLastNameValue are all EditText and sit next to each
     * other in the constructor, so a misordered argument compiles and reads the wrong input.
     */
    @NonNull
    public final EditText etBirthDateValue;

    @NonNull
    public final EditText etFirstNameValue;

    @NonNull
    public final EditText etLastNameValue;

    /**
     * referralContainer is a ShimmerListBinding5 and toolbar a SearchToolbarBinding. Both are
     * included-layout bindings, so their views are reached through their own fields rather than
     * this class.
     */
    @NonNull
    public final ShimmerListBinding5 referralContainer;

    /**
     * scrollview is an android.widget.ScrollView, not the AndroidX NestedScrollView used in
     * EventDetailsBinding.
     */
    @NonNull
    public final ScrollView scrollview;

    /**
     * loader is a ShimmerFrameLayout. It sits out of name order, between scrollview and
     * smsCheckbox, in both the field list and the constructor.
     */
    @NonNull
    public final ShimmerFrameLayout loader;

    @NonNull
    public final AppCompatImageView smsCheckbox;

    @NonNull
    public final AppCompatImageView smsCheckboxTick;

    /**
     * The step fields are declared and passed in name order: stepOneCompletedIcon,
     * stepOneToTwoView, stepThreeIcon, stepTwoCompletedIcon, stepTwoToThreeView. So stepThreeIcon
     * comes before the step-two fields, not after them.
     */
    @NonNull
    public final AppCompatImageView stepOneCompletedIcon;

    /**
     * stepOneToTwoView and stepTwoToThreeView are plain View, so any view type can be passed in
     * these slots.
     */
    @NonNull
    public final View stepOneToTwoView;

    @NonNull
    public final AppCompatImageView stepThreeIcon;

    @NonNull
    public final AppCompatImageView stepTwoCompletedIcon;

    @NonNull
    public final View stepTwoToThreeView;

    /**
     * toolbar is typed SearchToolbarBinding, the same binding type that SignupBinding stores as
     * titleText.
     */
    @NonNull
    public final SearchToolbarBinding toolbar;

    /**
     * From tvBirthDateLabel to tvTnC most parameters are TextView, broken only by the two
     * InputTextErrorLayoutBinding fields, so the compiler catches few misplacements in this run.
     */
    @NonNull
    public final TextView tvBirthDateLabel;

    @NonNull
    public final TextView tvDOBInfo;

    @NonNull
    public final TextView tvEmail;

    @NonNull
    public final TextView tvFinalStepInfo;

    /**
     * tvFinishSignUpBtn is declared as a TextView, so only TextView methods are available on it
     * through this field.
     */
    @NonNull
    public final TextView tvFinishSignUpBtn;

    /**
     * tvFirstNameError and tvLastNameError are InputTextErrorLayoutBinding instances. Each is paired
     * with a TextView hint declared just after it, and the error layout and the hint are separate
     * views.
     */
    @NonNull
    public final InputTextErrorLayoutBinding tvFirstNameError;

    @NonNull
    public final TextView tvFirstNameLabel;

    /**
     * tvLastNameError has the same type as tvFirstNameError, so their arguments can also be
     * swapped without a compile error.
     */
    @NonNull
    public final InputTextErrorLayoutBinding tvLastNameError;

    @NonNull
    public final TextView tvLastNameLabel;

    @NonNull
    public final TextView tvPreferencesAndTerms;

    @NonNull
    public final TextView tvPreferencesAndTermsInfo;

    @NonNull
    public final TextView tvSms;

    @NonNull
    public final TextView tvTnC;

    @Bindable
    protected LoginViewModel viewModel;

    /**
     * _bindingComponent, _root and _localFieldCount go to ViewDataBinding. Each remaining
     * parameter is stored in the field of the same name.
     */
    protected LoginBinding2(final Object _bindingComponent,
                            final View _root,
                            final int _localFieldCount,
                            final View bottomPTShadowDivider,
                            final View bottomShadowDivider,
                            final AppCompatImageView emailCheckbox,
                            final AppCompatImageView emailCheckboxTick,
                            final EditText etBirthDateValue,
                            final EditText etFirstNameValue,
                            final EditText etLastNameValue,
                            final ShimmerListBinding5 referralContainer,
                            final ScrollView scrollview,
                            final ShimmerFrameLayout loader,
                            final AppCompatImageView smsCheckbox,
                            final AppCompatImageView smsCheckboxTick,
                            final AppCompatImageView stepOneCompletedIcon,
                            final View stepOneToTwoView,
                            final AppCompatImageView stepThreeIcon,
                            final AppCompatImageView stepTwoCompletedIcon,
                            final View stepTwoToThreeView,
                            final SearchToolbarBinding toolbar,
                            final TextView tvBirthDateLabel,
                            final TextView tvDOBInfo,
                            final TextView tvEmail,
                            final TextView tvFinalStepInfo,
                            final TextView tvFinishSignUpBtn,
                            final InputTextErrorLayoutBinding tvFirstNameError,
                            final TextView tvFirstNameLabel,
                            final InputTextErrorLayoutBinding tvLastNameError,
                            final TextView tvLastNameLabel,
                            final TextView tvPreferencesAndTerms,
                            final TextView tvPreferencesAndTermsInfo,
                            final TextView tvSms,
                            final TextView tvTnC) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomPTShadowDivider = bottomPTShadowDivider;
        this.bottomShadowDivider = bottomShadowDivider;
        this.emailCheckbox = emailCheckbox;
        this.emailCheckboxTick = emailCheckboxTick;
        this.etBirthDateValue = etBirthDateValue;
        this.etFirstNameValue = etFirstNameValue;
        this.etLastNameValue = etLastNameValue;
        this.referralContainer = referralContainer;
        this.scrollview = scrollview;
        this.loader = loader;
        this.smsCheckbox = smsCheckbox;
        this.smsCheckboxTick = smsCheckboxTick;
        this.stepOneCompletedIcon = stepOneCompletedIcon;
        this.stepOneToTwoView = stepOneToTwoView;
        this.stepThreeIcon = stepThreeIcon;
        this.stepTwoCompletedIcon = stepTwoCompletedIcon;
        this.stepTwoToThreeView = stepTwoToThreeView;
        this.toolbar = toolbar;
        this.tvBirthDateLabel = tvBirthDateLabel;
        this.tvDOBInfo = tvDOBInfo;
        this.tvEmail = tvEmail;
        this.tvFinalStepInfo = tvFinalStepInfo;
        this.tvFinishSignUpBtn = tvFinishSignUpBtn;
        this.tvFirstNameError = tvFirstNameError;
        this.tvFirstNameLabel = tvFirstNameLabel;
        this.tvLastNameError = tvLastNameError;
        this.tvLastNameLabel = tvLastNameLabel;
        this.tvPreferencesAndTerms = tvPreferencesAndTerms;
        this.tvPreferencesAndTermsInfo = tvPreferencesAndTermsInfo;
        this.tvSms = tvSms;
        this.tvTnC = tvTnC;
    }

    /**
     * Declared abstract here, so the subclass supplies the body. The annotation lets callers pass
     * null.
     */
    public abstract void setViewModel(@Nullable final LoginViewModel viewModel);

}
