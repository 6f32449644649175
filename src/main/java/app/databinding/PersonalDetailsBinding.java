/*
 * Binds the personal-details sign-up layout to a LoginViewModel, keeping two name fields in step
 * with its live data both ways and setting two checkbox ticks' visibility from two integer
 * live-data values. setViewModel and the change callbacks only set bits in dirtyFlags and ask for
 * a rebind. executeBindings later reads and clears those bits under the lock and updates only the
 * views whose bits were set. Text typed into the first- and last-name EditTexts flows back into
 * the view model through the two inverse listeners, and text changes in those fields and the
 * birth-date field are also forwarded to the view model's onTextChanged. Three included layouts
 * are bound as children, and invalidation, lifecycle owner, pending checks and execution are
 * passed on to them.
 */
package app.databinding;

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
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.evnemex.app.R;
import com.evnemex.app.login.presentation.viewModel.LoginViewModel;

public class PersonalDetailsBinding extends LoginBinding2{

    /**
     * The includes sit inside the view at slot 1 (the bottom layout): two error-field layouts go
     * to slots 8 and 9 and the referral layout to slot 10. The 33 is the total slot count that
     * mapBindings also receives.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes
            = new ViewDataBinding.IncludedLayouts(33);

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(1,
                new String[]{"input_text_error_layout", "input_text_error_layout", "personal_detail_refer_screen"},
                new int[]{8, 9, 10},
                new int[]{R.layout.input_text_error_layout, R.layout.input_text_error_layout,
                        R.layout.personal_detail_refer_screen});
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its slot in the bindings array. Slot 7 is a plain view here, and the
        // constructor wraps it with SearchToolbarBinding.bind only when it is present.
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.scrollview, 11);
        sViewsWithIds.put(R.id.stepOneCompletedIcon, 12);
        sViewsWithIds.put(R.id.stepOneToTwoView, 13);
        sViewsWithIds.put(R.id.stepTwoCompletedIcon, 14);
        sViewsWithIds.put(R.id.stepTwoToThreeView, 15);
        sViewsWithIds.put(R.id.stepThreeIcon, 16);
        sViewsWithIds.put(R.id.tvFinalStepInfo, 17);
        sViewsWithIds.put(R.id.bottomShadowDivider, 18);
        sViewsWithIds.put(R.id.tvFirstNameLabel, 19);
        sViewsWithIds.put(R.id.tvLastNameLabel, 20);
        sViewsWithIds.put(R.id.tvBirthDateLabel, 21);
        sViewsWithIds.put(R.id.tvDOBInfo, 22);
        sViewsWithIds.put(R.id.tvPreferencesAndTerms, 23);
        sViewsWithIds.put(R.id.bottomPTShadowDivider, 24);
        sViewsWithIds.put(R.id.tvPreferencesAndTermsInfo, 25);
        sViewsWithIds.put(R.id.smsCheckbox, 26);
        sViewsWithIds.put(R.id.tvSms, 27);
        sViewsWithIds.put(R.id.emailCheckbox, 28);
        sViewsWithIds.put(R.id.tvEmail, 29);
        sViewsWithIds.put(R.id.tvTnC, 30);
        sViewsWithIds.put(R.id.tvFinishSignUpBtn, 31);
        sViewsWithIds.put(R.id.shimmerFinishSignUpBtn, 32);
    }

    @NonNull
    private final ConstraintLayout bottomLayout;
    @Nullable
    private TextChangeListener textChangeListener;
    /**
     * This is the inverse half of the two-way first-name binding. It copies the EditText's current
     * text into the view model's getTextField5 live data and does nothing while either the view
     * model or that live data is null.
     */
    private InverseBindingListener firstNameInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textBoxVal = TextViewBindingAdapter.getTextString(PersonalDetailsBinding.this.etFirstNameValue);
            LoginViewModel viewModel = PersonalDetailsBinding.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> firstName = viewModel.getTextField5();
                if (firstName != null) {
                    firstName.setValue(textBoxVal);
                }
            }

        }
    };
    /**
     * Works like the first-name listener, but for etLastNameValue and getTextField7.
     */
    private InverseBindingListener lastNameInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textBoxVal = TextViewBindingAdapter.getTextString(PersonalDetailsBinding.this.etLastNameValue);
            LoginViewModel viewModel = PersonalDetailsBinding.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> lastName = viewModel.getTextField7();
                if (lastName != null) {
                    lastName.setValue(textBoxVal);
                }
            }
        }
    };

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * One bit per source of change: 0x1 and 0x2 are the two error includes, 0x4 the last name, 0x8
     * getCounterField2, 0x10 the first name, 0x20 the ShimmerListBinding5 include, 0x40
     * getCounterField1, 0x80 the view model and 0x100 a full invalidation.
     */
    private long dirtyFlags = -1;

    /**
     * Forwards text changes to the view model. withViewModel returns null for a null model, so any
     * listener obtained through it holds a model, and onTextChanged therefore skips a null check.
     */
    public static class TextChangeListener implements TextViewBindingAdapter.OnTextChanged {
        private LoginViewModel viewModel;

        public TextChangeListener withViewModel(LoginViewModel loginViewModel) {
            this.viewModel = loginViewModel;
            return loginViewModel == null ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            viewModel.onTextChanged(s, start, before, count);
        }
    }

    public PersonalDetailsBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root,
                ViewDataBinding.mapBindings(component, root, 33, sIncludes, sViewsWithIds));
    }

    /**
     * Slots 0 and 1 (the root and bottom layouts) are kept as fields of this class; the other
     * slots go to the base class, and 7 is the number of observed local fields.
     */
    private PersonalDetailsBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 7, (View) bindings[24], (View) bindings[18],
                (AppCompatImageView) bindings[28], (AppCompatImageView) bindings[6],
                (EditText) bindings[4], (EditText) bindings[2], (EditText) bindings[3],
                (ShimmerListBinding5) bindings[10], (ScrollView) bindings[11],
                (ShimmerFrameLayout) bindings[32], (AppCompatImageView) bindings[26],
                (AppCompatImageView) bindings[5], (AppCompatImageView) bindings[12],
                (View) bindings[13], (AppCompatImageView) bindings[16],
                (AppCompatImageView) bindings[14], (View) bindings[15],
                (bindings[7] != null) ? SearchToolbarBinding.bind((View) bindings[7]) : null,
                (TextView) bindings[21], (TextView) bindings[22], (TextView) bindings[29],
                (TextView) bindings[17], (TextView) bindings[31],
                (InputTextErrorLayoutBinding) bindings[8], (TextView) bindings[19],
                (InputTextErrorLayoutBinding) bindings[9], (TextView) bindings[20],
                (TextView) bindings[23], (TextView) bindings[25],
                (TextView) bindings[27], (TextView) bindings[30]);

        this.emailCheckboxTick.setTag(null);
        this.etBirthDateValue.setTag(null);
        this.etFirstNameValue.setTag(null);
        this.etLastNameValue.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.bottomLayout = (ConstraintLayout) bindings[1];
        this.bottomLayout.setTag(null);
        // Registers each included binding as contained so that its rebinds run through this
        // parent.
        this.setContainedBinding(this.referralContainer);
        this.smsCheckboxTick.setTag(null);
        this.setContainedBinding(this.tvFirstNameError);
        this.setContainedBinding(this.tvLastNameError);
        this.setRootTag(root);
        // Leaves only the 0x100 bit set, and every update mask includes it, so the first pass
        // fills every bound view.
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int variableId) {
        // Local field ids 2, 3, 4 and 6 match the ids passed to updateLiveDataRegistration in
        // executeBindings. Each handler only sets its dirty bit, and an unknown id returns false,
        // so no rebind is scheduled.
        switch (localFieldId) {
            case 0:
                return onChangeFirstNameError((InputTextErrorLayoutBinding) observable, variableId);
            case 1:
                return onChangeLastNameError((InputTextErrorLayoutBinding) observable, variableId);
            case 2:
                return onChangeLastName((MutableLiveData<String>) observable, variableId);
            case 3:
                return onChangeBirthDateVisibility((MutableLiveData<Integer>) observable, variableId);
            case 4:
                return onChangeFirstName((MutableLiveData<String>) observable, variableId);
            case 5:
                return onChangeSocialButtons((ShimmerListBinding5) observable, variableId);
            case 6:
                return onChangeSubmitVisibility((MutableLiveData<Integer>) observable, variableId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passed on so the included layouts observe their live data with the same lifecycle as
        // this screen.
        super.setLifecycleOwner(lifecycleOwner);
        this.tvFirstNameError.setLifecycleOwner(lifecycleOwner);
        this.tvLastNameError.setLifecycleOwner(lifecycleOwner);
        this.referralContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(@Nullable LoginViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x80 is part of every update mask in executeBindings, so a new model refreshes all
            // its views and re-registers every live-data observer.
            dirtyFlags |= 0x80L;
        }
        // 7 is the binding variable id of the view model
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes a snapshot and clears the flags under the lock, so bits set by callbacks
            // during this pass are kept for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        PersonalDetailsBinding.TextChangeListener textChangeListener = null;
        Integer birthDateVisibility = null;
        int submitVisibility = 0;
        LoginViewModel viewModel = this.viewModel;

        String lastName = null;
        String firstName = null;
        int birthDateViewVisibility = 0;
        // 0x1dc is the union of the masks below. For example, a last-name change alone sets 0x4;
        // that passes this test and 0x184 but no other mask, so only the last-name text is read
        // and set.
        if ((dirtyFlags & 0x1dcL) != 0) {
            // The listener is rebuilt only when the model changed or everything was invalidated.
            // With no model it stays null, so no text-changed callback is attached below.
            if ((dirtyFlags & 0x180L) != 0 && viewModel != null) {
                if (this.textChangeListener == null) {
                    this.textChangeListener = new PersonalDetailsBinding.TextChangeListener();
                }

                textChangeListener = (this.textChangeListener).withViewModel(viewModel);
            }

            if ((dirtyFlags & 0x184L) != 0) {
                LiveData liveData = null;
                if (viewModel != null) {
                    liveData = viewModel.getTextField7();
                }

                // Registering again under id 2 moves the observer to the current live data, or
                // drops it when that is null, so later changes arrive in onFieldChange case 2.
                updateLiveDataRegistration(2, liveData);
                if (liveData != null) {
                    lastName = (String) liveData.getValue();
                }
            }

            if ((dirtyFlags & 0x188L) != 0) {
                LiveData liveData = null;
                if (viewModel != null) {
                    liveData = viewModel.getCounterField2();
                }

                this.updateLiveDataRegistration(3, liveData);
                if (liveData != null) {
                    birthDateVisibility = ((Integer) liveData.getValue());
                }

                // safeUnbox turns a null Integer into 0, which is View.VISIBLE. For example, if
                // counterField2 holds null, emailCheckboxTick stays visible.
                birthDateViewVisibility = safeUnbox(birthDateVisibility);
            }

            if ((dirtyFlags & 0x190L) != 0) {
                LiveData liveData = null;
                if (viewModel != null) {
                    liveData = viewModel.getTextField5();
                }

                updateLiveDataRegistration(4, liveData);
                if (liveData != null) {
                    firstName = (String) liveData.getValue();
                }
            }

            if ((dirtyFlags & 0x1c0L) != 0) {
                LiveData liveData = null;
                Integer submitVisibilityValue = null;
                if (viewModel != null) {
                    liveData = viewModel.getCounterField1();
                }

                // Id 6 ties this live data to onChangeSubmitVisibility, and its value drives
                // smsCheckboxTick below.
                this.updateLiveDataRegistration(6, liveData);
                if (liveData != null) {
                    submitVisibilityValue = ((Integer) liveData.getValue());
                }

                submitVisibility = safeUnbox(submitVisibilityValue);
            }
        }

        // View updates use the same masks as the reads above, so a view is touched only when its
        // value was just recomputed.
        if ((dirtyFlags & 0x188L) != 0) {
            this.emailCheckboxTick.setVisibility(birthDateViewVisibility);
        }

        if ((dirtyFlags & 0x180L) != 0) {
            // The birth-date field gets no inverse listener, so typing there only reaches
            // onTextChanged. Both name fields also push their text back to the view model.
            TextViewBindingAdapter.setTextWatcher(this.etBirthDateValue, null, textChangeListener, null, null);
            TextViewBindingAdapter.setTextWatcher(this.etFirstNameValue, null, textChangeListener, null, this.firstNameInverseListener);
            TextViewBindingAdapter.setTextWatcher(this.etLastNameValue, null, textChangeListener, null, this.lastNameInverseListener);
        }

        if ((dirtyFlags & 0x190L) != 0) {
            TextViewBindingAdapter.setText(this.etFirstNameValue, firstName);
        }

        if ((dirtyFlags & 0x184L) != 0) {
            TextViewBindingAdapter.setText(this.etLastNameValue, lastName);
        }

        if ((dirtyFlags & 0x1c0L) != 0) {
            this.smsCheckboxTick.setVisibility(submitVisibility);
        }

        // The included bindings run at the end of every pass, whatever bits were set. Bits 0x1,
        // 0x2 and 0x20 update no view in this class and only cause a pass.
        executeBindingsOn(this.tvFirstNameError);
        executeBindingsOn(this.tvLastNameError);
        executeBindingsOn(this.referralContainer);
    }

    @Override
    public boolean hasPendingBindings() {
        // The binding is pending if it still has bits of its own or if any included binding still
        // has work.
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }

        if (this.tvFirstNameError.hasPendingBindings()) {
            return true;
        }
        if (this.tvLastNameError.hasPendingBindings()) {
            return true;
        }
        if (this.referralContainer.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing is enough, because 0x100 alone already selects every
            // update.
            dirtyFlags = 0x100L;
        }

        this.tvFirstNameError.invalidateAll();
        this.tvLastNameError.invalidateAll();
        this.referralContainer.invalidateAll();
        requestRebind();
    }

    // id 0 means every property of the observed object changed
    private boolean onChangeSocialButtons(ShimmerListBinding5 shimmerListLayout, int id) {
        // Only a whole-object change sets bit 0x20; other property ids return false and request no
        // rebind.
        if (id == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFirstNameError(InputTextErrorLayoutBinding inputTextErrorLayoutBinding, int id) {
        // Only id 0 sets bit 0x1, and returning true tells the base class a rebind is needed.
        if (id == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLastNameError(InputTextErrorLayoutBinding inputTextErrorLayoutBinding, int id) {
        // Only id 0 sets bit 0x2 for the last-name error include.
        if (id == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFirstName(MutableLiveData<String> liveData, int id) {
        // A new value in the first-name live data sets 0x10, which makes executeBindings reread it
        // and set etFirstNameValue.
        if (id == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBirthDateVisibility(MutableLiveData<Integer> liveData, int id) {
        // A change sets 0x8, so the next pass reads getCounterField2 again and applies it to
        // emailCheckboxTick.
        if (id == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSubmitVisibility(MutableLiveData<Integer> liveData, int id) {
        // A change sets 0x40, so the next pass reads getCounterField1 again and applies it to
        // smsCheckboxTick.
        if (id == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLastName(MutableLiveData<String> liveData, int id) {
        // A new value in the last-name live data sets 0x4, which makes executeBindings reread it
        // and set etLastNameValue.
        if (id == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
