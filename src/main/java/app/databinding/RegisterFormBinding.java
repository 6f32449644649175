/*
 * Binds a form's four input fields and four included error layouts to a LoginViewModel. The
 * constructor maps a 32-slot view array, passes the views to the parent, adopts the four error
 * bindings and marks everything dirty. LiveData registered in local slots 1 and 5 to 11 reports
 * through onFieldChange, which ORs one bit per slot into mDirtyFlags; setViewModel adds 0x1000 and
 * invalidateAll sets 0x2000. executeBindings takes and clears the flags under the lock, re-reads
 * only the flagged values, and sets field backgrounds, error-layout visibility and text watchers
 * before running the included bindings. The two nested holders forward typing to the view model
 * and are created once, then reused.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.evnemex.app.login.presentation.viewModel.LoginViewModel;

public class RegisterFormBinding extends LoginFormBinding4 {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 1 holds four copies of the same error layout, whose bindings fill slots 7 to 10. The 32
    // matches the array size passed to mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(32);
    sIncludes.setIncludes(1, new String[] {"input_text_error_layout", "input_text_error_layout", "input_text_error_layout", "input_text_error_layout"}, new int[] {7, 8, 9, 10}, new int[] {com.evnemex.app.R.layout.input_text_error_layout, com.evnemex.app.R.layout.input_text_error_layout, com.evnemex.app.R.layout.input_text_error_layout, com.evnemex.app.R.layout.input_text_error_layout});
    // Views found only by id take slots 6 and 11 to 31, while slots 0 to 5 are the root and the
    // tagged views. These numbers must match the casts in the private constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.evnemex.app.R.id.toolbar, 6);
    sViewsWithIds.put(com.evnemex.app.R.id.scrollView, 11);
    sViewsWithIds.put(com.evnemex.app.R.id.enterLoginContainer, 12);
    sViewsWithIds.put(com.evnemex.app.R.id.stepOneIcon, 13);
    sViewsWithIds.put(com.evnemex.app.R.id.stepOneToTwoView, 14);
    sViewsWithIds.put(com.evnemex.app.R.id.stepTwoIcon, 15);
    sViewsWithIds.put(com.evnemex.app.R.id.stepTwoToThreeView, 16);
    sViewsWithIds.put(com.evnemex.app.R.id.stepThreeIcon, 17);
    sViewsWithIds.put(com.evnemex.app.R.id.tvEnterLoginDetails, 18);
    sViewsWithIds.put(com.evnemex.app.R.id.bottomShadowDivider, 19);
    sViewsWithIds.put(com.evnemex.app.R.id.tvEmailId, 20);
    sViewsWithIds.put(com.evnemex.app.R.id.tvCreatePasswordLabel, 21);
    sViewsWithIds.put(com.evnemex.app.R.id.imgShowHide, 22);
    sViewsWithIds.put(com.evnemex.app.R.id.tvCharacterLimit, 23);
    sViewsWithIds.put(com.evnemex.app.R.id.tvUppercaseLimit, 24);
    sViewsWithIds.put(com.evnemex.app.R.id.tvNumberLimit, 25);
    sViewsWithIds.put(com.evnemex.app.R.id.tvSymbolLimit, 26);
    sViewsWithIds.put(com.evnemex.app.R.id.tvConfirmPasswordLabel, 27);
    sViewsWithIds.put(com.evnemex.app.R.id.tvMobileNumberLabel, 28);
    sViewsWithIds.put(com.evnemex.app.R.id.tvOTPInfo, 29);
    sViewsWithIds.put(com.evnemex.app.R.id.tvContinueBtn, 30);
    sViewsWithIds.put(com.evnemex.app.R.id.shimmerContinueBtn, 31);
  }

  /**
   * Created lazily in executeBindings and kept across passes, so a view-model change reuses the
   * same listener objects.
   */
  private TextWatcherHolder mTextWatcherHolder;

  private SecondTextWatcherHolder mSecondTextWatcherHolder;

  /**
   * Bits 0x1, 0x4, 0x8 and 0x10 belong to the included error bindings, and 0x2 plus 0x20 to 0x800
   * to LiveData slots. 0x1000 marks a new view model and 0x2000 a full rebind. The -1 start is
   * replaced by the constructor's invalidateAll.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final ConstraintLayout mRootLayout;

  /**
   * mapBindings walks the root view and returns the 32-slot array that the private constructor
   * casts from.
   */
  public RegisterFormBinding(@Nullable DataBindingComponent baseComponent, @NonNull View root) {
    this(baseComponent, root, ViewDataBinding.mapBindings(baseComponent, root, 32, sIncludes, sViewsWithIds));
  }

  /**
   * Every handler keeps one rule. Only fieldId 0, a whole-object change, sets the bit and returns
   * true; other ids return false without touching the flags.
   */
  private boolean onNameErrorChanged(InputTextErrorLayoutBinding Object, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  /**
   * Bits 0x1, 0x4, 0x8 and 0x10 from the included bindings are tested by no mask in
   * executeBindings. These changes only keep hasPendingBindings true until the next pass clears
   * them.
   */
  private boolean onEmailErrorChanged(InputTextErrorLayoutBinding Object, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onConfirmPasswordErrorChanged(InputTextErrorLayoutBinding Object, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  private boolean onPasswordErrorChanged(InputTextErrorLayoutBinding Object, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  /**
   * Slot 11 is registered to getBackgroundField1 in executeBindings, so bit 0x800 refreshes the
   * email field's background.
   */
  private boolean onShowHideIconChanged(MutableLiveData<Drawable> Object, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x800L;
      }
      return true;
    }
    return false;
  }

  /**
   * Slot 8 holds getViewField1, so bit 0x100 updates the visibility of the email error layout.
   */
  private boolean onCharacterLimitColorChanged(MutableLiveData<Integer> Object, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }

  /**
   * Slot 6 holds getBackgroundField2, so bit 0x40 updates the background of the create-password
   * field.
   */
  private boolean onUppercaseIconChanged(MutableLiveData<Drawable> Object, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  /**
   * Slot 1 holds getViewField2, so bit 0x2 updates the visibility of the create-password error
   * layout.
   */
  private boolean onCharacterLimitTextChanged(MutableLiveData<Integer> Object, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  /**
   * Slot 10 holds getBackgroundField3, so bit 0x400 updates the background of the confirm-password
   * field.
   */
  private boolean onNumberIconChanged(MutableLiveData<Drawable> Object, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x400L;
      }
      return true;
    }
    return false;
  }

  /**
   * Slot 9 holds getViewField3, so bit 0x200 updates the visibility of the confirm-password error
   * layout.
   */
  private boolean onSymbolColorChanged(MutableLiveData<Integer> Object, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x200L;
      }
      return true;
    }
    return false;
  }

  /**
   * Slot 7 holds getViewField4, so bit 0x80 updates the visibility of the mobile error layout.
   */
  private boolean onStepIconChanged(MutableLiveData<Integer> Object, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }

  /**
   * Slot 5 holds getBackgroundField4, so bit 0x20 updates the background of the mobile field.
   */
  private boolean onSymbolIconChanged(MutableLiveData<Drawable> Object, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  // Maps a local field id to the dirty bit of the value it observes.
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Unknown ids return false. The case numbers must stay in step with the registration slots
    // used in executeBindings.
    switch (localFieldId) {
      case 0 :
        return onNameErrorChanged((InputTextErrorLayoutBinding) object, fieldId);
      case 1 :
        return onCharacterLimitTextChanged((MutableLiveData<Integer>) object, fieldId);
      case 2 :
        return onEmailErrorChanged((InputTextErrorLayoutBinding) object, fieldId);
      case 3 :
        return onConfirmPasswordErrorChanged((InputTextErrorLayoutBinding) object, fieldId);
      case 4 :
        return onPasswordErrorChanged((InputTextErrorLayoutBinding) object, fieldId);
      case 5 :
        return onSymbolIconChanged((MutableLiveData<Drawable>) object, fieldId);
      case 6 :
        return onUppercaseIconChanged((MutableLiveData<Drawable>) object, fieldId);
      case 7 :
        return onStepIconChanged((MutableLiveData<Integer>) object, fieldId);
      case 8 :
        return onCharacterLimitColorChanged((MutableLiveData<Integer>) object, fieldId);
      case 9 :
        return onSymbolColorChanged((MutableLiveData<Integer>) object, fieldId);
      case 10 :
        return onNumberIconChanged((MutableLiveData<Drawable>) object, fieldId);
      case 11 :
        return onShowHideIconChanged((MutableLiveData<Drawable>) object, fieldId);
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // Passing the owner down lets the four included error bindings observe LiveData on the same
    // lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    tvConfirmPasswordError.setLifecycleOwner(lifecycleOwner);
    tvCreatePasswordError.setLifecycleOwner(lifecycleOwner);
    tvEmailIdError.setLifecycleOwner(lifecycleOwner);
    tvMobileNumberError.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void setViewModel(@Nullable LoginViewModel Model) {
    this.viewModel = Model;
    synchronized(this) {
      // 0x1000 is in every mask executeBindings tests. A new view model therefore makes the next
      // pass re-read every value, re-register every observer and reattach the text watchers.
      mDirtyFlags |= 0x1000L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copy-and-clear happens under the lock, so changes arriving mid-pass set new bits and cause
    // another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    LoginViewModel viewModel = this.viewModel;
    int nameErrorVisibility = 0;
    int passwordErrorVisibility;
    TextWatcherHolder textWatcher;
    SecondTextWatcherHolder secondTextWatcher;
    Drawable phoneBackground;
    Drawable passwordBackground;
    int phoneErrorVisibility;
    int emailErrorVisibility;
    Drawable nameBackground;
    Drawable emailBackground;

    // 0x3fe2 joins the eight value bits read here with 0x1000 and 0x2000. Example: a new value in
    // getViewField3 sets 0x200 through slot 9, so only the 0x3200 branch runs, and only the
    // confirm-password error layout's visibility is set.
    if ((dirtyFlags & 0x3fe2L) != 0) {
      if ((dirtyFlags & 0x3002L) != 0) {
        LiveData<Integer> passwordErrorVisibilityData = viewModel != null ? viewModel.getViewField2() : null;
        // Moves the slot 1 observer to the current LiveData, or drops it when that is null.
        // safeUnbox maps a null value to 0, which is View.VISIBLE.
        updateLiveDataRegistration(1, passwordErrorVisibilityData);
        passwordErrorVisibility = ViewDataBinding.safeUnbox(passwordErrorVisibilityData != null ? passwordErrorVisibilityData.getValue() : null);
      } else {
        passwordErrorVisibility = 0;
      }
      // Watchers are built only for a non-null view model. With a null one both stay null, and the
      // setters below then attach no watcher from this binding.
      if ((dirtyFlags & 0x3000L) != 0 && viewModel != null) {
        TextWatcherHolder textWatcherHolder = mTextWatcherHolder;
        // Lazy creation keeps one holder per binding, and setViewModel rebinds that same object to
        // the current view model.
        if (textWatcherHolder == null) {
          textWatcherHolder = new TextWatcherHolder();
          mTextWatcherHolder = textWatcherHolder;
        }
        // setViewModel returns the holder itself here because viewModel is non-null.
        textWatcher = textWatcherHolder.setViewModel(viewModel);
        SecondTextWatcherHolder secondTextWatcherHolder = mSecondTextWatcherHolder;
        if (secondTextWatcherHolder == null) {
          secondTextWatcherHolder = new SecondTextWatcherHolder();
          mSecondTextWatcherHolder = secondTextWatcherHolder;
        }
        secondTextWatcher = secondTextWatcherHolder.setViewModel(viewModel);
      } else {
        secondTextWatcher = null;
        textWatcher = null;
      }
      if ((dirtyFlags & 0x3020L) != 0) {
        LiveData<Drawable> phoneBackgroundData = viewModel != null ? viewModel.getBackgroundField4() : null;
        updateLiveDataRegistration(5, phoneBackgroundData);
        phoneBackground = phoneBackgroundData != null ? phoneBackgroundData.getValue() : null;
      } else {
        phoneBackground = null;
      }
      if ((dirtyFlags & 0x3040L) != 0) {
        LiveData<Drawable> passwordBackgroundData = viewModel != null ? viewModel.getBackgroundField2() : null;
        updateLiveDataRegistration(6, passwordBackgroundData);
        passwordBackground = passwordBackgroundData != null ? passwordBackgroundData.getValue() : null;
      } else {
        passwordBackground = null;
      }
      if ((dirtyFlags & 0x3080L) != 0) {
        LiveData<Integer> phoneErrorVisibilityData = viewModel != null ? viewModel.getViewField4() : null;
        updateLiveDataRegistration(7, phoneErrorVisibilityData);
        phoneErrorVisibility = ViewDataBinding.safeUnbox(phoneErrorVisibilityData != null ? phoneErrorVisibilityData.getValue() : null);
      } else {
        phoneErrorVisibility = 0;
      }
      if ((dirtyFlags & 0x3100L) != 0) {
        LiveData<Integer> emailErrorVisibilityData = viewModel != null ? viewModel.getViewField1() : null;
        updateLiveDataRegistration(8, emailErrorVisibilityData);
        emailErrorVisibility = ViewDataBinding.safeUnbox(emailErrorVisibilityData != null ? emailErrorVisibilityData.getValue() : null);
      } else {
        emailErrorVisibility = 0;
      }
      if ((dirtyFlags & 0x3200L) != 0) {
        LiveData<Integer> nameErrorVisibilityData = viewModel != null ? viewModel.getViewField3() : null;
        updateLiveDataRegistration(9, nameErrorVisibilityData);
        // Unlike the other branches, this one has no else reset. nameErrorVisibility already
        // starts at 0 and is only applied under the same 0x3200 mask.
        nameErrorVisibility = ViewDataBinding.safeUnbox(nameErrorVisibilityData != null ? nameErrorVisibilityData.getValue() : null);
      }
      if ((dirtyFlags & 0x3400L) != 0) {
        LiveData<Drawable> nameBackgroundData = viewModel != null ? viewModel.getBackgroundField3() : null;
        updateLiveDataRegistration(10, nameBackgroundData);
        nameBackground = nameBackgroundData != null ? nameBackgroundData.getValue() : null;
      } else {
        nameBackground = null;
      }
      if ((dirtyFlags & 0x3800L) != 0) {
        LiveData<Drawable> emailBackgroundData = viewModel != null ? viewModel.getBackgroundField1() : null;
        updateLiveDataRegistration(11, emailBackgroundData);
        emailBackground = emailBackgroundData != null ? emailBackgroundData.getValue() : null;
      } else {
        emailBackground = null;
      }
    } else {
      // None of these defaults is applied, since every mask tested by the setters below is
      // contained in 0x3fe2.
      passwordErrorVisibility = 0;
      nameErrorVisibility = 0;
      phoneErrorVisibility = 0;
      emailErrorVisibility = 0;
      emailBackground = null;
      phoneBackground = null;
      passwordBackground = null;
      nameBackground = null;
      secondTextWatcher = null;
      textWatcher = null;
    }
    if ((dirtyFlags & 0x3800L) != 0) {
        ViewBindingAdapter.setBackground(this.etEmailIdValue, emailBackground);
    }
    if ((dirtyFlags & 0x3000L) != 0) {
        // One TextWatcherHolder serves the email, confirm-password and mobile fields, so all three
        // call the view model's onTextChanged. Only the create-password field gets the second
        // holder, which calls checkPasswordRules. The before-change and after-change callbacks are
        // passed as null.
        TextViewBindingAdapter.setTextWatcher(this.etEmailIdValue, null, textWatcher, null, null);
        TextViewBindingAdapter.setTextWatcher(this.etCreatePasswordValue, null, secondTextWatcher, null, null);
        TextViewBindingAdapter.setTextWatcher(this.etConfirmPasswordValue, null, textWatcher, null, null);
        TextViewBindingAdapter.setTextWatcher(this.etMobileNumberValue, null, textWatcher, null, null);
    }
    if ((dirtyFlags & 0x3040L) != 0) {
        ViewBindingAdapter.setBackground(this.etCreatePasswordValue, passwordBackground);
    }
    if ((dirtyFlags & 0x3400L) != 0) {
        // The confirm-password field takes the background read from getBackgroundField3, while its
        // error layout below uses getViewField3.
        ViewBindingAdapter.setBackground(this.etConfirmPasswordValue, nameBackground);
    }
    if ((dirtyFlags & 0x3020L) != 0) {
        ViewBindingAdapter.setBackground(this.etMobileNumberValue, phoneBackground);
    }
    if ((dirtyFlags & 0x3100L) != 0) {
        this.tvEmailIdError.getRoot().setVisibility(emailErrorVisibility);
    }
    if ((dirtyFlags & 0x3002L) != 0) {
        this.tvCreatePasswordError.getRoot().setVisibility(passwordErrorVisibility);
    }
    if ((dirtyFlags & 0x3200L) != 0) {
        this.tvConfirmPasswordError.getRoot().setVisibility(nameErrorVisibility);
    }
    if ((dirtyFlags & 0x3080L) != 0) {
        this.tvMobileNumberError.getRoot().setVisibility(phoneErrorVisibility);
    }
    // Each included error binding runs its own pending work at the end of every pass, after its
    // root visibility has been set above.
    ViewDataBinding.executeBindingsOn(this.tvConfirmPasswordError);
    ViewDataBinding.executeBindingsOn(this.tvCreatePasswordError);
    ViewDataBinding.executeBindingsOn(this.tvEmailIdError);
    ViewDataBinding.executeBindingsOn(this.tvMobileNumberError);
  }

  @Override
  public boolean hasPendingBindings() {
    // Reports pending work when this binding or any of the four included error bindings has dirty
    // state.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (tvConfirmPasswordError.hasPendingBindings()) {
      return true;
    }
    if (tvCreatePasswordError.hasPendingBindings()) {
      return true;
    }
    if (tvEmailIdError.hasPendingBindings()) {
      return true;
    }
    if (tvMobileNumberError.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A plain assignment suffices because 0x2000 is in every mask executeBindings tests. The
        // included bindings are invalidated too, so their own values are rewritten.
        mDirtyFlags = 0x2000L;
    }
    tvConfirmPasswordError.invalidateAll();
    tvCreatePasswordError.invalidateAll();
    tvEmailIdError.invalidateAll();
    tvMobileNumberError.invalidateAll();
    super.requestRebind();
  }

  private RegisterFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 12 local slots match cases 0 to 11 in onFieldChange. Slot 6 is the plain toolbar view
    // wrapped by SearchToolbarBinding.bind, or null when that slot is empty.
    super(bindingComponent, root, 12
        , (View) bindings[19]
        , (ConstraintLayout) bindings[12]
        , (ConstraintLayout) bindings[1]
        , (EditText) bindings[4]
        , (EditText) bindings[3]
        , (EditText) bindings[2]
        , (EditText) bindings[5]
        , (AppCompatImageView) bindings[22]
        , (ScrollView) bindings[11]
        , (ShimmerFrameLayout) bindings[31]
        , (AppCompatImageView) bindings[13]
        , (View) bindings[14]
        , (AppCompatImageView) bindings[17]
        , (AppCompatImageView) bindings[15]
        , (View) bindings[16]
        , bindings[6] != null ? SearchToolbarBinding.bind((View) bindings[6]) : null
        , (TextView) bindings[23]
        , (InputTextErrorLayoutBinding) bindings[9]
        , (TextView) bindings[27]
        , (TextView) bindings[30]
        , (InputTextErrorLayoutBinding) bindings[8]
        , (TextView) bindings[21]
        , (TextView) bindings[20]
        , (InputTextErrorLayoutBinding) bindings[7]
        , (TextView) bindings[18]
        , (InputTextErrorLayoutBinding) bindings[10]
        , (TextView) bindings[28]
        , (TextView) bindings[25]
        , (TextView) bindings[29]
        , (TextView) bindings[26]
        , (TextView) bindings[24]
        );
    // Tags are cleared on the views this binding drives directly. setContainedBinding makes this
    // binding the parent of each error layout binding.
    this.bottomShadowDivider.setTag(null);
    this.mRootLayout = (ConstraintLayout) bindings[0];
    this.mRootLayout.setTag(null);
    this.etEmailIdValue.setTag(null);
    this.etCreatePasswordValue.setTag(null);
    this.etConfirmPasswordValue.setTag(null);
    this.etMobileNumberValue.setTag(null);
    setContainedBinding(this.tvEmailIdError);
    setContainedBinding(this.tvCreatePasswordError);
    setContainedBinding(this.tvConfirmPasswordError);
    setContainedBinding(this.tvMobileNumberError);
    setRootTag(root);
    // A full invalidation ends construction, so the first pass writes every value and attaches the
    // watchers.
    invalidateAll();
  }

  // Forwards text changes of the email, name and phone inputs to the view model.
  public static class TextWatcherHolder implements TextViewBindingAdapter.OnTextChanged {
    private com.evnemex.app.login.presentation.viewModel.LoginViewModel viewModel;

    /**
     * Returns null for a null view model, so executeBindings attaches no watcher in that case.
     * Otherwise it returns this same holder, now bound to the new value.
     */
    public TextWatcherHolder setViewModel(com.evnemex.app.login.presentation.viewModel.LoginViewModel value) {
        this.viewModel = value;
        return this.viewModel == null ? null : this;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
      // The holder is attached only after setViewModel returned it, which needs a non-null view
      // model. The four arguments pass through unchanged.
      viewModel.onTextChanged(s, start, before, count);
    }
  }

  // Forwards text changes of the password input to the view model.
  public static class SecondTextWatcherHolder implements TextViewBindingAdapter.OnTextChanged {
    private com.evnemex.app.login.presentation.viewModel.LoginViewModel viewModel;

    /**
     * Follows the same null rule as TextWatcherHolder.setViewModel: a null view model yields null,
     * so no watcher is attached.
     */
    public SecondTextWatcherHolder setViewModel(com.evnemex.app.login.presentation.viewModel.LoginViewModel value) {
        this.viewModel = value;
        return this.viewModel == null ? null : this;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
      // All four arguments of the text change go to checkPasswordRules unchanged.
      viewModel.checkPasswordRules(s, start, before, count);
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
