/*
 * Binds an address-entry screen to an AddressViewModel through Android data binding: eight
 * LiveData values from the view model fill seven text fields and set one included layout's
 * visibility, and six inverse listeners copy edits back into six of those LiveData. Each observed
 * object owns a local slot from 0 to 11 and a bit in mDirtyFlags. LiveData changes arrive through
 * onFieldChange and a new view model through setProfileViewModel; both set bits and request a
 * rebind. executeBindings then takes and clears the bits under the object lock, re-registers
 * observers and pushes values to the views. It then runs the four included bindings, which also
 * share this binding's lifecycle owner, invalidation and pending check.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.maps.MapView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.evnemex.app.R;
import com.evnemex.app.core.CustomScrollView;
import com.evnemex.app.profile.presentation.viewModel.AddressViewModel;

/**
 * Fields such as etHouseNo, btnOther, the included bindings and profileViewModel are inherited
 * from ProfileEditBinding; this class adds the listeners, the dirty bits and the code that moves
 * values between them.
 */
public class AddressDetailsBinding extends ProfileEditBinding {

    /**
     * Index 1 (mboundView1) holds three included layouts at binding slots 12–14, and index 8
     * (otherAddressCard) holds one at slot 15.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding expression to their slots in the 39-entry bindings
     * array, so mapBindings can hand those views to the superclass constructor; slots 11 and 16–38
     * come from here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Root of the layout, taken from binding slot 0; its tag is cleared in the constructor.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Taken from binding slot 1, the parent into which the layouts at slots 12–14 are included.
     */
    @NonNull
    private final ConstraintLayout mboundView1;
    /**
     * Created on the first pass that finds a view model and reused afterwards; each such pass
     * rebinds it to the current view model before it is handed to the text watchers.
     */
    private TextChangeListener mTextChangeListener;
    /**
     * Copies etHouseNo text back into getPincodeText, the same LiveData that fills etHouseNo in
     * slot 11. The edit is dropped when there is no view model or the LiveData is null.
     */
    private InverseBindingListener addressTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textAddress = TextViewBindingAdapter.getTextString(etHouseNo);
            AddressViewModel profileViewModel = AddressDetailsBinding.this.profileViewModel;
            if ((profileViewModel != null) ? true : false) {
                MutableLiveData<String> pincodeText = profileViewModel.getPincodeText();
                if ((pincodeText != null ? true : false)) {
                    // LiveData.setValue must run on the main thread, where text watchers fire. The
                    // new value is observed on slot 11, so it sets bit 0x800 and rebinds
                    // etHouseNo; TextViewBindingAdapter.setText then skips text equal to what the
                    // field already shows, which keeps the edit from echoing back.
                    pincodeText.setValue(textAddress);
                }
            }
        }
    };
    /**
     * Copies etLandmark text back into getMobileNumberText, which is read in slot 2.
     */
    private InverseBindingListener detailAddressListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textAddress = TextViewBindingAdapter.getTextString(etLandmark);
            AddressViewModel profileViewModel = AddressDetailsBinding.this.profileViewModel;
            if ((profileViewModel != null) ? true : false) {
                MutableLiveData<String> houseNoText = profileViewModel.getMobileNumberText();
                if ((houseNoText != null ? true : false)) {
                    houseNoText.setValue(textAddress);
                }
            }
        }
    };
    /**
     * Copies etReceiverName text back into getCityText, which is read in slot 4.
     */
    private InverseBindingListener houseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textAddress = TextViewBindingAdapter.getTextString(etReceiverName);
            AddressViewModel profileViewModel = AddressDetailsBinding.this.profileViewModel;
            if ((profileViewModel != null) ? true : false) {
                MutableLiveData<String> cityText = profileViewModel.getCityText();
                if ((cityText != null ? true : false)) {
                    cityText.setValue(textAddress);
                }
            }
        }
    };
    /**
     * Copies etReceiverNameElse text back into getHouseNoText, which is read in slot 0.
     */
    private InverseBindingListener receiverNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textAddress = TextViewBindingAdapter.getTextString(etReceiverNameElse);
            AddressViewModel profileViewModel = AddressDetailsBinding.this.profileViewModel;
            if ((profileViewModel != null) ? true : false) {
                MutableLiveData<String> helperAddressText = profileViewModel.getHouseNoText();
                if ((helperAddressText != null ? true : false)) {
                    helperAddressText.setValue(textAddress);
                }
            }
        }
    };
    /**
     * Copies etReceiverPhoneNo text back into getStateText, which is read in slot 8.
     */
    private InverseBindingListener receiverPhoneListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textAddress = TextViewBindingAdapter.getTextString(etReceiverPhoneNo);
            AddressViewModel profileViewModel = AddressDetailsBinding.this.profileViewModel;
            if ((profileViewModel != null) ? true : false) {
                MutableLiveData<String> helperAddressText = profileViewModel.getStateText();
                if ((helperAddressText != null ? true : false)) {
                    helperAddressText.setValue(textAddress);
                }
            }
        }
    };
    /**
     * Copies etReceiverPhoneNoElse text back into getPinCodeText, which is read in slot 7.
     */
    private InverseBindingListener otherNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textOther = TextViewBindingAdapter.getTextString(etReceiverPhoneNoElse);
            AddressViewModel profileViewModel = AddressDetailsBinding.this.profileViewModel;
            if ((profileViewModel != null) ? true : false) {
                MutableLiveData<String> cityText = profileViewModel.getPinCodeText();
                if ((cityText != null ? true : false)) {
                    cityText.setValue(textOther);
                }
            }
        }
    };
    /**
     * Pending work as bits. 0x1, 0x4, 0x10, 0x20, 0x80, 0x100, 0x200 and 0x800 follow LiveData
     * slots 0, 2, 4, 5, 7, 8, 9 and 11. 0x2, 0x8, 0x40 and 0x400 follow included bindings in slots
     * 1, 3, 6 and 10. 0x1000 means a new view model and 0x2000 means refresh everything. Every
     * read and write holds synchronized (this), so a bit set while a pass clears the field is not
     * lost.
     */
    private long mDirtyFlags;

    static {
        // 39 is the size of the bindings array, slots 0–38, and must match the count passed to
        // mapBindings in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(39);
        // The first argument is the binding slot of the parent view; the arrays give each
        // include's layout name, its binding slot and its layout resource, in matching order.
        AddressDetailsBinding.sIncludes.setIncludes(1, new String[]{"address_searchbar", "location_marker_tool_tip", "current_gps_button"}, new int[]{12, 13, 14}, new int[]{R.layout.address_searchbar, R.layout.location_marker_tool_tip, R.layout.current_gps_button});
        AddressDetailsBinding.sIncludes.setIncludes(8, new String[]{"other_address_details"}, new int[]{15}, new int[]{R.layout.other_address_details});
        sViewsWithIds = new SparseIntArray();
        // This slot 11 is an index into the bindings array, unrelated to local field slot 11 in
        // onFieldChange; the constructor wraps that view in a SearchToolbarBinding when it exists.
        AddressDetailsBinding.sViewsWithIds.put(R.id.toolbar, 11);
        AddressDetailsBinding.sViewsWithIds.put(R.id.scrollView, 16);
        AddressDetailsBinding.sViewsWithIds.put(R.id.mapView, 17);
        AddressDetailsBinding.sViewsWithIds.put(R.id.marker, 18);
        AddressDetailsBinding.sViewsWithIds.put(R.id.location, 19);
        AddressDetailsBinding.sViewsWithIds.put(R.id.address, 20);
        AddressDetailsBinding.sViewsWithIds.put(R.id.detailAddress, 21);
        AddressDetailsBinding.sViewsWithIds.put(R.id.house, 22);
        AddressDetailsBinding.sViewsWithIds.put(R.id.optionalAddress, 23);
        AddressDetailsBinding.sViewsWithIds.put(R.id.reachDirection, 24);
        AddressDetailsBinding.sViewsWithIds.put(R.id.saveAddress, 25);
        AddressDetailsBinding.sViewsWithIds.put(R.id.homeBtn, 26);
        AddressDetailsBinding.sViewsWithIds.put(R.id.workBtn, 27);
        AddressDetailsBinding.sViewsWithIds.put(R.id.guest_user_layout, 28);
        AddressDetailsBinding.sViewsWithIds.put(R.id.receiver_phone_no, 29);
        AddressDetailsBinding.sViewsWithIds.put(R.id.tvChooseFromContactBtnLGCRD, 30);
        AddressDetailsBinding.sViewsWithIds.put(R.id.receiver_name, 31);
        AddressDetailsBinding.sViewsWithIds.put(R.id.ordering_switch, 32);
        AddressDetailsBinding.sViewsWithIds.put(R.id.home_order_for_else_layout, 33);
        AddressDetailsBinding.sViewsWithIds.put(R.id.receiver_name_else, 34);
        AddressDetailsBinding.sViewsWithIds.put(R.id.tvChooseFromContactBtnElse, 35);
        AddressDetailsBinding.sViewsWithIds.put(R.id.receiver_phone_no_else, 36);
        AddressDetailsBinding.sViewsWithIds.put(R.id.confirmBtn, 37);
        AddressDetailsBinding.sViewsWithIds.put(R.id.shimmerConfirmAddressBtn, 38);
    }

    public AddressDetailsBinding(@Nullable final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        // mapBindings walks the view tree once and returns 39 entries, holding views by slot and,
        // at include slots, their child bindings.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 39, AddressDetailsBinding.sIncludes, AddressDetailsBinding.sViewsWithIds));
    }

    private AddressDetailsBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] bindings) {
        // Twelve is the number of local observable slots, matching cases 0–11 of onFieldChange.
        // The array indices here depend on the static tables, so a layout change means updating
        // both together.
        super(dataBindingComponent, view, 12, (TextView) bindings[20], (IconTextBindingBase) bindings[14], (TextView) bindings[37], (TextView) bindings[21], (EditText) bindings[2], (EditText) bindings[3], (EditText) bindings[4], (EditText) bindings[7], (EditText) bindings[9], (EditText) bindings[6], (EditText) bindings[10], (ProfileBinding3) bindings[12], (ConstraintLayout) bindings[28], (TextView) bindings[26], (ConstraintLayout) bindings[33], (TextView) bindings[22], (TextView) bindings[19], (TextPairBinding2) bindings[13], (MapView) bindings[17], (ImageView) bindings[18], (TextView) bindings[23], (SwitchMaterial) bindings[32], (LinearLayout) bindings[8], (ProfileFormBinding) bindings[15], (TextView) bindings[5], (TextView) bindings[24], (TextView) bindings[31], (TextView) bindings[34], (TextView) bindings[29], (TextView) bindings[36], (TextView) bindings[25], (CustomScrollView) bindings[16], (ShimmerFrameLayout) bindings[38], bindings[11] != null ? SearchToolbarBinding.bind((View) bindings[11]) : null, (TextView) bindings[35], (TextView) bindings[30], (TextView) bindings[27]);
        // All bits start set; invalidateAll at the end replaces them with 0x2000, which every
        // check in executeBindings also accepts.
        this.mDirtyFlags = -1L;
        // Marks the included binding as contained, so its rebind requests go through this binding
        // instead of being scheduled on their own.
        this.setContainedBinding(this.currentLocationLayout);
        // Clearing the tag that mapBindings used to find each expression view leaves the view with
        // no binding marker once it is mapped.
        this.etHouseNo.setTag((Object) null);
        this.etOptionalAddress.setTag((Object) null);
        this.etLandmark.setTag((Object) null);
        this.etReceiverName.setTag((Object) null);
        this.etReceiverNameElse.setTag((Object) null);
        this.etReceiverPhoneNo.setTag((Object) null);
        this.etReceiverPhoneNoElse.setTag((Object) null);
        this.setContainedBinding(this.searchLayout);
        this.setContainedBinding(this.mapHolder);
        (this.mboundView0 = (ConstraintLayout) bindings[0]).setTag((Object) null);
        (this.mboundView1 = (ConstraintLayout) bindings[1]).setTag((Object) null);
        this.otherAddressCard.setTag((Object) null);
        this.setContainedBinding(this.otherAddressDetailsLayout);
        this.btnOther.setTag((Object) null);
        // Stores this binding on the root view so it can be looked up from that view later.
        this.setRootTag(view);
        // Queues the first full pass; nothing is written to the views until it runs.
        this.invalidateAll();
    }

    /**
     * Included bindings report a change with field id 0. The bit set here lies outside the 0x3BB5
     * mask in executeBindings, as do 0x2, 0x40 and 0x400 in the handlers for slots 1, 10 and 6.
     * Returning true therefore only schedules a pass that reruns the included bindings.
     */
    private boolean onChangeIcon(final IconTextBindingBase icon, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 1 holds an included binding; its bit 0x2 causes no field update, as explained in
     * onChangeIcon.
     */
    private boolean onChangeLoader(final ProfileBinding3 loader, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 10 holds an included binding; bit 0x400 is handled as in onChangeIcon.
     */
    private boolean onChangeMapState(final TextPairBinding2 mapState, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x400L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 6 holds an included binding; bit 0x40 is handled as in onChangeIcon.
     */
    private boolean onChangeSearchResult(final ProfileFormBinding searchResult, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 2 is registered to getMobileNumberText, so bit 0x4 refreshes etLandmark on the next
     * pass.
     */
    private boolean onChangeAddressText(final MutableLiveData<String> addressText, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 11 is registered to getPincodeText; bit 0x800 refreshes etHouseNo.
     */
    private boolean onChangeLiveText(final MutableLiveData<String> mutableLiveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x800L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 5 is registered to getConfirmButtonVisibility; bit 0x20 reapplies the visibility of
     * mapHolder's root.
     */
    private boolean onChangeCounter(final MutableLiveData<Integer> mutableLiveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 9 is registered to getNameText; bit 0x200 refreshes etOptionalAddress.
     */
    private boolean onChangeLabel(final MutableLiveData<String> mutableLiveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x200L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 4 is registered to getCityText; bit 0x10 refreshes etReceiverName.
     */
    private boolean onChangeTitle(final MutableLiveData<String> mutableLiveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 0 is registered to getHouseNoText; bit 0x1 refreshes etReceiverNameElse.
     */
    private boolean onChangeHint(final MutableLiveData<String> mutableLiveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 8 is registered to getStateText; bit 0x100 refreshes etReceiverPhoneNo.
     */
    private boolean onChangeSubtitle(final MutableLiveData<String> mutableLiveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x100L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 7 is registered to getPinCodeText; bit 0x80 refreshes etReceiverPhoneNoElse.
     */
    private boolean onChangeError(final MutableLiveData<String> mutableLiveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by local slot to the handler that owns that slot's bit, and a true result makes
     * the base class request a rebind. Slots above 11 return false. Each handler accepts only
     * field id 0, the whole-object change id, so any other id is ignored without a rebind.
     */
    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        switch (n) {
            default: {
                return false;
            }
            case 11: {
                return this.onChangeLiveText((MutableLiveData<String>) o, n2);
            }
            case 10: {
                return this.onChangeMapState((TextPairBinding2) o, n2);
            }
            case 9: {
                return this.onChangeLabel((MutableLiveData<String>) o, n2);
            }
            case 8: {
                return this.onChangeSubtitle((MutableLiveData<String>) o, n2);
            }
            case 7: {
                return this.onChangeError((MutableLiveData<String>) o, n2);
            }
            case 6: {
                return this.onChangeSearchResult((ProfileFormBinding) o, n2);
            }
            case 5: {
                return this.onChangeCounter((MutableLiveData<Integer>) o, n2);
            }
            case 4: {
                return this.onChangeTitle((MutableLiveData<String>) o, n2);
            }
            case 3: {
                return this.onChangeIcon((IconTextBindingBase) o, n2);
            }
            case 2: {
                return this.onChangeAddressText((MutableLiveData<String>) o, n2);
            }
            case 1: {
                return this.onChangeLoader((ProfileBinding3) o, n2);
            }
            case 0: {
                return this.onChangeHint((MutableLiveData<String>) o, n2);
            }
        }
    }

    /**
     * LiveData observers need a lifecycle owner; passing it on to the four included bindings lets
     * their LiveData follow the same lifecycle as this binding's.
     */
    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.searchLayout.setLifecycleOwner(lifecycleOwner);
        this.mapHolder.setLifecycleOwner(lifecycleOwner);
        this.currentLocationLayout.setLifecycleOwner(lifecycleOwner);
        this.otherAddressDetailsLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * The field is set before bit 0x1000 is raised, so the next pass reads the new model. That bit
     * appears in every mask of executeBindings, so the pass re-fetches all eight LiveData, moves
     * observer registrations to the new model's objects, and rebinds the watchers and the included
     * bindings' view models.
     */
    @Override
    public void setProfileViewModel(@Nullable final AddressViewModel profileViewModel) {
        this.profileViewModel = profileViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1000L;
        }
        this.notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * Each block reruns only when its own bit, 0x1000 or 0x2000 is set. Example: a change to
     * getStateText sets 0x100, so the pass reads stateText, skips the other blocks, sets only
     * etReceiverPhoneNo, and still runs the included bindings.
     */
    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        // Copying and clearing under the lock means a change that arrives while views are being
        // set raises fresh bits and leads to another pass.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final AddressViewModel profileViewModel = this.profileViewModel;
        // 0x3BB5 gathers every bit this method acts on and leaves out the included-binding bits
        // 0x2, 0x8, 0x40 and 0x400.
        final long n = mDirtyFlags & 0x3BB5L;
        String pincodeText = null;
        TextChangeListener value = null;
        String mobileNumberText = null;
        String textValue = null;
        String pinCodeText = null;
        String stateText = null;
        String cityText = null;
        String text = null;
        int h = 0;
        if (n != 0L) {
            if ((mDirtyFlags & 0x3001L) != 0x0L) {
                MutableLiveData<String> houseNoText;
                if (profileViewModel != null) {
                    houseNoText = profileViewModel.getHouseNoText();
                } else {
                    houseNoText = null;
                }
                // Registering slot 0 to the current LiveData moves the observer off any earlier
                // object. With no view model it registers null, so the slot stops observing and
                // the field receives null text.
                this.updateLiveDataRegistration(0, (LiveData) houseNoText);
                if (houseNoText != null) {
                    textValue = houseNoText.getValue();
                }
            }
            // One listener serves all watched fields. It is bound only when a view model exists,
            // so with none, value stays null and the watchers below get no onTextChanged callback.
            if ((mDirtyFlags & 0x3000L) != 0x0L && profileViewModel != null) {
                TextChangeListener mTextChangeListener;
                if ((mTextChangeListener = this.mTextChangeListener) == null) {
                    mTextChangeListener = new TextChangeListener();
                    this.mTextChangeListener = mTextChangeListener;
                }
                value = mTextChangeListener.bind(profileViewModel);
            }
            if ((mDirtyFlags & 0x3004L) != 0x0L) {
                MutableLiveData<String> mobileNumberText2;
                if (profileViewModel != null) {
                    mobileNumberText2 = profileViewModel.getMobileNumberText();
                } else {
                    mobileNumberText2 = null;
                }
                this.updateLiveDataRegistration(2, (LiveData) mobileNumberText2);
                if (mobileNumberText2 != null) {
                    mobileNumberText = mobileNumberText2.getValue();
                }
            }
            if ((mDirtyFlags & 0x3010L) != 0x0L) {
                MutableLiveData<String> cityText2;
                if (profileViewModel != null) {
                    cityText2 = profileViewModel.getCityText();
                } else {
                    cityText2 = null;
                }
                this.updateLiveDataRegistration(4, (LiveData) cityText2);
                if (cityText2 != null) {
                    cityText = cityText2.getValue();
                }
            }
            if ((mDirtyFlags & 0x3020L) != 0x0L) {
                MutableLiveData<Integer> confirmButtonVisibility;
                if (profileViewModel != null) {
                    confirmButtonVisibility = profileViewModel.getConfirmButtonVisibility();
                } else {
                    confirmButtonVisibility = null;
                }
                this.updateLiveDataRegistration(5, (LiveData) confirmButtonVisibility);
                // safeUnbox turns a missing value into 0, which is View.VISIBLE; a stored 8
                // (View.GONE) would hide the root of mapHolder.
                h = ViewDataBinding.safeUnbox(confirmButtonVisibility != null ? confirmButtonVisibility.getValue() : null);
            }
            if ((mDirtyFlags & 0x3080L) != 0x0L) {
                MutableLiveData<String> pinCodeText2;
                if (profileViewModel != null) {
                    pinCodeText2 = profileViewModel.getPinCodeText();
                } else {
                    pinCodeText2 = null;
                }
                this.updateLiveDataRegistration(7, (LiveData) pinCodeText2);
                if (pinCodeText2 != null) {
                    text = pinCodeText2.getValue();
                }
            }
            if ((mDirtyFlags & 0x3100L) != 0x0L) {
                MutableLiveData<String> stateText2;
                if (profileViewModel != null) {
                    stateText2 = profileViewModel.getStateText();
                } else {
                    stateText2 = null;
                }
                this.updateLiveDataRegistration(8, (LiveData) stateText2);
                if (stateText2 != null) {
                    stateText = stateText2.getValue();
                }
            }
            if ((mDirtyFlags & 0x3200L) != 0x0L) {
                MutableLiveData<String> nameText2;
                if (profileViewModel != null) {
                    nameText2 = profileViewModel.getNameText();
                } else {
                    nameText2 = null;
                }
                this.updateLiveDataRegistration(9, (LiveData) nameText2);
                if (nameText2 != null) {
                    // Despite its local name, this holds getNameText, which fills etOptionalAddress.
                    pinCodeText = nameText2.getValue();
                }
            }
            if ((mDirtyFlags & 0x3800L) != 0x0L) {
                MutableLiveData<String> pincodeText2;
                if (profileViewModel != null) {
                    pincodeText2 = profileViewModel.getPincodeText();
                } else {
                    pincodeText2 = null;
                }
                this.updateLiveDataRegistration(11, (LiveData) pincodeText2);
                if (pincodeText2 != null) {
                    pincodeText = pincodeText2.getValue();
                }
            }
        } else {
            // Reached only when no bit in the mask is set, in which case none of the blocks below
            // run either.
            h = 0;
            value = null;
        }
        // TextViewBindingAdapter.setText leaves the field untouched when its text already matches,
        // so rebinding an unchanged value neither moves the cursor nor refires watchers.
        if ((mDirtyFlags & 0x3800L) != 0x0L) {
            TextViewBindingAdapter.setText(this.etHouseNo, pincodeText);
        }
        // Runs on a new view model or a full invalidation. Each watched field gets the shared
        // onTextChanged listener and, where one exists, its inverse listener, which runs after the
        // text changes.
        if ((mDirtyFlags & 0x3000L) != 0x0L) {
            TextViewBindingAdapter.setTextWatcher(this.etHouseNo, null, value, null, this.addressTextListener);
            // etOptionalAddress and btnOther have no inverse listener, so edits in them are not
            // written back.
            TextViewBindingAdapter.setTextWatcher(this.etOptionalAddress, null, value, null, null);
            TextViewBindingAdapter.setTextWatcher(this.etLandmark, null, value, null, this.detailAddressListener);
            TextViewBindingAdapter.setTextWatcher(this.etReceiverName, null, value, null, this.houseListener);
            TextViewBindingAdapter.setTextWatcher(this.etReceiverNameElse, null, value, null, this.receiverNameListener);
            TextViewBindingAdapter.setTextWatcher(this.etReceiverPhoneNo, null, value, null, this.receiverPhoneListener);
            TextViewBindingAdapter.setTextWatcher(this.etReceiverPhoneNoElse, null, value, null, this.otherNameListener);
            // Both included bindings receive the same view model, null included, so they follow
            // each replacement of it.
            this.searchLayout.setViewModel(profileViewModel);
            this.otherAddressDetailsLayout.setViewModel(profileViewModel);
            TextViewBindingAdapter.setTextWatcher(this.btnOther, null, value, null, null);
        }
        if ((mDirtyFlags & 0x3200L) != 0x0L) {
            TextViewBindingAdapter.setText(this.etOptionalAddress, pinCodeText);
        }
        if ((mDirtyFlags & 0x3004L) != 0x0L) {
            TextViewBindingAdapter.setText(this.etLandmark, mobileNumberText);
        }
        if ((mDirtyFlags & 0x3010L) != 0x0L) {
            TextViewBindingAdapter.setText(this.etReceiverName, cityText);
        }
        if ((mDirtyFlags & 0x3001L) != 0x0L) {
            TextViewBindingAdapter.setText(this.etReceiverNameElse, textValue);
        }
        if ((mDirtyFlags & 0x3100L) != 0x0L) {
            TextViewBindingAdapter.setText(this.etReceiverPhoneNo, stateText);
        }
        if ((mDirtyFlags & 0x3080L) != 0x0L) {
            TextViewBindingAdapter.setText(this.etReceiverPhoneNoElse, text);
        }
        if ((mDirtyFlags & 0x3020L) != 0x0L) {
            this.mapHolder.getRoot().setVisibility(h);
        }
        // The included bindings run last, after they have been handed the current view model.
        ViewDataBinding.executeBindingsOn(this.searchLayout);
        ViewDataBinding.executeBindingsOn(this.mapHolder);
        ViewDataBinding.executeBindingsOn(this.currentLocationLayout);
        ViewDataBinding.executeBindingsOn(this.otherAddressDetailsLayout);
    }

    /**
     * Reports pending work when any dirty bit is set here or in any of the four included bindings;
     * the lock covers only the read of this binding's own flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.searchLayout.hasPendingBindings()) {
            return true;
        }
        if (this.mapHolder.hasPendingBindings()) {
            return true;
        }
        if (this.currentLocationLayout.hasPendingBindings()) {
            return true;
        }
        if (this.otherAddressDetailsLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Assigns 0x2000 instead of OR-ing it, since that bit alone makes every block in
     * executeBindings run; the included bindings are invalidated too, so the next pass refreshes
     * them as well.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8192L;
        }
        this.searchLayout.invalidateAll();
        this.mapHolder.invalidateAll();
        this.currentLocationLayout.invalidateAll();
        this.otherAddressDetailsLayout.invalidateAll();
        this.requestRebind();
    }

    /**
     * Forwards each onTextChanged callback from the watched fields, with its start, before and
     * count values, to the view model's onAddressTextChanged.
     */
    public static class TextChangeListener implements TextViewBindingAdapter.OnTextChanged
    {
        private AddressViewModel viewModel;

        /**
         * Returns this when the model is non-null and null otherwise, so with no model, callers
         * attach no callback.
         */
        public TextChangeListener bind(final AddressViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
            // Uses the model from the latest bind call, which is the one set on the pass that
            // attached this listener.
            this.viewModel.onAddressTextChanged(charSequence, n, n2, n3);
        }
    }

    /**
     * The view model is set only through setProfileViewModel; a false result tells callers that
     * the variable id is not known here.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
