/*
 * Binds the account details edit layout to two sources: a ProfileViewModel whose LiveData holders
 * feed several text views and a visibility, and a ProfileData object whose getters fill the name
 * and tier fields. Setters and LiveData change callbacks set DIRTY bits. executeBindings takes the
 * bits, re-registers the holders it reads in fixed observer slots, and updates only the views
 * whose mask matches. Edits flow back through the inverse listeners, which write view text into a
 * holder or into ProfileData, and through ProfileTextWatcher, which forwards raw text callbacks to
 * the model. Four included layouts share this binding's lifecycle owner, invalidation and pending
 * state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.api.model.ProfileData;
import com.evnemex.app.R;
import com.evnemex.app.profile.presentation.viewModel.ProfileViewModel;

public class ProfileEditBinding3 extends AccountDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // 37 slots. All four includes sit inside the view in slot 1 and land in slots 9 to 12: two
        // error layouts, then two success layouts.
        sIncludes = new ViewDataBinding.IncludedLayouts(37);
        sIncludes.setIncludes(1, 
            new String[] {"input_text_error_layout", "input_text_error_layout", "input_text_success_layout", "input_text_success_layout"},
            new int[] {9, 10, 11, 12},
            new int[] {R.layout.input_text_error_layout, R.layout.input_text_error_layout, R.layout.input_text_success_layout, R.layout.input_text_success_layout});
        // Slots 13 to 36 hold views found by id. The nine lower slots outside the includes (0 to
        // 8) are found by tag, and the constructor clears those tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgBack, 13);
        sViewsWithIds.put(R.id.tvAccount, 14);
        sViewsWithIds.put(R.id.scrollView, 15);
        sViewsWithIds.put(R.id.imgTopIcon, 16);
        sViewsWithIds.put(R.id.userProfileCardView, 17);
        sViewsWithIds.put(R.id.imgUserProfile, 18);
        sViewsWithIds.put(R.id.imgEditIcon, 19);
        sViewsWithIds.put(R.id.imgBottomIcon, 20);
        sViewsWithIds.put(R.id.topCornerShadow, 21);
        sViewsWithIds.put(R.id.topCornerView, 22);
        sViewsWithIds.put(R.id.imgSuccess, 23);
        sViewsWithIds.put(R.id.tvSuccessTitle, 24);
        sViewsWithIds.put(R.id.imgSuccessClose, 25);
        sViewsWithIds.put(R.id.tvFirstName, 26);
        sViewsWithIds.put(R.id.tvLastName, 27);
        sViewsWithIds.put(R.id.tvBirthDate, 28);
        sViewsWithIds.put(R.id.tvMobileNumber, 29);
        sViewsWithIds.put(R.id.etMobileNumber, 30);
        sViewsWithIds.put(R.id.imgMobileChangeIcon, 31);
        sViewsWithIds.put(R.id.tvEmailID, 32);
        sViewsWithIds.put(R.id.etEmailID, 33);
        sViewsWithIds.put(R.id.imgEmailIDChangeIcon, 34);
        sViewsWithIds.put(R.id.shimmerLoginBtn, 35);
        sViewsWithIds.put(R.id.tvSubmit, 36);
    }

    // views
    @NonNull
    private final ConstraintLayout mRootLayout;
    @NonNull
    private final ConstraintLayout mRootLayoutSecond;
    // variables
    private ProfileTextWatcher mProfileTextWatcher;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mFirstNameListener = new androidx.databinding.InverseBindingListener() {
        // Reads etBirthDate's text and hands it to q on the holder returned by getName. Nothing
        // happens when userViewModel or that holder is null.
        @Override
        public void onChange() {
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etBirthDate);
            com.evnemex.app.profile.presentation.viewModel.ProfileViewModel userViewModel = ProfileEditBinding3.this.userViewModel;
            boolean userViewModelJavaLangObjectNull = false;
            androidx.lifecycle.MutableLiveData<java.lang.String> userViewModelName = null;

            userViewModelJavaLangObjectNull = (userViewModel) != (null);
            if (userViewModelJavaLangObjectNull) {

                userViewModelName = userViewModel.getDateOfBirthText();

                boolean userViewModelNameJavaLangObjectNull = false;

                userViewModelNameJavaLangObjectNull = (userViewModelName) != (null);
                if (userViewModelNameJavaLangObjectNull) {

                    // This setValue also notifies the observer in slot 1, which sets etBirthDate
                    // again to the same text. The setText adapter skips text equal to the current
                    // text, so the round trip stops there.
                    userViewModelName.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Reads etFirstName's text into setEmail on the details object. This is skipped while
     * detailsViewModel is null.
     */
    private androidx.databinding.InverseBindingListener mMobileNumberListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etFirstName);
            ProfileData detailsViewModel = ProfileEditBinding3.this.detailsViewModel;
            boolean detailsViewModelJavaLangObjectNull = false;

            detailsViewModelJavaLangObjectNull = (detailsViewModel) != (null);
            if (detailsViewModelJavaLangObjectNull) {

                // This binding does not observe ProfileData, so this write schedules no rebind.
                // Views fed from ProfileData refresh only through setDetailsViewModel or
                // invalidateAll.
                detailsViewModel.setFirstName(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Reads etLastName's text into setPassword on the details object. This is skipped while
     * detailsViewModel is null.
     */
    private androidx.databinding.InverseBindingListener mEmailIdListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etLastName);
            ProfileData detailsViewModel = ProfileEditBinding3.this.detailsViewModel;
            boolean detailsViewModelJavaLangObjectNull = false;

            detailsViewModelJavaLangObjectNull = (detailsViewModel) != (null);
            if (detailsViewModelJavaLangObjectNull) {

                // As with the first name, no rebind follows this write.
                detailsViewModel.setLastName(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Inverse of the labelEight text binding: it reads labelEight and writes the text into the
     * holder from getToastMessage. That is the same holder registered in slot 6, whose value
     * executeBindings puts into labelEight. Nothing happens while userViewModel or the holder is
     * null.
     */
    private androidx.databinding.InverseBindingListener mLastNameListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(labelEight);
            ProfileViewModel userViewModel = ProfileEditBinding3.this.userViewModel;
            boolean userViewModelJavaLangObjectNull = false;
            androidx.lifecycle.MutableLiveData<java.lang.String> userViewModelSurname = null;

            userViewModelJavaLangObjectNull = (userViewModel) != (null);
            if (userViewModelJavaLangObjectNull) {

                userViewModelSurname = userViewModel.getToastMessage();

                boolean userViewModelSurnameJavaLangObjectNull = false;

                userViewModelSurnameJavaLangObjectNull = (userViewModelSurname) != (null);
                if (userViewModelSurnameJavaLangObjectNull) {

                    userViewModelSurname.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    // dirty flag
    private  long DIRTY = -1;
    public ProfileEditBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 37 slots, creating the four included bindings in slots 9 to 12.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // LiveData is observed only while a lifecycle owner is set, so each include gets the same
        // owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.passwordLayout.setLifecycleOwner(lifecycleOwner);
        this.confirmLayout.setLifecycleOwner(lifecycleOwner);
        this.addressLayout.setLifecycleOwner(lifecycleOwner);
        this.emailLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setUserViewModel(@Nullable com.evnemex.app.profile.presentation.viewModel.ProfileViewModel userViewModel) {
        this.userViewModel = userViewModel;
        synchronized(this) {
            // Bit 0x800 marks a new model. Every mask containing 0x1800 then re-reads its holders
            // and moves the observer slots onto the new model's holders.
            DIRTY |= 0x800L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setDetailsViewModel(@Nullable ProfileData detailsViewModel) {
        this.detailsViewModel = detailsViewModel;
        synchronized(this) {
            // Bit 0x400 marks new ProfileData; only the block gated by detailsDirtyFlags reacts to
            // it.
            DIRTY |= 0x400L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The bits are copied and cleared in one locked step, so a holder change during this
            // pass is kept for the next pass.
            dirtyFlags = DIRTY;
            DIRTY = 0;
        }
        ProfileData detailsViewModel = this.detailsViewModel;
        com.evnemex.app.profile.presentation.viewModel.ProfileViewModel userViewModel = this.userViewModel;
        // set when detailsViewModel changed or on a full rebind
        long detailsDirtyFlags = 0x1400L & dirtyFlags;
        String detailsViewModelEmail;
        String detailsViewModelPassword;
        String labelTenText;
        // For example, after setDetailsViewModel DIRTY holds 0x400; since 0x1400 & 0x400 is
        // nonzero, etFirstName, etLastName and labelTen get fresh text.
        if (detailsDirtyFlags != 0) {
            String detailsViewModelTierName;
            if (detailsViewModel != null) {
                detailsViewModelTierName = detailsViewModel.getTier();
                detailsViewModelEmail = detailsViewModel.getFirstName();
                detailsViewModelPassword = detailsViewModel.getLastName();
            } else {
                detailsViewModelPassword = null;
                detailsViewModelTierName = null;
                detailsViewModelEmail = null;
            }
            String detailsViewModelTierNameSpace = (detailsViewModelTierName) + (" ");
            // labelTen shows the tier, a space, then the tier string resource; a tier of "Gold"
            // gives "Gold " followed by that resource text.
            labelTenText = detailsViewModelTierNameSpace + labelTen.getResources().getString(R.string.tier);
        } else {
            // These values are only placeholders; the setText calls that would use them sit behind
            // the same detailsDirtyFlags test.
            detailsViewModelPassword = null;
            labelTenText = null;
            detailsViewModelEmail = null;
        }
        ProfileTextWatcher profileTextWatcher;
        String userViewModelCodeAndMobile;
        String userViewModelSurnameValue;
        String userViewModelNameValue;
        int rootVisibility;
        // 0x1876 joins every user-model mask: 0x1000 for a full rebind, 0x800 for a new model, and
        // the holder bits 0x2, 0x4, 0x10, 0x20 and 0x40. Each inner block re-reads only its own
        // holders.
        if ((dirtyFlags & 0x1876L) != 0) {
            // The watcher is rebuilt only for a new model or a full rebind. A holder-only change
            // leaves it null here, which has no effect because it is applied only under mask
            // 0x1800.
            if ((dirtyFlags & 0x1800L) != 0 && userViewModel != null) {
                if (mProfileTextWatcher == null) {
                    mProfileTextWatcher = new ProfileTextWatcher();
                }
                profileTextWatcher = mProfileTextWatcher.bindViewModel(userViewModel);
            } else {
                profileTextWatcher = null;
            }
            if ((dirtyFlags & 0x1802L) != 0) {
                LiveData<String> userViewModelName;
                if (userViewModel != null) {
                    userViewModelName = userViewModel.getDateOfBirthText();
                } else {
                    userViewModelName = null;
                }
                // Slot 1 always holds the current model's name holder, replacing the previous
                // model's. A change in it sets bit 0x2, which mask 0x1802 turns into a etBirthDate
                // refresh.
                updateLiveDataRegistration(1, userViewModelName);
                if (userViewModelName != null) {
                    userViewModelNameValue = userViewModelName.getValue();
                } else {
                    userViewModelNameValue = null;
                }
            } else {
                userViewModelNameValue = null;
            }
            // labelEleven shows the getFirstName value, a space, then the getLastName value;
            // values "A" and "B" give "A B".
            if ((dirtyFlags & 0x1824L) != 0) {
                LiveData<String> userViewModelMobile;
                LiveData<String> userViewModelCode;
                if (userViewModel != null) {
                    userViewModelMobile = userViewModel.getLastName();
                    userViewModelCode = userViewModel.getFirstName();
                } else {
                    userViewModelMobile = null;
                    userViewModelCode = null;
                }
                // Both holders are re-registered together because a change in either one (bit 0x4
                // from slot 2, bit 0x20 from slot 5) means the joined text must be rebuilt.
                updateLiveDataRegistration(2, userViewModelMobile);
                updateLiveDataRegistration(5, userViewModelCode);
                String userViewModelMobileValue = userViewModelMobile != null ? userViewModelMobile.getValue() : null;
                String userViewModelCodeSpace = (userViewModelCode != null ? userViewModelCode.getValue() : null) + (" ");
                userViewModelCodeAndMobile = (userViewModelCodeSpace) + (userViewModelMobileValue);
            } else {
                userViewModelCodeAndMobile = null;
            }
            // Slot 4 feeds the visibility of toastLayout. A null holder or value unboxes to 0,
            // which is View.VISIBLE.
            if ((dirtyFlags & 0x1810L) != 0) {
                LiveData<Integer> userViewModelRootVisibility;
                if (userViewModel != null) {
                    userViewModelRootVisibility = userViewModel.getToastVisibility();
                } else {
                    userViewModelRootVisibility = null;
                }
                updateLiveDataRegistration(4, userViewModelRootVisibility);
                rootVisibility = ViewDataBinding.safeUnbox(userViewModelRootVisibility != null ? userViewModelRootVisibility.getValue() : null);
            } else {
                rootVisibility = 0;
            }
            // Slot 6 feeds labelEight; a change in it comes back as bit 0x40.
            if ((dirtyFlags & 0x1840L) != 0) {
                LiveData<String> userViewModelSurname;
                if (userViewModel != null) {
                    userViewModelSurname = userViewModel.getToastMessage();
                } else {
                    userViewModelSurname = null;
                }
                updateLiveDataRegistration(6, userViewModelSurname);
                if (userViewModelSurname != null) {
                    userViewModelSurnameValue = userViewModelSurname.getValue();
                } else {
                    userViewModelSurnameValue = null;
                }
            } else {
                userViewModelSurnameValue = null;
            }
        } else {
            rootVisibility = 0;
            userViewModelSurnameValue = null;
            userViewModelCodeAndMobile = null;
            userViewModelNameValue = null;
            profileTextWatcher = null;
        }

        // Each view below is updated only under the mask that computed its value.
        if ((dirtyFlags & 0x1802L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etBirthDate, userViewModelNameValue);
        }
        // The inverse listeners are fixed objects that read the current model when they fire, so
        // they are installed only on a full rebind. On the first pass, etBirthDate's text is set
        // above before its listener exists, so that first fill writes nothing back.
        if ((dirtyFlags & 0x1000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etBirthDate, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, this.mFirstNameListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.labelEight, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, this.mLastNameListener);
        }
        // The three ProfileData views change together, so one mask covers them.
        if (detailsDirtyFlags != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etFirstName, detailsViewModelEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etLastName, detailsViewModelPassword);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelTen, labelTenText);
        }
        // etFirstName and etLastName each get the model's text watcher plus their own inverse
        // listener; with a null model, only the inverse listener remains.
        if ((dirtyFlags & 0x1800L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etFirstName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)profileTextWatcher, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, this.mMobileNumberListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etLastName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)profileTextWatcher, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, this.mEmailIdListener);
        }
        if ((dirtyFlags & 0x1810L) != 0) {
            this.toastLayout.setVisibility(rootVisibility);
        }
        if ((dirtyFlags & 0x1840L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelEight, userViewModelSurnameValue);
        }
        if ((dirtyFlags & 0x1824L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelEleven, userViewModelCodeAndMobile);
        }
        // The included bindings run after this binding's own views on every pass, whatever bits
        // were set.
        ViewDataBinding.executeBindingsOn(this.passwordLayout);
        ViewDataBinding.executeBindingsOn(this.confirmLayout);
        ViewDataBinding.executeBindingsOn(this.addressLayout);
        ViewDataBinding.executeBindingsOn(this.emailLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (DIRTY != 0) {
                return true;
            }
        }
        // Also true while any of the four includes still has work pending.
        if (this.passwordLayout.hasPendingBindings()) {
            return true;
        }
        if (this.confirmLayout.hasPendingBindings()) {
            return true;
        }
        if (this.addressLayout.hasPendingBindings()) {
            return true;
        }
        if (this.emailLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1000 is the full-rebind bit, and every mask in executeBindings contains it, so
            // every view is refreshed.
            DIRTY = 0x1000L;
        }

        this.passwordLayout.invalidateAll();
        this.confirmLayout.invalidateAll();
        this.addressLayout.invalidateAll();
        this.emailLayout.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nine slots, matching the 9 given to the superclass. Slots 1, 2, 4, 5 and 6 are the
        // LiveData holders registered in executeBindings and set bits 0x2, 0x4, 0x10, 0x20 and
        // 0x40. Slots 0, 3, 7 and 8 are typed as included bindings and set 0x1, 0x8, 0x80 and
        // 0x100, which no mask in executeBindings tests.
        switch (localFieldId) {
            case 0 :
                return onChangeErrorField((InputTextErrorLayoutBinding) object, fieldId);
            case 1 :
                return onChangeSurnameLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeMobileLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeSuccessField((TitleBinding2) object, fieldId);
            case 4 :
                return onChangeVisibilityLiveData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeEmailLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeNameLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeSuccessTextField((TitleBinding2) object, fieldId);
            case 8 :
                return onChangeErrorTextField((InputTextErrorLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeErrorField(InputTextErrorLayoutBinding ErrorField, int fieldId) {
        // Only fieldId 0 sets a bit and returns true; any other id returns false. Every handler
        // below follows this rule.
        if (fieldId == 0) {
            synchronized(this) {
                    DIRTY |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 holds the getDateOfBirthText holder, so this bit leads to an etBirthDate refresh.
     */
    private boolean onChangeSurnameLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> SurnameLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    DIRTY |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 holds the getLastName holder; bit 0x4 rebuilds labelEleven.
     */
    private boolean onChangeMobileLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> MobileLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    DIRTY |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSuccessField(TitleBinding2 SuccessField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    DIRTY |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 holds the visibility holder; bit 0x10 updates toastLayout.
     */
    private boolean onChangeVisibilityLiveData(androidx.lifecycle.MutableLiveData<java.lang.Integer> VisibilityLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    DIRTY |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 holds the getFirstName holder; bit 0x20 also rebuilds labelEleven.
     */
    private boolean onChangeEmailLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> EmailLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    DIRTY |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 holds the getToastMessage holder; bit 0x40 refreshes labelEight.
     */
    private boolean onChangeNameLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> NameLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    DIRTY |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSuccessTextField(TitleBinding2 SuccessTextField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    DIRTY |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrorTextField(InputTextErrorLayoutBinding ErrorTextField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    DIRTY |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Forwards the view's onTextChanged to ProfileViewModel.onTextChanged. bindViewModel returns
     * null for a null model, so no watcher is installed; otherwise it returns this instance
     * retargeted, and one instance serves both etFirstName and etLastName.
     */
    public static class ProfileTextWatcher implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged {
        private ProfileViewModel value;
        public ProfileTextWatcher bindViewModel(ProfileViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence text, int start, int before, int count) {
            this.value.onTextChanged(text,start,before,count);
        }
    }
    private ProfileEditBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the count of observed slots handled in onFieldChange. Slots 9 to 12 carry the
        // included bindings created by mapBindings; the rest are cast to the view types the
        // superclass expects.
        super(bindingComponent, root, 9
            , (EditText) bindings[8]
            , (EditText) bindings[33]
            , (TitleBinding2) bindings[12]
            , (EditText) bindings[6]
            , (InputTextErrorLayoutBinding) bindings[9]
            , (EditText) bindings[7]
            , (InputTextErrorLayoutBinding) bindings[10]
            , (EditText) bindings[30]
            , (TitleBinding2) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[34]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[31]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[15]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[35]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[22]
            , (TextView) bindings[14]
            , (TextView) bindings[28]
            , (TextView) bindings[32]
            , (TextView) bindings[26]
            , (TextView) bindings[27]
            , (TextView) bindings[29]
            , (TextView) bindings[36]
            , (TextView) bindings[5]
            , (TextView) bindings[24]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[17]
            );
        // Tags are cleared on the tagged views once they are stored. setContainedBinding attaches
        // each include to this binding, so the include's rebind requests go through this binding.
        this.etBirthDate.setTag(null);
        setContainedBinding(this.emailLayout);
        this.etFirstName.setTag(null);
        setContainedBinding(this.passwordLayout);
        this.etLastName.setTag(null);
        setContainedBinding(this.confirmLayout);
        setContainedBinding(this.addressLayout);
        this.toastLayout.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mRootLayoutSecond = (ConstraintLayout) bindings[1];
        this.mRootLayoutSecond.setTag(null);
        this.labelEight.setTag(null);
        this.labelTen.setTag(null);
        this.labelEleven.setTag(null);
        setRootTag(root);
        // invalidateAll runs last: DIRTY goes from -1 to 0x1000, and the includes are invalidated
        // too.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
