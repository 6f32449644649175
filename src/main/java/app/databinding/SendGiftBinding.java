/*
 * Binds the gift sender form: two EditTexts wired to an ECardViewModel through text watchers, and
 * two included error layouts whose visibility follows two LiveData integers from that view model.
 * Changes arrive as dirty bits: setViewModel sets 0x20, invalidateAll 0x40, the two LiveData
 * observers 0x1 and 0x2, and the two included bindings 0x4 and 0x8. executeBindings takes and
 * clears the bits under the lock, recomputes only the parts whose mask overlaps them, then runs
 * the included bindings' own passes. A lifecycle owner must be set for the LiveData values to be
 * observed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.api.model.ProfileData;

import com.evnemex.app.R;
import com.evnemex.app.gift.presentation.viewModel.ECardViewModel;

public class SendGiftBinding extends GiftDetailBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags = -1;

    static {
        // There are eighteen slots. The view in slot 1 holds two includes of
        // input_text_error_layout, whose bindings land in slots 4 and 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(1, new String[]{"input_text_error_layout", "input_text_error_layout"}, new int[]{4, 5}, new int[]{R.layout.input_text_error_layout, R.layout.input_text_error_layout});
        // Slots 0 to 5 are not in this table: mapBindings finds 0 to 3 through the layout's
        // binding tags, and 4 and 5 come from the includes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clCardAmountTitle, 6);
        sViewsWithIds.put(R.id.tvTitle, 7);
        sViewsWithIds.put(R.id.tvSelectedDetail, 8);
        sViewsWithIds.put(R.id.tvSenderNameTtl, 9);
        sViewsWithIds.put(R.id.view1, 10);
        sViewsWithIds.put(R.id.tvPhoneTtl, 11);
        sViewsWithIds.put(R.id.view2, 12);
        sViewsWithIds.put(R.id.clMsgTtl, 13);
        sViewsWithIds.put(R.id.imgVwMsgIcon, 14);
        sViewsWithIds.put(R.id.etMessage, 15);
        sViewsWithIds.put(R.id.tvMsgLength, 16);
        sViewsWithIds.put(R.id.imgSndrArrow, 17);
    }

    public SendGiftBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private SendGiftBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 4. Ids 0 and 1 are the two LiveData registrations and ids 2 and
        // 3 the included error bindings, matching the dispatch in onFieldChange.
        super(bindingComponent, root, 4
                , (ConstraintLayout) bindings[6]
                , (ConstraintLayout) bindings[0]
                , (ConstraintLayout) bindings[13]
                , (EditText) bindings[15]
                , (EditText) bindings[2]
                , (EditText) bindings[3]
                , (AppCompatImageView) bindings[14]
                , (ConstraintLayout) bindings[1]
                , (TextView) bindings[16]
                , (InputTextErrorLayoutBinding) bindings[4]
                , (InputTextErrorLayoutBinding) bindings[5]
                , (TextView) bindings[11]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[7]
                , (View) bindings[10]
                , (View) bindings[12]
                , (AppCompatImageView) bindings[17]
                );
        this.clCardSenderDtl.setTag(null);
        this.etSndrName.setTag(null);
        this.etSndrPhone.setTag(null);
        this.clSenderForm.setTag(null);
        // Links each included binding to this one, so their rebind requests run through this
        // binding.
        setContainedBinding(layoutSndrNameError);
        setContainedBinding(layoutSndrPhoneError);
        setRootTag(root);
        invalidateAll();

    }



    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A true result tells the base class a bit was set, and it then requests a rebind. Unknown
        // ids fall through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeStateOne((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeStateTwo((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeFieldTwo((InputTextErrorLayoutBinding) object, fieldId);
            case 3 :
                return onChangeFieldOne((InputTextErrorLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFieldTwo(InputTextErrorLayoutBinding firstCounter, int fieldId) {
        // Only fieldId 0 marks this binding dirty; any other field id of the included binding is
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFieldOne(InputTextErrorLayoutBinding secondCounter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStateOne(MutableLiveData<Integer> cardNumberError, int fieldId) {
        // Called for local id 0, which executeBindings registers to messageMaxLength. Setting bit
        // 0x1 reruns only the 0x61 branch.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStateTwo(MutableLiveData<Integer> expiryMonth, int fieldId) {
        // Local id 1 is senderPhoneMaxLength, and bit 0x2 reruns only the 0x62 branch.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The included bindings get the same owner, so any LiveData they observe follows the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        layoutSndrNameError.setLifecycleOwner(lifecycleOwner);
        layoutSndrPhoneError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setProfile(@Nullable ProfileData Item) {
        // Stores the profile without setting a dirty bit or requesting a rebind; executeBindings
        // never reads it.
        this.profile = Item;
    }
    @Override
    public void setViewModel(@Nullable ECardViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is in every mask of executeBindings, so a new view model recomputes both
            // visibilities and rewires both watchers.
            dirtyFlags |= 0x20L;
        }
        // Notifies observers of this binding with property id 7 before scheduling the pass.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the bits and zeroes them under the lock, so a change that arrives during this pass
        // sets fresh bits and a new rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Reads the field once, so the whole pass uses one view model even if setViewModel runs
        // meanwhile.
        ECardViewModel viewModel = this.viewModel;
        int viewModelSenderPhoneMaxLengthGetValueViewVISIBLEViewGONE = 0;
        SenderNameTextWatcher viewModelAndroidTextTextViewBindingAdaptergetTextAttrChanged = null;
        LiveData viewModelMessageMaxLength = null;
        Integer viewModelSenderPhoneMaxLengthGetValue = null;
        LiveData viewModelSenderPhoneMaxLength = null;
        int viewModelMessageMaxLengthViewVISIBLEViewGone = 0;
        Integer viewModelMessageMaxLengthGetValue = null;
        SenderPhoneTextWatcher viewModelAndroidTextTextViewBindingAdaptergetTextAttrChanged1 = null;

        // 0x63 joins the three masks below. For example, flags of 0x1 from a messageMaxLength
        // change enter here and then take only the 0x61 branch.
        if ((dirtyFlags & 0x63L) != 0) {

            if ((dirtyFlags & 0x61L) != 0) {

                if (viewModel != null) {
                    // read viewModel.messageMaxLength
                    viewModelMessageMaxLength = viewModel.getMessageMaxLength();
                }
                // With no view model this registers null, which drops the observer on the earlier
                // LiveData.
                updateLiveDataRegistration(0, viewModelMessageMaxLength);


                if (viewModelMessageMaxLength != null) {
                    // read viewModel.messageMaxLength.getValue()
                    viewModelMessageMaxLengthGetValue = (Integer) viewModelMessageMaxLength.getValue();
                }

                // safeUnbox turns a missing value into 0, which is View.VISIBLE, so the phone
                // error layout shows until the LiveData holds a value. The value is used directly
                // as a visibility constant.
                viewModelMessageMaxLengthViewVISIBLEViewGone = ViewDataBinding.safeUnbox(viewModelMessageMaxLengthGetValue);
            }
            if ((dirtyFlags & 0x62L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.senderPhoneMaxLength
                        viewModelSenderPhoneMaxLength = viewModel.getSenderPhoneMaxLength();
                    }
                    updateLiveDataRegistration(1, viewModelSenderPhoneMaxLength);


                    if (viewModelSenderPhoneMaxLength != null) {
                        // read viewModel.senderPhoneMaxLength.getValue()
                        viewModelSenderPhoneMaxLengthGetValue = (Integer) viewModelSenderPhoneMaxLength.getValue();
                    }

                    // The same rule holds here: null gives 0, so the name error layout stays
                    // visible while senderPhoneMaxLength has no value.
                    viewModelSenderPhoneMaxLengthGetValueViewVISIBLEViewGONE = ViewDataBinding.safeUnbox(viewModelSenderPhoneMaxLengthGetValue);
            }
            if ((dirtyFlags & 0x60L) != 0) {



                // Each watcher is created once and reused. With no view model both listener
                // variables stay null, so below both fields lose their watchers.
                if (viewModel != null) {
                    // read viewModel::onSenderNameChanged
                    viewModelAndroidTextTextViewBindingAdaptergetTextAttrChanged = (((amountWatcher == null) ? (amountWatcher = new SenderNameTextWatcher()) : amountWatcher)).bindAmountListener(viewModel);
                }
                if (viewModel != null) {
                    // read viewModel::onSenderPhoneChanged
                    viewModelAndroidTextTextViewBindingAdaptergetTextAttrChanged1 = (((messageWatcher == null) ? (messageWatcher = new SenderPhoneTextWatcher()) : messageWatcher)).bindMessageListener(viewModel);
                }
            }
        }

        if ((dirtyFlags & 0x60L) != 0) {

            // Only the on-text-changed hook is passed, so the before and after hooks stay unset. A
            // null listener removes the previous watcher.
            TextViewBindingAdapter.setTextWatcher(this.etSndrName, null, viewModelAndroidTextTextViewBindingAdaptergetTextAttrChanged, null, null);
            TextViewBindingAdapter.setTextWatcher(this.etSndrPhone, null, viewModelAndroidTextTextViewBindingAdaptergetTextAttrChanged1, null, null);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // The name error layout follows senderPhoneMaxLength, computed in the 0x62 branch.
            this.layoutSndrNameError.getRoot().setVisibility(viewModelSenderPhoneMaxLengthGetValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // The phone error layout follows messageMaxLength, computed in the 0x61 branch.
            this.layoutSndrPhoneError.getRoot().setVisibility(viewModelMessageMaxLengthViewVISIBLEViewGone);
        }
        // The included bindings run after this binding's own updates, so their pending work
        // completes in the same pass.
        ViewDataBinding.executeBindingsOn(layoutSndrNameError);
        ViewDataBinding.executeBindingsOn(layoutSndrPhoneError);
    }
    // Listener Stub Implementations
    public static class SenderPhoneTextWatcher implements TextViewBindingAdapter.OnTextChanged{
        private ECardViewModel viewModel;
        /**
         * Returns itself only for a non-null view model; the caller installs whatever comes back.
         */
        public SenderPhoneTextWatcher bindMessageListener(ECardViewModel value) {
            this.viewModel = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onTextChanged(CharSequence p0, int p1, int p2, int p3){
            // viewModel is non-null here, because the watcher is only installed after being bound
            // to a non-null view model.
            viewModel.onSenderPhoneChanged(p0, p1, p2, p3);
        }
    }
    public static class SenderNameTextWatcher implements TextViewBindingAdapter.OnTextChanged{
        private ECardViewModel viewModel;
        public SenderNameTextWatcher bindAmountListener(ECardViewModel value) {
            this.viewModel = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onTextChanged(CharSequence p0, int p1, int p2, int p3){
            viewModel.onSenderNameChanged(p0, p1, p2, p3);
        }
    }
    private SenderNameTextWatcher amountWatcher;
    private SenderPhoneTextWatcher messageWatcher;


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding also counts as pending here.
        if (layoutSndrNameError.hasPendingBindings()) {
            return true;
        }
        if (layoutSndrPhoneError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x40 is in every mask, so a full recompute covers all
                // earlier bits.
                dirtyFlags = 0x40L;
        }
        layoutSndrNameError.invalidateAll();
        layoutSndrPhoneError.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
