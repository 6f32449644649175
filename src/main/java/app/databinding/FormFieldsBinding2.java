/*
 * Two-way binds four EditTexts to four MutableLiveData<String> fields of a SetPinViewModel.
 * setViewModel and LiveData changes set bits in dirtyFlags and request a rebind; executeBindings
 * then snapshots and clears those bits, re-registers the affected LiveData and pushes their values
 * into the matching fields. In the other direction, each field's inverse listener writes its text
 * back into the LiveData, and one shared ViewModelTextWatcher forwards every text change to the
 * view model's onTextChanged. The pairs are inputFirst with descriptionState, inputSecond with
 * titleState, inputThird with addressState and inputFourth with addressCity.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

public class FormFieldsBinding2 extends FormFieldsBinding {

    /**
     * Both tables stay null, as the static block shows, so mapBindings works with no
     * included-layout data and no id-to-slot table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Created the first time executeBindings binds a non-null view model, then reused and
     * re-pointed at each later view model.
     */
    private ViewModelTextWatcher listener;
    /**
     * Inverse listener for inputFirst: it copies the field's text into descriptionState. When the
     * view model or that LiveData is null, the text is dropped.
     */
    private InverseBindingListener etFirstListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.descriptionState
            String callbackArg_0 = TextViewBindingAdapter.getTextString(inputFirst);
            // Reads the view model at change time, not at creation, so the listener follows later
            // setViewModel calls.
            com.evnemex.app.home.presentation.viewmodel.SetPinViewModel viewModel = FormFieldsBinding2.this.viewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<String> viewModelDescriptionState = viewModel.getDescriptionState();
                if (viewModelDescriptionState != null) {
                    // setValue must run on the main thread. It notifies this binding through slot
                    // 3, so the write comes back as bit 0x8 and a rebind of inputFirst.
                    viewModelDescriptionState.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same pattern for inputSecond, writing into titleState, which is observed in slot 2.
     */
    private InverseBindingListener etSecondListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.titleState
            String callbackArg_0 = TextViewBindingAdapter.getTextString(inputSecond);
            com.evnemex.app.home.presentation.viewmodel.SetPinViewModel viewModel = FormFieldsBinding2.this.viewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<String> viewModelTitleState = viewModel.getTitleState();
                if (viewModelTitleState != null) {
                    viewModelTitleState.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same pattern for inputThird, writing into addressState, which is observed in slot 1.
     */
    private InverseBindingListener etThirdListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.addressState
            String callbackArg_0 = TextViewBindingAdapter.getTextString(inputThird);
            com.evnemex.app.home.presentation.viewmodel.SetPinViewModel viewModel = FormFieldsBinding2.this.viewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<String> viewModelAddressState = viewModel.getAddressState();
                if (viewModelAddressState != null) {
                    viewModelAddressState.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same pattern for inputFourth, writing into addressCity, which is observed in slot 0.
     */
    private InverseBindingListener etFourthListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.addressCity
            String callbackArg_0 = TextViewBindingAdapter.getTextString(inputFourth);
            com.evnemex.app.home.presentation.viewmodel.SetPinViewModel viewModel = FormFieldsBinding2.this.viewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<String> viewModelAddressCity = viewModel.getAddressCity();
                if (viewModelAddressCity != null) {
                    viewModelAddressCity.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Starts as all ones, so hasPendingBindings() reports pending work before invalidateAll() runs; invalidateAll() then narrows it to
     * 0x20.
     */
    private  long dirtyFlags = -1L;
    // views

    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * mapBindings collects the layout's views into a five-slot array: slot 0 holds the root and
     * slots 1 to 4 hold the edit texts. The private constructor then unpacks them.
     */
    public FormFieldsBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FormFieldsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the local field count, one observer slot for each LiveData registered in
        // executeBindings (ids 0 to 3). The slots are not in field order: inputFirst comes from
        // slot 4, inputSecond from 1, inputThird from 3 and inputFourth from 2.
        super(bindingComponent, root, 4
            , (EditText) bindings[4]
            , (EditText) bindings[1]
            , (EditText) bindings[3]
            , (EditText) bindings[2]
            );
        // Clears the lookup tags on the mapped views; setRootTag below then tags the root with
        // this binding.
        this.inputFirst.setTag(null);
        this.inputSecond.setTag(null);
        this.inputThird.setTag(null);
        this.inputFourth.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // invalidateAll() comes last, after every field and tag is set up.
        invalidateAll();
    }

    /**
     * Returns true while any dirty bit is set, including the all-ones start value, and reads under
     * the same lock the writers use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets only bit 0x20, but every mask in executeBindings (0x31, 0x32, 0x34, 0x38, 0x30)
     * includes it, so the next pass refreshes all four texts and all four watchers. Assigning
     * rather than OR-ing drops other pending bits, which that full pass covers anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Routes a LiveData change by local field id, which matches the slot given to
     * updateLiveDataRegistration: 0 is addressCity, 1 addressState, 2 titleState and 3
     * descriptionState. Any other id reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFieldZero((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeFieldOne((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeFieldTwo((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeFieldThree((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Treats fieldId 0 as a change of the whole value: it marks bit 0x1 and returns true so the
     * superclass schedules a rebind. Other field ids are ignored.
     */
    private boolean onChangeFieldZero(androidx.lifecycle.MutableLiveData<String> ViewModelAddressCity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x2 for addressState on a whole-value change.
     */
    private boolean onChangeFieldOne(androidx.lifecycle.MutableLiveData<String> ViewModelAddressState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x4 for titleState on a whole-value change.
     */
    private boolean onChangeFieldTwo(androidx.lifecycle.MutableLiveData<String> ViewModelTitleState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x8 for descriptionState on a whole-value change.
     */
    private boolean onChangeFieldThree(androidx.lifecycle.MutableLiveData<String> ViewModelDescriptionState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Stores the view model before flagging it, so the next executeBindings reads the new one,
     * then announces property id 7 and requests a rebind.
     */
    @Override
    public void setViewModel(@Nullable com.evnemex.app.home.presentation.viewmodel.SetPinViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in every mask of executeBindings, so a new view model re-registers all
            // four LiveData and replaces all watchers.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, then binds outside it. A change that arrives
        // mid-pass sets fresh bits and gets its own rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.evnemex.app.home.presentation.viewmodel.SetPinViewModel viewModel = this.viewModel;
        String viewModelAddressCityGet = null;
        String viewModelAddressStateGet = null;
        ViewModelTextWatcher viewModelReference = null;
        String viewModelTitleStateGet = null;
        String viewModelDescriptionStateGet = null;

        // 0x3f covers all six flags. Each read below stays null when its bit is clear, but each
        // write further down checks the same mask, so an unread null is never written into a
        // field.
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x31 means addressCity, the view model or a full invalidate changed. Example: only
            // addressCity changed, so dirty is 0x1; 0x1 & 0x31 is non-zero, so inputFourth is
            // refreshed, while 0x1 & 0x30 is zero, so the watchers are left alone.
            if ((dirtyFlags & 0x31L) != 0) {
                LiveData<String> viewModelAddressCity = null;
                if (viewModel != null) {
                    viewModelAddressCity = viewModel.getAddressCity();
                }
                // Re-pointing slot 0 on each pass keeps it observing the current view model's
                // LiveData, or null when there is no view model.
                updateLiveDataRegistration(0, viewModelAddressCity);
                if (viewModelAddressCity != null) {
                    viewModelAddressCityGet = viewModelAddressCity.getValue();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                LiveData<String> viewModelAddressState = null;
                if (viewModel != null) {
                    viewModelAddressState = viewModel.getAddressState();
                }
                updateLiveDataRegistration(1, viewModelAddressState);
                if (viewModelAddressState != null) {
                    viewModelAddressStateGet = viewModelAddressState.getValue();
                }
            }
            // With a null view model, viewModelReference stays null, so the watchers set below
            // carry no onTextChanged callback.
            if ((dirtyFlags & 0x30L) != 0 && viewModel != null) {
                if (listener == null) {
                    listener = new ViewModelTextWatcher();
                }
                // Re-points the one shared watcher, so all four fields forward to the current view
                // model.
                viewModelReference = listener.bindViewModel(viewModel);
            }
            if ((dirtyFlags & 0x34L) != 0) {
                LiveData<String> viewModelTitleState = null;
                if (viewModel != null) {
                    viewModelTitleState = viewModel.getTitleState();
                }
                updateLiveDataRegistration(2, viewModelTitleState);
                if (viewModelTitleState != null) {
                    viewModelTitleStateGet = viewModelTitleState.getValue();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                LiveData<String> viewModelDescriptionState = null;
                if (viewModel != null) {
                    viewModelDescriptionState = viewModel.getDescriptionState();
                }
                updateLiveDataRegistration(3, viewModelDescriptionState);
                if (viewModelDescriptionState != null) {
                    viewModelDescriptionStateGet = viewModelDescriptionState.getValue();
                }
            }
        }
        // Each write uses the mask of its read above, so a field changes only when its own
        // LiveData, the view model or a full invalidate was flagged.
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(inputFirst, viewModelDescriptionStateGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Only view model changes and full invalidates replace the watchers. Each one pairs
            // the shared onTextChanged callback with that field's inverse listener, which carries
            // text back into the LiveData.
            TextViewBindingAdapter.setTextWatcher(inputFirst, null, viewModelReference, null, etFirstListener);
            TextViewBindingAdapter.setTextWatcher(inputSecond, null, viewModelReference, null, etSecondListener);
            TextViewBindingAdapter.setTextWatcher(inputThird, null, viewModelReference, null, etThirdListener);
            TextViewBindingAdapter.setTextWatcher(inputFourth, null, viewModelReference, null, etFourthListener);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(inputSecond, viewModelTitleStateGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(inputThird, viewModelAddressStateGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(inputFourth, viewModelAddressCityGet);
        }
    }

    // Listener Stub Implementations

    public static class ViewModelTextWatcher implements TextViewBindingAdapter.OnTextChanged {
        /**
         * Holds the view model that text changes are forwarded to; each bindViewModel call
         * replaces it.
         */
        private com.evnemex.app.home.presentation.viewmodel.SetPinViewModel viewModel;

        /**
         * Returns this for a non-null view model and null otherwise; executeBindings hands the
         * result to the text adapters as the callback.
         */
        public ViewModelTextWatcher bindViewModel(com.evnemex.app.home.presentation.viewmodel.SetPinViewModel value) {
            this.viewModel = value;
            return (value == null) ? null : this;
        }

        /**
         * Forwards all four values unchanged. The watcher is handed to views only after
         * bindViewModel has received a non-null view model.
         */
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            this.viewModel.onTextChanged(s, start, before, count);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.addressCity
        flag 1 (0x2L): viewModel.addressState
        flag 2 (0x4L): viewModel.titleState
        flag 3 (0x8L): viewModel.descriptionState
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
