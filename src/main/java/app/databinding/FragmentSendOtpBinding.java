/*
 * Concrete data binding for a mobile-number entry screen. It maps the inflated views into an
 * array, keeps an included error-layout binding, and mirrors four LiveData values from
 * ProfileViewModel onto the EditText and that layout. onFieldChange and setViewModel set bits in
 * dirtyFlags; executeBindings takes and clears those bits, re-reads only the affected LiveData and
 * applies the results. Typed text flows back through mobileNumberListener into the model's mobile
 * number, and through MobileTextWatcher into its onTextChanged.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.evnemex.app.R;
import app.api.model.ProfileData;
import com.evnemex.app.profile.presentation.viewModel.ProfileViewModel;

/**
 * DataBinding holder for send OTP screen.
 */
public class FragmentSendOtpBinding extends EditProfileBinding {

    /**
     * Included layouts for error view.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    static {
        // Sized for the ten binding slots. The include entry places input_text_error_layout inside
        // the view at slot 1 and stores its binding in slot 3.
        includedLayouts = new ViewDataBinding.IncludedLayouts(10);
        includedLayouts.setIncludes(1,
                new String[] {"input_text_error_layout"},
                new int[] {3},
                new int[] {R.layout.input_text_error_layout});
    }

    /**
     * View id to binding index map.
     */
    @Nullable
    private static final SparseIntArray viewIdsMap;
    static {
        // Views known only by id get slots 4 to 9. Slots 0 to 3 hold the two roots, the EditText
        // and the include, and each index here must match a cast in the private constructor.
        viewIdsMap = new SparseIntArray();
        viewIdsMap.put(R.id.tvCancel, 4);
        viewIdsMap.put(R.id.tvChangeMobileNumber, 5);
        viewIdsMap.put(R.id.tvTermsOfServiceInfo, 6);
        viewIdsMap.put(R.id.tvMobileNumber, 7);
        viewIdsMap.put(R.id.shimmerSendOtp, 8);
        viewIdsMap.put(R.id.tvSendOtp, 9);
    }

    /**
     * Root container.
     */
    @NonNull
    private final CoordinatorLayout coordinatorRoot;

    /**
     * Constraint root layout.
     */
    @NonNull
    private final ConstraintLayout constraintRoot;

    /**
     * Text change listener instance.
     */
    private MobileTextWatcher viewModelDirty;

