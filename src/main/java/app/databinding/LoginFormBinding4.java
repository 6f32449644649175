/*
 * Declares the typed views of the sign-up form and a nullable view model field, all filled once
 * through one long constructor. Two kinds of members sit side by side: plain views, such as four
 * EditTexts and many TextViews, and nested bindings for the toolbar and four error includes, whose
 * own views are reached through them. getViewModel reads the field directly. Storing a model, and
 * any rebind that needs, is left to the concrete subclass through the abstract setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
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

/**
 * Holds the sign-up form's views (fragment_create_account) and the LoginViewModel they bind against;
 * RegisterFormBinding sets the model.
 */
public abstract class LoginFormBinding4 extends ViewDataBinding {
  @NonNull
  public final View bottomShadowDivider;
  @NonNull
  public final ConstraintLayout enterLoginContainer;
  @NonNull
  public final ConstraintLayout enterLoginDetailsLayout;
  /**
   * Four EditTexts are declared, and each has an InputTextErrorLayoutBinding field with a matching
   * name prefix, such as etEmailIdValue and tvEmailIdError.
   */
  @NonNull
  public final EditText etConfirmPasswordValue;
  @NonNull
  public final EditText etCreatePasswordValue;
  @NonNull
  public final EditText etEmailIdValue;
  @NonNull
  public final EditText etMobileNumberValue;
  @NonNull
  public final AppCompatImageView backIcon;
  @NonNull
  public final ScrollView scrollView;
  @NonNull
  public final ShimmerFrameLayout loadingView;
  @NonNull
  public final AppCompatImageView stepOneIcon;
  @NonNull
  public final View stepOneToTwoView;
  @NonNull
  public final AppCompatImageView stepThreeIcon;
  @NonNull
  public final AppCompatImageView stepTwoIcon;
  @NonNull
  public final View stepTwoToThreeView;
  /**
   * A nested binding, not a view: its views are reached through it, and its root is what sits in
   * this layout.
   */
  @NonNull
  public final SearchToolbarBinding toolbar;
  @NonNull
  public final TextView tvCharacterLimit;
  /**
   * Each of the four InputTextErrorLayoutBinding fields is a nested binding for an included error
   * layout, like the two in the gift card amount binding.
   */
  @NonNull
  public final InputTextErrorLayoutBinding tvConfirmPasswordError;
  @NonNull
  public final TextView tvConfirmPasswordLabel;
  @NonNull
  public final TextView tvContinueBtn;
  @NonNull
  public final InputTextErrorLayoutBinding tvCreatePasswordError;
  @NonNull
  public final TextView tvCreatePasswordLabel;
  @NonNull
  public final TextView tvEmailId;
  @NonNull
  public final InputTextErrorLayoutBinding tvEmailIdError;
  @NonNull
  public final TextView tvEnterLoginDetails;
  @NonNull
  public final InputTextErrorLayoutBinding tvMobileNumberError;
  @NonNull
  public final TextView tvMobileNumberLabel;
  @NonNull
  public final TextView tvNumberLimit;
  @NonNull
  public final TextView tvOTPInfo;
  @NonNull
  public final TextView tvSymbolLimit;
  @NonNull
  public final TextView tvUppercaseLimit;

  @Bindable
  protected LoginViewModel viewModel;

  /**
   * Takes the base arguments plus 31 views and nested bindings, each stored in the field of the
   * same name. Because many parameters share a type, a caller that swaps two TextViews still
   * compiles but binds the wrong views.
   */
  protected LoginFormBinding4(Object _bindingComponent, View _root, int _localFieldCount, View bottomShadowDivider,
      ConstraintLayout enterLoginContainer, ConstraintLayout enterLoginDetailsLayout, EditText etConfirmPasswordValue,
      EditText etCreatePasswordValue, EditText etEmailIdValue, EditText etMobileNumberValue, AppCompatImageView backIcon,
      ScrollView scrollView, ShimmerFrameLayout loadingView, AppCompatImageView stepOneIcon, View stepOneToTwoView,
      AppCompatImageView stepThreeIcon, AppCompatImageView stepTwoIcon, View stepTwoToThreeView, SearchToolbarBinding toolbar,
      TextView tvCharacterLimit, InputTextErrorLayoutBinding tvConfirmPasswordError, TextView tvConfirmPasswordLabel,
      TextView tvContinueBtn, InputTextErrorLayoutBinding tvCreatePasswordError, TextView tvCreatePasswordLabel,
      TextView tvEmailId, InputTextErrorLayoutBinding tvEmailIdError, TextView tvEnterLoginDetails,
      InputTextErrorLayoutBinding tvMobileNumberError, TextView tvMobileNumberLabel, TextView tvNumberLimit,
      TextView tvOTPInfo, TextView tvSymbolLimit, TextView tvUppercaseLimit) {
    // The local field count is passed through; this class registers no observers itself.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomShadowDivider = bottomShadowDivider;
    this.enterLoginContainer = enterLoginContainer;
    this.enterLoginDetailsLayout = enterLoginDetailsLayout;
    this.etConfirmPasswordValue = etConfirmPasswordValue;
    this.etCreatePasswordValue = etCreatePasswordValue;
    this.etEmailIdValue = etEmailIdValue;
    this.etMobileNumberValue = etMobileNumberValue;
    this.backIcon = backIcon;
    this.scrollView = scrollView;
    this.loadingView = loadingView;
    this.stepOneIcon = stepOneIcon;
    this.stepOneToTwoView = stepOneToTwoView;
    this.stepThreeIcon = stepThreeIcon;
    this.stepTwoIcon = stepTwoIcon;
    this.stepTwoToThreeView = stepTwoToThreeView;
    this.toolbar = toolbar;
    this.tvCharacterLimit = tvCharacterLimit;
    this.tvConfirmPasswordError = tvConfirmPasswordError;
    this.tvConfirmPasswordLabel = tvConfirmPasswordLabel;
    this.tvContinueBtn = tvContinueBtn;
    this.tvCreatePasswordError = tvCreatePasswordError;
    this.tvCreatePasswordLabel = tvCreatePasswordLabel;
    this.tvEmailId = tvEmailId;
    this.tvEmailIdError = tvEmailIdError;
    this.tvEnterLoginDetails = tvEnterLoginDetails;
    this.tvMobileNumberError = tvMobileNumberError;
    this.tvMobileNumberLabel = tvMobileNumberLabel;
    this.tvNumberLimit = tvNumberLimit;
    this.tvOTPInfo = tvOTPInfo;
    this.tvSymbolLimit = tvSymbolLimit;
    this.tvUppercaseLimit = tvUppercaseLimit;
  }

  /**
   * Returns the field as is; it is null until a model is assigned, since the constructor never
   * sets it.
   */
  @Nullable
  public LoginViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Concrete bindings decide how a new model is stored and whether it sets dirty bits and requests
   * a rebind; the gift card amount binding does both, while the nearby stores binding only stores
   * it.
   */
  public abstract void setViewModel(@Nullable LoginViewModel viewModel);
}
