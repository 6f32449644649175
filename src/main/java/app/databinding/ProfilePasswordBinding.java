/*
 * Drives a password-change form from a ProfileSettingsViewModel in both directions. setViewModel
 * or invalidateAll marks dirty bits and requests a rebind. executeBindings then reads the view
 * model's LiveData values, re-registers an observer for each, and writes backgrounds, text, text
 * watchers and the visibility of the included error layouts. Each LiveData change comes back
 * through onFieldChange, which sets only that value's bit, so the next pass refreshes only its
 * view. Typing flows the other way: text watchers forward each change to view-model handlers, and
 * the inverse listeners copy the text into MutableLiveData values.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evnemex.app.R;
import com.evnemex.app.profile.presentation.viewModel.ProfileSettingsViewModel;

/**
 * Binds the password form to a ProfileSettingsViewModel. Its three EditTexts are etConfirmPasswordValue,
 * etNewPasswordValue and etOldPasswordValue, and it includes three InputTextErrorLayoutBinding children. Bits 0x1 to
 * 0x800 of mDirtyFlags match local field ids 0 to 11. 0x1000 marks a new view model and 0x2000
 * marks invalidateAll.
 */
public class ProfilePasswordBinding extends ProfileEditBinding2 {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mRootLayout;
    @NonNull
    private final ConstraintLayout mSecondaryLayout;
    /**
     * Each cached listener is created at most once. executeBindings rebinds the same instance to
     * the current view model on every pass that reaches its listener block.
     */
    private OldPasswordListener mOldPasswordListener;
    private NewPasswordListener mNewPasswordListener;
    private ConfirmPasswordListener mConfirmPasswordListener;
    /**
     * Two-way write-back. Text typed into etConfirmPasswordValue is pushed into titleText. With a null view
     * model or null LiveData, the edit is not written back.
     */
    private InverseBindingListener mOldPasswordInverse = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs from the text watcher after the text changes, and reads the view's current text
            // as a String.
            String callbackArg0 = TextViewBindingAdapter.getTextString(ProfilePasswordBinding.this.etConfirmPasswordValue);
            ProfileSettingsViewModel viewModel = ProfilePasswordBinding.this.viewModel;
            boolean viewModelJavaLangObjectNull = viewModel != null;
            if (viewModelJavaLangObjectNull) {
                MutableLiveData<String> viewModelTitleText = viewModel.getTitleText();
                boolean viewModelTitleTextJavaLangObjectNull = viewModelTitleText != null;
                if (viewModelTitleTextJavaLangObjectNull) {
                    // titleText is registered under id 8, so this setValue reaches
                    // onTextOneChanged, sets bit 0x100 and schedules a pass that writes the same
                    // text back into etConfirmPasswordValue.
                    viewModelTitleText.setValue(((String) (callbackArg0)));
                }
            }

        }
    };
    /**
     * Same write-back for etNewPasswordValue into hintText.
     */
    private InverseBindingListener mNewPasswordInverse = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg0 = TextViewBindingAdapter.getTextString(ProfilePasswordBinding.this.etNewPasswordValue);
            ProfileSettingsViewModel viewModel = ProfilePasswordBinding.this.viewModel;
            boolean viewModelJavaLangObjectNull = viewModel != null;
            if (viewModelJavaLangObjectNull) {
                MutableLiveData<String> viewModelHintText = viewModel.getHintText();
                boolean viewModelHintTextJavaLangObjectNull = viewModelHintText != null;
                if (viewModelHintTextJavaLangObjectNull) {
                    // hintText is registered under id 9, so this sets bit 0x200 and the next pass
                    // rewrites etNewPasswordValue.
                    viewModelHintText.setValue(((String) (callbackArg0)));
                }
            }

        }
    };
    /**
     * Same write-back for etOldPasswordValue into messageText.
     */
    private InverseBindingListener mConfirmPasswordInverse = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg0 = TextViewBindingAdapter.getTextString(ProfilePasswordBinding.this.etOldPasswordValue);
            ProfileSettingsViewModel viewModel = ProfilePasswordBinding.this.viewModel;
            boolean viewModelJavaLangObjectNull = viewModel != null;
            if (viewModelJavaLangObjectNull) {
                MutableLiveData<String> viewModelMessageText = viewModel.getMessageText();
                boolean viewModelMessageTextJavaLangObjectNull = viewModelMessageText != null;
                if (viewModelMessageTextJavaLangObjectNull) {
                    // messageText is registered under id 5, so this sets bit 0x20 and the next
                    // pass rewrites etOldPasswordValue.
                    viewModelMessageText.setValue(((String) (callbackArg0)));
                }
            }

        }
    };
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x2000
     * alone.
     */
    private long mDirtyFlags = -1L;

    public ProfilePasswordBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // Twenty-one slots. Indices 0 to 4 are tagged views (two layouts and three EditTexts), 5
        // and 9 to 20 come from sViewsWithIds, and 6 to 8 receive the three included layouts.
        this(component, root, mapBindings(component, root, 21, sIncludes, sViewsWithIds));
    }

    private ProfilePasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 12 is the number of local field ids that onFieldChange handles. The toolbar view at
        // index 5 is wrapped by SearchToolbarBinding.bind only when it exists; otherwise null is
        // passed on.
        super(bindingComponent, root, 12, (EditText) bindings[4], (EditText) bindings[3], (EditText) bindings[2], (ImageView) bindings[14], (AppCompatImageView) bindings[13], (View) bindings[10], bindings[5] != null ? SearchToolbarBinding.bind((View) bindings[5]) : null, (TextView) bindings[15], (TextView) bindings[20], (InputTextErrorLayoutBinding) bindings[8], (TextView) bindings[19], (InputTextErrorLayoutBinding) bindings[7], (TextView) bindings[12], (TextView) bindings[17], (InputTextErrorLayoutBinding) bindings[6], (TextView) bindings[11], (TextView) bindings[18], (TextView) bindings[9], (TextView) bindings[16]);
        // Clears the tags that mapBindings used to locate these views.
        this.etConfirmPasswordValue.setTag(null);
        this.etNewPasswordValue.setTag(null);
        this.etOldPasswordValue.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mSecondaryLayout = (ConstraintLayout) bindings[1];
        this.mSecondaryLayout.setTag(null);
        // These are the same three child bindings that hasPendingBindings, invalidateAll,
        // setLifecycleOwner and executeBindings forward to.
        this.setContainedBinding(this.tvConfirmPasswordError);
        this.setContainedBinding(this.tvNewPasswordError);
        this.setContainedBinding(this.genderField);
        this.setRootTag(root);
        // Starts fully dirty so the first pass reads every value.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags are checked under the lock. The children are asked outside it, in the same
            // order that invalidateAll and executeBindings use.
            if (this.mDirtyFlags != 0) {
                return true;
            }

        }

        if (this.genderField.hasPendingBindings()) {
            return true;
        } else if (this.tvNewPasswordError.hasPendingBindings()) {
            return true;
        } else if (this.tvConfirmPasswordError.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x2000 is in the mask of every block in executeBindings, so
            // this bit alone makes the next pass re-read and re-apply everything.
            this.mDirtyFlags = (long) 8192;
        }

        this.genderField.invalidateAll();
        this.tvNewPasswordError.invalidateAll();
        this.tvConfirmPasswordError.invalidateAll();
        // Schedules executeBindings rather than running it here.
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes each local field id given to updateLiveDataRegistration to its handler. Ids 1, 2,
        // 3, 5, 6, 8, 9, 10 and 11 are the LiveData values read in executeBindings. An unknown id
        // returns false, so no rebind follows.
        switch (localFieldId) {
            case 0:
                return this.onStateThreeChanged((InputTextErrorLayoutBinding) object, fieldId);
            case 1:
                return this.onIconTwoChanged((MutableLiveData) object, fieldId);
            case 2:
                return this.onIconThreeChanged((MutableLiveData) object, fieldId);
            case 3:
                return this.onIconOneChanged((MutableLiveData) object, fieldId);
            case 4:
                return this.onStateTwoChanged((InputTextErrorLayoutBinding) object, fieldId);
            case 5:
                return this.onTextThreeChanged((MutableLiveData) object, fieldId);
            case 6:
                return this.onVisibilityThreeChanged((MutableLiveData) object, fieldId);
            case 7:
                return this.onStateChanged((InputTextErrorLayoutBinding) object, fieldId);
            case 8:
                return this.onTextOneChanged((MutableLiveData) object, fieldId);
            case 9:
                return this.onTextTwoChanged((MutableLiveData) object, fieldId);
            case 10:
                return this.onVisibilityOneChanged((MutableLiveData) object, fieldId);
            case 11:
                return this.onVisibilityTwoChanged((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Bit 0x1 lies outside the 0x3F6E mask in executeBindings. Setting it alone recomputes no
     * value, and the pass only runs the included bindings.
     */
    private boolean onStateThreeChanged(InputTextErrorLayoutBinding viewModel, int localFieldId) {
        // Only a change reported with field id 0 sets the bit. Any other id returns false and
        // leaves the flags unchanged. Every handler below follows this pattern with its own bit.
        if (localFieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Bit 0x2 belongs to newPasswordErrorLine (id 1) and selects the background of
     * etNewPasswordValue.
     */
    private boolean onIconTwoChanged(MutableLiveData<Drawable> viewModel, int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Bit 0x4 belongs to topLineDrawable (id 2) and selects the background of etOldPasswordValue.
     */
    private boolean onIconThreeChanged(MutableLiveData<Drawable> viewModel, int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Bit 0x8 belongs to confirmPasswordErrorLine (id 3) and selects the background of
     * etConfirmPasswordValue.
     */
    private boolean onIconOneChanged(MutableLiveData<Drawable> viewModel, int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Like 0x1, bit 0x10 lies outside the 0x3F6E mask.
     */
    private boolean onStateTwoChanged(InputTextErrorLayoutBinding viewModel, int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Bit 0x20 belongs to messageText (id 5) and selects the text of etOldPasswordValue.
     */
    private boolean onTextThreeChanged(MutableLiveData<String> viewModel, int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onVisibilityThreeChanged(MutableLiveData<Integer> viewModel, int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Like 0x1, bit 0x80 lies outside the 0x3F6E mask.
     */
    private boolean onStateChanged(InputTextErrorLayoutBinding viewModel, int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x80L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Bit 0x100 belongs to titleText (id 8) and selects the text of etConfirmPasswordValue.
     */
    private boolean onTextOneChanged(MutableLiveData<String> viewModel, int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x100L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Bit 0x200 belongs to hintText (id 9) and selects the text of etNewPasswordValue.
     */
    private boolean onTextTwoChanged(MutableLiveData<String> viewModel, int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x200L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Bit 0x400 belongs to confirmPasswordErrorVisibility (id 10) and selects the visibility of
     * the tvConfirmPasswordError root.
     */
    private boolean onVisibilityOneChanged(MutableLiveData<Integer> viewModel, int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x400L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Bit 0x800 belongs to newPasswordErrorVisibility (id 11) and selects the visibility of the
     * tvNewPasswordError root.
     */
    private boolean onVisibilityTwoChanged(MutableLiveData<Integer> viewModel, int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x800L;
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The includes get the same owner, so their own LiveData observers follow the same
        // lifecycle as this binding's.
        this.genderField.setLifecycleOwner(lifecycleOwner);
        this.tvNewPasswordError.setLifecycleOwner(lifecycleOwner);
        this.tvConfirmPasswordError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(@Nullable ProfileSettingsViewModel viewModel) {
        // 0x1000 is in every block's mask, so the next pass re-reads all values from the new view
        // model and re-registers every observer against its LiveData.
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1000L;
        }

        // Notifies property listeners with id 7, then schedules the rebind.
        this.notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // These defaults stand when the view model or a LiveData is null: null drawables, strings
        // and listeners, and 0 for the unboxed ints. Each value is applied below only under the
        // same mask that computed it.
        Drawable viewModelBottomLineDrawableGet = null;
        Drawable viewModelTopLineDrawableGet = null;
        Drawable viewModelLineDrawableGet = null;
        String viewModelMessageTextGet = null;
        int viewModelFieldMaxLengthViewDataBindingSafeUnboxviewModelFieldMaxLengthGet = 0;
        String viewModelTitleTextGet = null;
        String viewModelHintTextGet = null;
        int viewModelSecondaryColorViewDataBindingSafeUnboxviewModelSecondaryColorGet = 0;
        OldPasswordListener viewModelOldPasswordListener = null;
        NewPasswordListener viewModelNewPasswordListener = null;
        ConfirmPasswordListener viewModelConfirmPasswordListener = null;
        int viewModelVisibilityStateViewDataBindingSafeUnboxviewModelVisibilityStateGet = 0;
        synchronized (this) {
            // Snapshots and clears the flags under the lock. A change that arrives during the pass
            // sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = (long) 0;
        }

        ProfileSettingsViewModel viewModel = this.viewModel;
        // 0x3F6E is the union of every block below: 0x2, 0x4, 0x8, 0x20, 0x40, 0x100, 0x200,
        // 0x400, 0x800, 0x1000 and 0x2000. A pass started only by 0x1, 0x10 or 0x80 skips all of
        // this.
        if ((dirtyFlags & 0x3F6EL) != 0) {
            if ((dirtyFlags & 0x3002L) != 0) {
                LiveData<Drawable> viewModelBottomLineDrawable = null;
                if (viewModel != null) {
                    viewModelBottomLineDrawable = viewModel.getNewPasswordErrorLine();
                }

                // Points the observer for id 1 at the current LiveData, and a null LiveData leaves
                // id 1 observing nothing. Every block below does the same with its own id.
                this.updateLiveDataRegistration(1, viewModelBottomLineDrawable);
                if (viewModelBottomLineDrawable != null) {
                    viewModelBottomLineDrawableGet = viewModelBottomLineDrawable.getValue();
                }
            }

            if ((dirtyFlags & 0x3004L) != 0) {
                LiveData<Drawable> viewModelTopLineDrawable = null;
                if (viewModel != null) {
                    viewModelTopLineDrawable = viewModel.getTopLineDrawable();
                }

                this.updateLiveDataRegistration(2, viewModelTopLineDrawable);
                if (viewModelTopLineDrawable != null) {
                    viewModelTopLineDrawableGet = viewModelTopLineDrawable.getValue();
                }
            }

            if ((dirtyFlags & 0x3008L) != 0) {
                LiveData<Drawable> viewModelLineDrawable = null;
                if (viewModel != null) {
                    viewModelLineDrawable = viewModel.getConfirmPasswordErrorLine();
                }

                this.updateLiveDataRegistration(3, viewModelLineDrawable);
                if (viewModelLineDrawable != null) {
                    viewModelLineDrawableGet = viewModelLineDrawable.getValue();
                }
            }

            if ((dirtyFlags & 0x3020L) != 0) {
                LiveData<String> viewModelMessageText = null;
                if (viewModel != null) {
                    viewModelMessageText = viewModel.getMessageText();
                }

                this.updateLiveDataRegistration(5, viewModelMessageText);
                if (viewModelMessageText != null) {
                    viewModelMessageTextGet = viewModelMessageText.getValue();
                }
            }

            if ((dirtyFlags & 0x3040L) != 0) {
                LiveData<Integer> viewModelFieldMaxLength = null;
                if (viewModel != null) {
                    viewModelFieldMaxLength = viewModel.getFieldMaxLength();
                }

                this.updateLiveDataRegistration(6, viewModelFieldMaxLength);
                Integer viewModelFieldMaxLengthGet = null;
                if (viewModelFieldMaxLength != null) {
                    viewModelFieldMaxLengthGet = viewModelFieldMaxLength.getValue();
                }

                // safeUnbox turns a null Integer into 0. For example, with no view model the
                // LiveData is null, its value is null, and 0 is used.
                viewModelFieldMaxLengthViewDataBindingSafeUnboxviewModelFieldMaxLengthGet = ViewDataBinding.safeUnbox(viewModelFieldMaxLengthGet);
            }

            if ((dirtyFlags & 0x3100L) != 0) {
                LiveData<String> viewModelTitleText = null;
                if (viewModel != null) {
                    viewModelTitleText = viewModel.getTitleText();
                }

                this.updateLiveDataRegistration(8, viewModelTitleText);
                if (viewModelTitleText != null) {
                    viewModelTitleTextGet = viewModelTitleText.getValue();
                }
            }

            if ((dirtyFlags & 0x3200L) != 0) {
                LiveData<String> viewModelHintText = null;
                if (viewModel != null) {
                    viewModelHintText = viewModel.getHintText();
                }

                this.updateLiveDataRegistration(9, viewModelHintText);
                if (viewModelHintText != null) {
                    viewModelHintTextGet = viewModelHintText.getValue();
                }
            }

            if ((dirtyFlags & 0x3400L) != 0) {
                LiveData<Integer> viewModelSecondaryColor = null;
                if (viewModel != null) {
                    viewModelSecondaryColor = viewModel.getConfirmPasswordErrorVisibility();
                }

                this.updateLiveDataRegistration(10, viewModelSecondaryColor);
                Integer viewModelSecondaryColorGet = null;
                if (viewModelSecondaryColor != null) {
                    viewModelSecondaryColorGet = viewModelSecondaryColor.getValue();
                }

                viewModelSecondaryColorViewDataBindingSafeUnboxviewModelSecondaryColorGet = ViewDataBinding.safeUnbox(viewModelSecondaryColorGet);
            }

            // Listeners are built only for a non-null view model. With a null one they stay null,
            // so the watchers set below carry only the inverse listeners.
            if ((dirtyFlags & 0x3000L) != 0 && viewModel != null) {
                // Reuses the cached instance. bind with a non-null view model returns the listener
                // itself.
                OldPasswordListener viewModelOldPasswordListenerLocal = this.mOldPasswordListener;
                if (viewModelOldPasswordListenerLocal == null) {
                    viewModelOldPasswordListenerLocal = new OldPasswordListener();
                    this.mOldPasswordListener = viewModelOldPasswordListenerLocal;
                }

                viewModelOldPasswordListener = viewModelOldPasswordListenerLocal.bind(viewModel);

                NewPasswordListener viewModelNewPasswordListenerLocal = this.mNewPasswordListener;
                if (viewModelNewPasswordListenerLocal == null) {
                    viewModelNewPasswordListenerLocal = new NewPasswordListener();
                    this.mNewPasswordListener = viewModelNewPasswordListenerLocal;
                }

                viewModelNewPasswordListener = viewModelNewPasswordListenerLocal.bind(viewModel);

                ConfirmPasswordListener viewModelConfirmPasswordListenerLocal = this.mConfirmPasswordListener;
                if (viewModelConfirmPasswordListenerLocal == null) {
                    viewModelConfirmPasswordListenerLocal = new ConfirmPasswordListener();
                    this.mConfirmPasswordListener = viewModelConfirmPasswordListenerLocal;
                }

                viewModelConfirmPasswordListener = viewModelConfirmPasswordListenerLocal.bind(viewModel);
            }

            if ((dirtyFlags & 0x3800L) != 0) {
                LiveData<Integer> viewModelVisibilityState = null;
                if (viewModel != null) {
                    viewModelVisibilityState = viewModel.getNewPasswordErrorVisibility();
                }

                this.updateLiveDataRegistration(11, viewModelVisibilityState);
                Integer viewModelVisibilityStateGet = null;
                if (viewModelVisibilityState != null) {
                    viewModelVisibilityStateGet = viewModelVisibilityState.getValue();
                }

                viewModelVisibilityStateViewDataBindingSafeUnboxviewModelVisibilityStateGet = ViewDataBinding.safeUnbox(viewModelVisibilityStateGet);
            }
        }

        // Apply phase: each view is written only when its block's bits are set. For example, when
        // messageText changes, onTextThreeChanged sets 0x20, and of the checks below only 0x3020
        // passes, so only etOldPasswordValue's text is set.
        if ((dirtyFlags & 0x3008L) != 0) {
            ViewBindingAdapter.setBackground(this.etConfirmPasswordValue, viewModelLineDrawableGet);
        }

        if ((dirtyFlags & 0x3100L) != 0) {
            // TextViewBindingAdapter.setText skips text equal to what is already shown. The echo
            // from a two-way write-back therefore does not reset the cursor or loop.
            TextViewBindingAdapter.setText(this.etConfirmPasswordValue, viewModelTitleTextGet);
        }

        // Runs only on a new view model or invalidateAll. setTextWatcher replaces the previous
        // watcher, pairing etConfirmPasswordValue with ConfirmPasswordListener and
        // mOldPasswordInverse, and etOldPasswordValue with OldPasswordListener and
        // mConfirmPasswordInverse.
        if ((dirtyFlags & 0x3000L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.etConfirmPasswordValue, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) viewModelConfirmPasswordListener, (TextViewBindingAdapter.AfterTextChanged) null, this.mOldPasswordInverse);
            TextViewBindingAdapter.setTextWatcher(this.etNewPasswordValue, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) viewModelNewPasswordListener, (TextViewBindingAdapter.AfterTextChanged) null, this.mNewPasswordInverse);
            TextViewBindingAdapter.setTextWatcher(this.etOldPasswordValue, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) viewModelOldPasswordListener, (TextViewBindingAdapter.AfterTextChanged) null, this.mConfirmPasswordInverse);
        }

        if ((dirtyFlags & 0x3002L) != 0) {
            ViewBindingAdapter.setBackground(this.etNewPasswordValue, viewModelBottomLineDrawableGet);
        }

        if ((dirtyFlags & 0x3200L) != 0) {
            TextViewBindingAdapter.setText(this.etNewPasswordValue, viewModelHintTextGet);
        }

        if ((dirtyFlags & 0x3004L) != 0) {
            ViewBindingAdapter.setBackground(this.etOldPasswordValue, viewModelTopLineDrawableGet);
        }

        if ((dirtyFlags & 0x3020L) != 0) {
            TextViewBindingAdapter.setText(this.etOldPasswordValue, viewModelMessageTextGet);
        }

        if ((dirtyFlags & 0x3400L) != 0) {
            // The unboxed LiveData value is used directly as the View visibility, so a missing
            // value gives 0, which is View.VISIBLE.
            this.tvConfirmPasswordError.getRoot().setVisibility(viewModelSecondaryColorViewDataBindingSafeUnboxviewModelSecondaryColorGet);
        }

        if ((dirtyFlags & 0x3800L) != 0) {
            this.tvNewPasswordError.getRoot().setVisibility(viewModelVisibilityStateViewDataBindingSafeUnboxviewModelVisibilityStateGet);
        }

        if ((dirtyFlags & 0x3040L) != 0) {
            this.genderField.getRoot().setVisibility(viewModelFieldMaxLengthViewDataBindingSafeUnboxviewModelFieldMaxLengthGet);
        }

        // The children run their own pending bindings on every pass, after this binding's views
        // are written.
        ViewDataBinding.executeBindingsOn(this.genderField);
        ViewDataBinding.executeBindingsOn(this.tvNewPasswordError);
        ViewDataBinding.executeBindingsOn(this.tvConfirmPasswordError);
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // Maps view ids to slots so mapBindings can place views that carry no binding tag.
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.tvTitle, 9);
        sViewsWithIds.put(R.id.titleUnderLine, 10);
        sViewsWithIds.put(R.id.tvOldPasswordLabel, 11);
        sViewsWithIds.put(R.id.tvNewPasswordLabel, 12);
        sViewsWithIds.put(R.id.ivPasswordChecked, 13);
        sViewsWithIds.put(R.id.imgShowHide, 14);
        sViewsWithIds.put(R.id.tvCharacterLimit, 15);
        sViewsWithIds.put(R.id.tvUppercaseLimit, 16);
        sViewsWithIds.put(R.id.tvNumberLimit, 17);
        sViewsWithIds.put(R.id.tvSymbolLimit, 18);
        sViewsWithIds.put(R.id.tvConfirmPasswordLabel, 19);
        sViewsWithIds.put(R.id.tvConfirmBtn, 20);
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        // All three includes sit inside the view at index 1 and fill slots 6, 7 and 8 from the
        // same layout.
        ProfilePasswordBinding.sIncludes.setIncludes(1, new String[]{"input_text_error_layout", "input_text_error_layout", "input_text_error_layout"}, new int[]{6, 7, 8}, new int[]{R.layout.input_text_error_layout, R.layout.input_text_error_layout, R.layout.input_text_error_layout});
    }

    /**
     * bind stores the view model and returns null for a null one, so the adapter then receives no
     * listener at all.
     */
    public static class ConfirmPasswordListener implements TextViewBindingAdapter.OnTextChanged {
        private ProfileSettingsViewModel mViewModel;

        public ConfirmPasswordListener bind(ProfileSettingsViewModel value) {
            this.mViewModel = value;
            return value == null ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence callbackArg0, int callbackArg1, int callbackArg2, int callbackArg3) {
            // Forwards all four onTextChanged arguments unchanged to onConfirmPasswordChanged.
            this.mViewModel.onConfirmPasswordChanged(callbackArg0, callbackArg1, callbackArg2, callbackArg3);
        }
    }

    public static class NewPasswordListener implements TextViewBindingAdapter.OnTextChanged {
        private ProfileSettingsViewModel mViewModel;

        public NewPasswordListener bind(ProfileSettingsViewModel value) {
            this.mViewModel = value;
            return value == null ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence callbackArg0, int callbackArg1, int callbackArg2, int callbackArg3) {
            // Forwards all four arguments unchanged to onPasswordTextChanged; this listener is
            // attached to etNewPasswordValue.
            this.mViewModel.onPasswordTextChanged(callbackArg0, callbackArg1, callbackArg2, callbackArg3);
        }
    }

    /**
     * Attached to etOldPasswordValue; bind behaves as in ConfirmPasswordListener.
     */
    public static class OldPasswordListener implements TextViewBindingAdapter.OnTextChanged {
        private ProfileSettingsViewModel mViewModel;

        public OldPasswordListener bind(ProfileSettingsViewModel value) {
            this.mViewModel = value;
            return value == null ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence callbackArg0, int callbackArg1, int callbackArg2, int callbackArg3) {
            // Forwards all four arguments unchanged to onConfirmPasswordChangedNotify.
            this.mViewModel.onConfirmPasswordChangedNotify(callbackArg0, callbackArg1, callbackArg2, callbackArg3);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