    /**
     * Two-way binding listener.
     */
    private InverseBindingListener mobileNumberListener = new InverseBindingListener() {
        // Runs on every text change of the EditText. The current text is written only when both
        // the view model and its mobile-number MutableLiveData are non-null; otherwise the edit is
        // dropped.
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(edNewMobileNumber);
            ProfileViewModel profileViewModel = viewModel;
            boolean can = (profileViewModel != null ? 1 : 0) != 0;
            if (can) {
                MutableLiveData<String> data = profileViewModel.getMobileNumber();
                boolean hasData = (data == null ? 0 : 1) != 0;
                if (hasData) {
                    // setValue must run on the main thread, where text watchers fire. The write
                    // sets bit 0x2 through onMobileNumberChanged, and the next pass calls setText
                    // with the same string, which the adapter treats as unchanged.
                    data.setValue(value);
                }
            }
        }
    };

    /**
     * Dirty flags used by databinding.
     */
    private long dirtyFlags = -1L;

    /**
     * Routes local field 0 to the icon handler, 1 to the mobile-number handler, 2 to the
     * error-layout handler and 3 to the visibility handler; any other id returns false. Ids 0, 1
     * and 3 must match the updateLiveDataRegistration calls in executeBindings, or a change is
     * cast to the wrong LiveData type.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object observed, int fieldId) {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        return false;
                    }
                    return onVisibilityChanged((MutableLiveData<Integer>) observed, fieldId);
                }
                return onErrorLayoutChanged((InputTextErrorLayoutBinding) observed, fieldId);
            }
            return onMobileNumberChanged((MutableLiveData<String>) observed, fieldId);
        }
        return onIconChanged((MutableLiveData<Drawable>) observed, fieldId);
    }

    /**
     * Each handler reacts only to fieldId 0 and sets one dirty bit: 0x4 here, 0x1 for the icon,
     * 0x8 for visibility and 0x2 for the mobile number. Returning true tells ViewDataBinding a
     * rebind is needed.
     */
    private boolean onErrorLayoutChanged(InputTextErrorLayoutBinding errorLayout, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        // The lock on this guards dirtyFlags against executeBindings, which reads and clears it
        // under the same lock.
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        return true;
    }

    /**
     * Bit 0x1 appears only in masks 0x6B and 0x61, so it reruns just the icon read and
     * setBackground.
     */
    private boolean onIconChanged(MutableLiveData<Drawable> iconData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    /**
     * Bit 0x8 appears only in masks 0x6B and 0x68, so only the visibility read and setVisibility
     * rerun.
     */
    private boolean onVisibilityChanged(MutableLiveData<Integer> visibilityData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        return true;
    }

    /**
     * Bit 0x2 reruns the mobile-number read and setText through mask 0x62.
     */
    private boolean onMobileNumberChanged(MutableLiveData<String> mobileData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        return true;
    }

    /**
     * Passes the owner to the included error binding too, so its LiveData observation follows the
     * same lifecycle as this binding's.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        errorLayoutBinding.setLifecycleOwner(owner);
    }

    /**
     * Bit 0x20 is in masks 0x61, 0x60, 0x62 and 0x68, so replacing the model reruns every
     * model-dependent branch. The rebind is requested after the property notification.
     */
    @Override
    public void setViewModel(@Nullable ProfileViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * Stores the value only. It sets no dirty bit, requests no rebind, and executeBindings does
     * not read profileData.
     */
    @Override
    public void setProfileData(@Nullable ProfileData profileData) {
        this.profileData = profileData;
    }

    /**
     * Bits: 0x1 icon, 0x2 mobile number, 0x4 error layout, 0x8 error visibility, 0x20 view model
     * replaced, 0x40 invalidateAll. Each branch tests its own bit plus 0x20 and 0x40. For example,
     * a mobile-number change leaves flags at 0x2, so only the 0x62 branches run, while 0x40 runs
     * all of them.
     */
    @Override
    protected void executeBindings() {
        long flags;
        // The flags are snapshotted and cleared under the lock, so a change that arrives while the
        // views are updated sets a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }

        // These defaults apply when the model or a LiveData is null: no background, visibility 0,
        // null text and no watcher.
        Drawable iconDrawable = null;
        int visibility = 0;
        String mobileValue = null;
        MobileTextWatcher textWatcher = null;

        ProfileViewModel model = viewModel;
        // 0x6B is the union of the four branch masks below, so all reads are skipped when only bit
        // 0x4 is dirty.
        if ((flags & 0x6BL) != 0) {
            if ((flags & 0x61L) != 0) {
                LiveData<Drawable> iconData = model != null ? model.getUnderlineDrawable() : null;
                // Registers under local field 0, the id onFieldChange() routes to onIconChanged. A null source
                // also goes through this call.
                updateLiveDataRegistration(0, iconData);
                if (iconData != null) {
                    iconDrawable = iconData.getValue();
                }
            }
            if ((flags & 0x60L) != 0) {
                if (model != null) {
                    // A single MobileTextWatcher is created lazily and re-pointed at the current
                    // model on each pass. A null model leaves textWatcher null.
                    if (viewModelDirty == null) {
                        viewModelDirty = new MobileTextWatcher();
                    }
                    textWatcher = viewModelDirty.bind(model);
                }
            }
            if ((flags & 0x62L) != 0) {
                LiveData<String> mobileData = model != null ? model.getMobileNumber() : null;
                // Local field 1 routes to onMobileNumberChanged. Registering again moves the
                // observation to the new model's LiveData when the model changes.
                updateLiveDataRegistration(1, mobileData);
                if (mobileData != null) {
                    mobileValue = mobileData.getValue();
                }
            }

            Integer visValue = null;
            if ((flags & 0x68L) != 0) {
                LiveData<Integer> visibilityData = model != null ? model.getErrorVisibility() : null;
                updateLiveDataRegistration(3, visibilityData);
                if (visibilityData != null) {
                    visValue = visibilityData.getValue();
                }
                // safeUnbox turns a null Integer into 0, which is View.VISIBLE, so a missing model
                // or value shows the error layout.
                visibility = ViewDataBinding.safeUnbox(visValue);
            }
        }

        // Views are touched only after all reads are done, and each view only when its mask
        // matches the snapshot.
        if ((flags & 0x61L) != 0) {
            ViewBindingAdapter.setBackground(edNewMobileNumber, iconDrawable);
        }
        if ((flags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(edNewMobileNumber, mobileValue);
        }
        if ((flags & 0x60L) != 0) {
            // The watcher is passed as the on-change callback and mobileNumberListener as the
            // text-attribute listener; the listener is what carries typed text back to the model.
            TextViewBindingAdapter.setTextWatcher(edNewMobileNumber, null, textWatcher, null, mobileNumberListener);
        }
        if ((flags & 0x68L) != 0) {
            errorLayoutBinding.getRoot().setVisibility(visibility);
        }
        // Runs the included binding's pending work on every pass, whatever bits were set here.
        ViewDataBinding.executeBindingsOn(errorLayoutBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if any bit of this binding is set, or if the included error binding has work
        // waiting.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (errorLayoutBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Assigns 0x40 instead of OR-ing it in. 0x40 is in every branch mask, so the next pass
        // rereads everything. The included binding is invalidated as well.
        synchronized (this) {
            dirtyFlags = 0x40L;
        }
        errorLayoutBinding.invalidateAll();
        requestRebind();
    }

    private FragmentSendOtpBinding(DataBindingComponent component, View rootView, Object[] bindings) {
        // localFieldCount 4 covers ids 0..3 handled in onFieldChange(). Casts must agree with viewIdsMap and
        // the include entry: 0 and 1 are the two roots, 2 the EditText, 3 the error layout
        // binding.
        super(component, rootView, 4,
                (EditText) bindings[2],
                (ShimmerFrameLayout) bindings[8],
                (TextView) bindings[4],
                (TextView) bindings[5],
                (TextView) bindings[7],
                (InputTextErrorLayoutBinding) bindings[3],
                (TextView) bindings[9],
                (TextView) bindings[6]);

        // Clears the layout-time tags from views that now have binding fields.
        edNewMobileNumber.setTag(null);
        coordinatorRoot = (CoordinatorLayout) bindings[0];
        coordinatorRoot.setTag(null);
        constraintRoot = (ConstraintLayout) bindings[1];
        constraintRoot.setTag(null);

        // Marks this binding as the error binding's container, so that binding's rebind requests
        // are routed through this one.
        setContainedBinding(errorLayoutBinding);

        // Tags the root with this binding so DataBindingUtil.getBinding can find it later.
        setRootTag(rootView);
        // Ends with invalidateAll(), so the flags hold 0x40 from here on rather than the initial -1.
        invalidateAll();
    }

    /**
     * mapBindings walks root and fills a ten-slot array from the include table and viewIdsMap. The
     * count 10 matches the IncludedLayouts size.
     */
    public FragmentSendOtpBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 10, includedLayouts, viewIdsMap));
    }

    /**
     * Listener to forward text changes to the view model.
     */
    public static class MobileTextWatcher implements TextViewBindingAdapter.OnTextChanged {
        private ProfileViewModel viewModel;

        /**
         * Stores the model and returns this, or null for a null model.
         */
        public MobileTextWatcher bind(ProfileViewModel model) {
            viewModel = model;
            return model == null ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence sequence, int start, int before, int count) {
            // Forwards each text change to the bound model with its arguments unchanged.
            viewModel.onTextChanged(sequence, start, before, count);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
