/*
 * Binds the gift recipient form to an ECardViewModel in both directions. executeBindings reads the
 * view model's LiveData fields and registers an observer for each under a local field id. It
 * writes the recipient name, phone and email into three EditTexts, and a visibility into each of
 * three included error layouts. Edits flow back through text watchers, which first call the view
 * model's change callbacks and then the inverse listeners that store the edited text in the
 * matching MutableLiveData. A long bit mask records which sources changed, so each pass only
 * touches the views whose sources did.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.evnemex.app.gift.presentation.viewModel.ECardViewModel;

public class GiftFormBinding2 extends GiftFormBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final android.util.SparseIntArray VIEW_ID_MAP;
    static {
        // Twenty slots cover the root, the mapped views and the three includes. The includes sit
        // in slots 5, 6 and 7 inside the layout at slot 1, and all three are inflated from the
        // same error layout.
        INCLUDES = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        INCLUDES.setIncludes(1, new String[]{"input_text_error_layout", "input_text_error_layout", "input_text_error_layout"}, new int[]{5, 6, 7}, new int[]{com.evnemex.app.R.layout.input_text_error_layout, com.evnemex.app.R.layout.input_text_error_layout, com.evnemex.app.R.layout.input_text_error_layout});
        VIEW_ID_MAP = new android.util.SparseIntArray();
        // Views that have an id but no expression get slots 8 to 19, so mapBindings can hand them
        // to the base constructor.
        VIEW_ID_MAP.put(com.evnemex.app.R.id.clCardAmountTitle, 8);
        VIEW_ID_MAP.put(com.evnemex.app.R.id.tvTitle, 9);
        VIEW_ID_MAP.put(com.evnemex.app.R.id.tvSelectedDetail, 10);
        VIEW_ID_MAP.put(com.evnemex.app.R.id.clNameTtl, 11);
        VIEW_ID_MAP.put(com.evnemex.app.R.id.tvChooseFromContactBtnLGCRD, 12);
        VIEW_ID_MAP.put(com.evnemex.app.R.id.viewName, 13);
        VIEW_ID_MAP.put(com.evnemex.app.R.id.tvEmailTtl, 14);
        VIEW_ID_MAP.put(com.evnemex.app.R.id.viewEmail, 15);
        VIEW_ID_MAP.put(com.evnemex.app.R.id.tvPhoneTtl, 16);
        VIEW_ID_MAP.put(com.evnemex.app.R.id.viewPhone, 17);
        VIEW_ID_MAP.put(com.evnemex.app.R.id.tvMsg, 18);
        VIEW_ID_MAP.put(com.evnemex.app.R.id.imgRcptArrow, 19);
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener firstInverseListener = new androidx.databinding.InverseBindingListener() {
        // Runs after each text change in etRcptEmail and copies the current text into
        // viewModel.recipientEmail. It does nothing while the view model or that LiveData is null,
        // so text typed before setViewModel is not stored.
        @Override
        public void onChange() {
            // Inverse of viewModel.recipientEmail.getValue()
            //         is viewModel.recipientEmail.q((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etRcptEmail);
            // localize variables for thread safety
            // viewModel
            com.evnemex.app.gift.presentation.viewModel.ECardViewModel viewModel = GiftFormBinding2.this.viewModel;
            // viewModel.recipientEmail
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelRecipientEmail = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.recipientEmail != null
            boolean viewModelRecipientEmailJavaLangObjectNull_ = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelRecipientEmail = viewModel.getRecipientEmail();

                viewModelRecipientEmailJavaLangObjectNull_ = (viewModelRecipientEmail) != (null);
                if (viewModelRecipientEmailJavaLangObjectNull_) {




                    // setValue notifies the observer this binding registered under field id 4.
                    // That sets bit 0x10 and schedules a rebind, in which
                    // TextViewBindingAdapter.setText finds the same text and leaves the field and
                    // cursor alone, so the round trip stops there.
                    viewModelRecipientEmail.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Follows the same flow as the email listener, for etRcptName and viewModel.recipientName,
     * which is observed under field id 2 (bit 0x4).
     */
    private androidx.databinding.InverseBindingListener secondInverseListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.recipientName.getValue()
            //         is viewModel.recipientName.q((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etRcptName);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.evnemex.app.gift.presentation.viewModel.ECardViewModel viewModel = GiftFormBinding2.this.viewModel;
            // viewModel.recipientName
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelRecipientName = null;
            // viewModel.recipientName != null
            boolean viewModelRecipientNameJavaLangObjectNull_ = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelRecipientName = viewModel.getRecipientName();

                viewModelRecipientNameJavaLangObjectNull_ = (viewModelRecipientName) != (null);
                if (viewModelRecipientNameJavaLangObjectNull_) {




                    viewModelRecipientName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Follows the same flow, for etRcptPhone and viewModel.recipientPhone, which is observed under
     * field id 3 (bit 0x8).
     */
    private androidx.databinding.InverseBindingListener thirdInverseListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.recipientPhone.getValue()
            //         is viewModel.recipientPhone.q((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etRcptPhone);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.recipientPhone
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelRecipientPhone = null;
            // viewModel.recipientPhone != null
            boolean viewModelRecipientPhoneJavaLangObjectNull_ = false;
            // viewModel
            com.evnemex.app.gift.presentation.viewModel.ECardViewModel viewModel = GiftFormBinding2.this.viewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelRecipientPhone = viewModel.getRecipientPhone();

                viewModelRecipientPhoneJavaLangObjectNull_ = (viewModelRecipientPhone) != (null);
                if (viewModelRecipientPhoneJavaLangObjectNull_) {



                    viewModelRecipientPhone.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // Custom Listeners
    private GiftFormBinding2.PhoneWatcher phoneWatcher;
    /**
     * These watchers are created lazily in executeBindings and then reused. Each pass only points
     * them at the current view model.
     */
    private GiftFormBinding2.NameWatcher nameWatcher;
    private GiftFormBinding2.EmailWatcher emailWatcher;
    /**
     * Bit map of pending work. Bits 0x2, 0x4, 0x8, 0x10, 0x40 and 0x100 follow LiveData sources,
     * 0x1, 0x20 and 0x80 follow the three included bindings, 0x200 marks a new view model and
     * 0x400 a full refresh. The all-ones start value is replaced when the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public GiftFormBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty matches the slot count given to INCLUDES. mapBindings fills every slot index used
        // below, or leaves it null.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 20, INCLUDES, VIEW_ID_MAP));
    }
    private GiftFormBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Nine is the local field count. It sizes the observer table for field ids 0 to 8, the ids
        // that onFieldChange switches on.
        super(bindingComponent, root, 9
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (InputTextErrorLayoutBinding) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (InputTextErrorLayoutBinding) bindings[5]
            , (InputTextErrorLayoutBinding) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            );
        // Clears the layout tags that mapBindings used to find these bound views, now that the
        // views are held in fields.
        this.formLayout.setTag(null);
        this.etRcptEmail.setTag(null);
        this.etRcptName.setTag(null);
        this.etRcptPhone.setTag(null);
        this.clCardRcptDtl.setTag(null);
        // Marks each include as contained by this binding, so a rebind that an include requests is
        // routed through this parent.
        setContainedBinding(layoutRcptEmailError);
        setContainedBinding(layoutRcptNameError);
        setContainedBinding(layoutRcptPhoneError);
        setRootTag(root);
        // Schedules the first full pass. Nothing reaches the views until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed. 0x400 is part of every mask that executeBindings
                // tests, so this bit alone forces every block and any earlier bits add nothing.
                mDirtyFlags = 0x400L;
        }
        // The includes keep separate flags, so each is invalidated explicitly. The
        // executeBindingsOn calls at the end of executeBindings then flush them.
        layoutRcptNameError.invalidateAll();
        layoutRcptEmailError.invalidateAll();
        layoutRcptPhoneError.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pass is still due while any include has pending work, even when this binding's own
        // mask is clear.
        if (layoutRcptNameError.hasPendingBindings()) {
            return true;
        }
        if (layoutRcptEmailError.hasPendingBindings()) {
            return true;
        }
        if (layoutRcptPhoneError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the id the source was registered under. executeBindings registers
        // LiveData under ids 1, 2, 3, 4, 6 and 8. Each handler sets one dirty bit and returns
        // true, and the base class then schedules a rebind. Returning false means the change is
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((InputTextErrorLayoutBinding) object, fieldId);
            case 1 :
                // Field id 1 carries the LiveData that executeBindings registers from
                // getSenderNameMaxLength. Its bit, 0x2, drives the 0x602 block.
                return onChangeAmount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                // Ids 2, 3 and 4 carry recipientName, recipientPhone and recipientEmail, and they
                // set bits 0x4, 0x8 and 0x10 in that order.
                return onChangeName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangePhone((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeDetail((InputTextErrorLayoutBinding) object, fieldId);
            case 6 :
                // Field id 6 carries getRecipientPhoneMaxLength. Its bit, 0x40, drives the 0x640
                // block.
                return onChangeTotal((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeFlag((InputTextErrorLayoutBinding) object, fieldId);
            case 8 :
                // Field id 8 carries getRecipientEmailMaxLength. Its bit, 0x100, drives the 0x700
                // block.
                return onChangeCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(InputTextErrorLayoutBinding TitleInput, int fieldId) {
        // Only fieldId 0, the id that stands for a change to the whole object, sets bit 0x1. Any
        // other property id returns false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeDetail(InputTextErrorLayoutBinding DetailInput, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeFlag(InputTextErrorLayoutBinding FlagInput, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeTotal(androidx.lifecycle.MutableLiveData<java.lang.Integer> Total, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> Count, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeAmount(androidx.lifecycle.MutableLiveData<java.lang.Integer> Amount, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeEmail(androidx.lifecycle.MutableLiveData<java.lang.String> Email, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeName(androidx.lifecycle.MutableLiveData<java.lang.String> Name, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangePhone(androidx.lifecycle.MutableLiveData<java.lang.String> Phone, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each include holds its own LiveData observers, so each needs the same lifecycle owner.
        // Without an owner, no LiveData registration receives updates.
        super.setLifecycleOwner(lifecycleOwner);
        this.layoutRcptNameError.setLifecycleOwner(lifecycleOwner);
        this.layoutRcptEmailError.setLifecycleOwner(lifecycleOwner);
        this.layoutRcptPhoneError.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public void setViewModel(@Nullable com.evnemex.app.gift.presentation.viewModel.ECardViewModel ViewModel) {
        // The model is stored before the dirty bit is set, so the pass that the bit triggers
        // already sees the new model.
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x200 is part of every LiveData mask, so a new model causes all its fields to be
            // read again and their observers to be registered again.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock. A change that arrives during the
            // pass then sets fresh bits and causes another pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass uses one view model even if setViewModel runs in the
        // meantime.
        ECardViewModel eCardViewModel = viewModel;
        int senderIncludeVisibility = 0;
        int recipientIncludeVisibility;
        java.lang.String recipientNameGetValue;
        java.lang.String recipientPhoneGetValue;
        java.lang.String recipientEmailGetValue;
        GiftFormBinding2.PhoneWatcher viewModelPhoneWatcher;
        GiftFormBinding2.NameWatcher viewModelNameWatcher;
        GiftFormBinding2.EmailWatcher viewModelEmailWatcher;
        int giftCardIncludeVisibility;

        // 0x75e is the union of every source bit and the two view-model bits. When none of them is
        // set, as when only an include changed, this whole block is skipped and the defaults below
        // are used.
        if ((dirtyFlags & 0x75eL) != 0) {
            if ((dirtyFlags & 0x602L) != 0) {
                // read viewModel.senderNameMaxLength, holds the visibility of the recipient include
                LiveData<?> senderNameMaxLength = eCardViewModel != null ? eCardViewModel.getSenderNameMaxLength() : null;
                // Registering again under id 1 replaces any observer left from an earlier
                // LiveData, and passing null removes it. A model that has been replaced therefore
                // stays unobserved.
                updateLiveDataRegistration(1, senderNameMaxLength);
                // safeUnbox turns a null value, or a missing LiveData, into 0. That is
                // View.VISIBLE, so the include shows until a value arrives.
                recipientIncludeVisibility = ViewDataBinding.safeUnbox(senderNameMaxLength != null ? (Integer) senderNameMaxLength.getValue() : null);
            } else {
                recipientIncludeVisibility = 0;
            }
            // Worked case: when only recipientName changes, the flags are 0x4. 0x75e & 0x4 is
            // non-zero and 0x604 matches here, while every other mask misses, so only etRcptName
            // is rewritten below.
            if ((dirtyFlags & 0x604L) != 0) {
                // read viewModel.recipientName
                LiveData<?> recipientName = eCardViewModel != null ? eCardViewModel.getRecipientName() : null;
                updateLiveDataRegistration(2, recipientName);
                recipientNameGetValue = recipientName != null ? (String) recipientName.getValue() : null;
            } else {
                recipientNameGetValue = null;
            }
            if ((dirtyFlags & 0x608L) != 0) {
                // read viewModel.recipientPhone
                LiveData<?> recipientPhone = eCardViewModel != null ? eCardViewModel.getRecipientPhone() : null;
                updateLiveDataRegistration(3, recipientPhone);
                recipientPhoneGetValue = recipientPhone != null ? (String) recipientPhone.getValue() : null;
            } else {
                recipientPhoneGetValue = null;
            }
            if ((dirtyFlags & 0x610L) != 0) {
                // read viewModel.recipientEmail
                LiveData<?> recipientEmail = eCardViewModel != null ? eCardViewModel.getRecipientEmail() : null;
                updateLiveDataRegistration(4, recipientEmail);
                recipientEmailGetValue = recipientEmail != null ? (String) recipientEmail.getValue() : null;
            } else {
                recipientEmailGetValue = null;
            }
            // With no view model, all three watchers stay null. No view-model callback is then
            // attached, while the inverse listeners still are and do nothing.
            if ((dirtyFlags & 0x600L) != 0 && eCardViewModel != null) {
                // text watchers forwarding to the view model, reused between bindings
                if (phoneWatcher == null) {
                    phoneWatcher = new GiftFormBinding2.PhoneWatcher();
                }
                // setValue returns the watcher itself here because the model is non-null. For a
                // null model it would return null.
                viewModelPhoneWatcher = phoneWatcher.setValue(eCardViewModel);
                if (nameWatcher == null) {
                    nameWatcher = new GiftFormBinding2.NameWatcher();
                }
                viewModelNameWatcher = nameWatcher.setValue(eCardViewModel);
                if (emailWatcher == null) {
                    emailWatcher = new GiftFormBinding2.EmailWatcher();
                }
                viewModelEmailWatcher = emailWatcher.setValue(eCardViewModel);
            } else {
                viewModelEmailWatcher = null;
                viewModelPhoneWatcher = null;
                viewModelNameWatcher = null;
            }
            if ((dirtyFlags & 0x640L) != 0) {
                // read viewModel.recipientPhoneMaxLength, holds the visibility of the gift card include
                LiveData<?> recipientPhoneMaxLength = eCardViewModel != null ? eCardViewModel.getRecipientPhoneMaxLength() : null;
                updateLiveDataRegistration(6, recipientPhoneMaxLength);
                giftCardIncludeVisibility = ViewDataBinding.safeUnbox(recipientPhoneMaxLength != null ? (Integer) recipientPhoneMaxLength.getValue() : null);
            } else {
                giftCardIncludeVisibility = 0;
            }
            // Unlike the other results, senderIncludeVisibility keeps its initial 0 when this mask
            // misses.
            if ((dirtyFlags & 0x700L) != 0) {
                // read viewModel.recipientEmailMaxLength, holds the visibility of the sender include
                LiveData<?> recipientEmailMaxLength = eCardViewModel != null ? eCardViewModel.getRecipientEmailMaxLength() : null;
                updateLiveDataRegistration(8, recipientEmailMaxLength);
                senderIncludeVisibility = ViewDataBinding.safeUnbox(recipientEmailMaxLength != null ? (Integer) recipientEmailMaxLength.getValue() : null);
            }
        } else {
            senderIncludeVisibility = 0;
            recipientIncludeVisibility = 0;
            giftCardIncludeVisibility = 0;
            viewModelEmailWatcher = null;
            recipientNameGetValue = null;
            recipientEmailGetValue = null;
            viewModelPhoneWatcher = null;
            recipientPhoneGetValue = null;
            viewModelNameWatcher = null;
        }
        // batch finished
        if ((dirtyFlags & 0x610L) != 0) {
            // Only reached for bits 0x10, 0x200 or 0x400. A null value here means the LiveData or
            // the model is null, and the field is cleared.
            TextViewBindingAdapter.setText(this.etRcptEmail, recipientEmailGetValue);
        }
        if ((dirtyFlags & 0x600L) != 0) {
            // setTextWatcher replaces the watcher it installed on the previous pass. On each
            // change the installed watcher calls the view-model callback first and then the
            // inverse listener, so the model's handler runs before the LiveData is updated.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etRcptEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, viewModelEmailWatcher, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, firstInverseListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etRcptName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, viewModelNameWatcher, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, secondInverseListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etRcptPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, viewModelPhoneWatcher, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, thirdInverseListener);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            TextViewBindingAdapter.setText(this.etRcptName, recipientNameGetValue);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            TextViewBindingAdapter.setText(this.etRcptPhone, recipientPhoneGetValue);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            // Only bits 0x40, 0x200 or 0x400 reach here. The integer is passed to setVisibility as
            // read from the LiveData.
            this.layoutRcptEmailError.getRoot().setVisibility(giftCardIncludeVisibility);
        }
        if ((dirtyFlags & 0x700L) != 0) {
            this.layoutRcptNameError.getRoot().setVisibility(senderIncludeVisibility);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            this.layoutRcptPhoneError.getRoot().setVisibility(recipientIncludeVisibility);
        }
        // Each include's pending work runs in the same pass, after this binding's own writes. An
        // include that has nothing pending does nothing.
        executeBindingsOn(layoutRcptNameError);
        executeBindingsOn(layoutRcptEmailError);
        executeBindingsOn(layoutRcptPhoneError);
    }
    // Listener Stub Implementations
    public static class NameWatcher implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private com.evnemex.app.gift.presentation.viewModel.ECardViewModel value;
        /**
         * Points the stub at a model and returns the stub, or returns null for a null model so
         * that no callback is installed. onTextChanged dereferences value, so the stub may only be
         * attached after a non-null setValue.
         */
        public NameWatcher setValue(com.evnemex.app.gift.presentation.viewModel.ECardViewModel viewModel) {
            this.value = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence s, int start, int before, int count)
        { 
            // The arguments are those of TextWatcher.onTextChanged: count new characters starting
            // at start replaced before old ones.
            this.value.onRecipientNameChanged(s, start, before, count);
        }
    }
    public static class PhoneWatcher implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private com.evnemex.app.gift.presentation.viewModel.ECardViewModel value;
        /**
         * Follows the same contract as NameWatcher.setValue and forwards changes to
         * onRecipientPhoneChanged.
         */
        public PhoneWatcher setValue(com.evnemex.app.gift.presentation.viewModel.ECardViewModel viewModel) {
            this.value = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence s, int start, int before, int count)
        { 
            this.value.onRecipientPhoneChanged( s,  start,  before,  count);
        }
    }
    public static class EmailWatcher implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private com.evnemex.app.gift.presentation.viewModel.ECardViewModel value;
        /**
         * Follows the same contract as NameWatcher.setValue and forwards changes to
         * onRecipientEmailChanged.
         */
        public EmailWatcher setValue(com.evnemex.app.gift.presentation.viewModel.ECardViewModel viewModel) {
            this.value = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence s, int start, int before, int count)
        { 
            this.value.onRecipientEmailChanged( s,  start,  before,  count);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
