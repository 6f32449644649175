/*
 * Binds the set-pin screen: three included layouts, an icon and several text views under a
 * ConstraintLayout root. A SetPinViewModel supplies two LiveData integers used directly as
 * visibilities, one for the icon and one for bottomPanel's root, and the same view model is handed
 * to rightPanel and leftPanel. Each source of change sets its own dirty bit. executeBindings
 * clears the bits under the lock, recomputes only the branches whose masks overlap them, then runs
 * all three included bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evnemex.app.R;
import com.evnemex.app.home.presentation.viewmodel.SetPinViewModel;

public class SetPinBinding extends SetPinFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags = -1;

    static {
        // There are twelve slots. The root in slot 0 includes digit_input_fields_one,
        // digit_input_fields_two and input_text_error_layout into slots 2, 3 and 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, new String[]{"digit_input_fields_one", "digit_input_fields_two", "input_text_error_layout"}, new int[]{2, 3, 4}, new int[]{R.layout.digit_input_fields_one, R.layout.digit_input_fields_two, R.layout.input_text_error_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvCancel, 5);
        sViewsWithIds.put(R.id.tvSecureYourAccount, 6);
        sViewsWithIds.put(R.id.tvSetUpPin, 7);
        sViewsWithIds.put(R.id.tvCreatePin, 8);
        sViewsWithIds.put(R.id.tvConfirmPin, 9);
        sViewsWithIds.put(R.id.tvUseFaceId, 10);
        sViewsWithIds.put(R.id.tvSetPin, 11);
    }

    public SetPinBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private SetPinBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are five local field ids: 0 and 2 are the view model's LiveData, and 1, 3 and 4
        // are included bindings, as onFieldChange dispatches them.
        super(bindingComponent, root, 5
                , (FormInputBinding) bindings[3]
                , (FormFieldsBinding) bindings[2]
                , (AppCompatImageView) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[5]
                , (TextView) bindings[9]
                , (InputTextErrorLayoutBinding) bindings[4]
                , (TextView) bindings[8]
                , (TextView) bindings[6]
                , (TextView) bindings[11]
                , (TextView) bindings[7]
                , (TextView) bindings[10]
                );
        // Each included binding is linked to this one, so its rebind requests run through this
        // binding.
        setContainedBinding(rightPanel);
        setContainedBinding(leftPanel);
        this.icon.setTag(null);
        this.container.setTag(null);
        setContainedBinding(bottomPanel);
        setRootTag(root);
        invalidateAll();

    }



    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each local id to its own bit: 0 to 0x1, 1 to 0x2, 2 to 0x4, 3 to 0x8 and 4 to 0x10.
        // A true result makes the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeStateZero((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeFieldOne((InputTextErrorLayoutBinding) object, fieldId);
            case 2 :
                return onChangeStateTwo((MutableLiveData) object, fieldId);
            case 3 :
                return onChangeFieldThree((FormFieldsBinding) object, fieldId);
            case 4 :
                return onChangeFieldFour((FormInputBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFieldFour(FormInputBinding formInput, int fieldId) {
        // Only fieldId 0 marks this binding dirty; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFieldThree(FormFieldsBinding rightPanel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFieldOne(InputTextErrorLayoutBinding leftPanel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStateZero(MutableLiveData<Integer> maxLength, int fieldId) {
        // Local id 0 is the LiveData from getPinErrorVisibility, registered in executeBindings.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStateTwo(MutableLiveData<Integer> wishlistCount, int fieldId) {
        // Local id 2 is the LiveData from getBadgeLiveData.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // All three included bindings share the owner, so their LiveData observers follow the same
        // lifecycle.
        leftPanel.setLifecycleOwner(lifecycleOwner);
        rightPanel.setLifecycleOwner(lifecycleOwner);
        bottomPanel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(@Nullable SetPinViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x20 is in every mask, so a new view model refreshes both visibilities and the
            // panels' view model.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the bits and clears them under the lock, so a change during the pass schedules
            // another pass instead of being dropped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SetPinViewModel viewModel = this.viewModel;
        LiveData viewModelWishlistCount = null;
        Integer viewModelBadgeCountLiveDataGetValue = null;
        int viewModelWishlistCountGetValueViewVISIBLEViewGONE = 0;
        LiveData viewModelBadgeCountLiveData = null;
        Integer viewModelWishlistCountGetValue = null;
        int viewModelBadgeCountLiveDataGetValueViewVISIBLEViewGONE = 0;

        // 0x65 joins 0x61 and 0x64. For example, a badge update alone gives 0x4, which passes 0x65
        // and 0x64 but not 0x61, so only the icon visibility is recomputed.
        if ((dirtyFlags & 0x65L) != 0) {

            if ((dirtyFlags & 0x61L) != 0) {

                // The value from getPinErrorVisibility is held in viewModelWishlistCount and
                // drives bottomPanel's root visibility.
                if (viewModel != null) {
                    // read viewModel.wishlistCount
                    viewModelWishlistCount = viewModel.getPinErrorVisibility();
                }
                // With no view model this registers null, which removes the observer on the
                // previous LiveData.
                updateLiveDataRegistration(0, viewModelWishlistCount);


                if (viewModelWishlistCount != null) {
                    // read viewModel.wishlistCount.getValue()
                    viewModelWishlistCountGetValue = (Integer) viewModelWishlistCount.getValue();
                }

                // A null or missing value unboxes to 0, which is View.VISIBLE.
                viewModelWishlistCountGetValueViewVISIBLEViewGONE = ViewDataBinding.safeUnbox(viewModelWishlistCountGetValue);
            }
            if ((dirtyFlags & 0x64L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.badgeCountLiveData
                        viewModelBadgeCountLiveData = viewModel.getBadgeLiveData();
                    }
                    updateLiveDataRegistration(2, viewModelBadgeCountLiveData);


                    if (viewModelBadgeCountLiveData != null) {
                        // read viewModel.badgeCountLiveData.getValue()
                        viewModelBadgeCountLiveDataGetValue = (Integer) viewModelBadgeCountLiveData.getValue();
                    }

                    // The same rule holds for the badge LiveData: no value gives 0, so the icon
                    // stays visible.
                    viewModelBadgeCountLiveDataGetValueViewVISIBLEViewGONE = ViewDataBinding.safeUnbox(viewModelBadgeCountLiveDataGetValue);
            }

        }
        // The panels get the view model only on a new view model or a full invalidation, not on
        // LiveData changes.
        if ((dirtyFlags & 0x60L) != 0) {

            this.rightPanel.setViewModel(viewModel);
            this.leftPanel.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            this.icon.setVisibility(viewModelBadgeCountLiveDataGetValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.bottomPanel.getRoot().setVisibility(viewModelWishlistCountGetValueViewVISIBLEViewGONE);
        }
        // The included bindings run their own passes after this binding's updates, within this
        // same call.
        ViewDataBinding.executeBindingsOn(leftPanel);
        ViewDataBinding.executeBindingsOn(rightPanel);
        ViewDataBinding.executeBindingsOn(bottomPanel);
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in any included binding also counts as pending.
        if (leftPanel.hasPendingBindings()) {
            return true;
        }
        if (rightPanel.hasPendingBindings()) {
            return true;
        }
        if (bottomPanel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x40 is enough because every mask contains it. The included bindings
                // are invalidated too, so they fully rebind as well.
                dirtyFlags = 0x40L;
        }
        leftPanel.invalidateAll();
        rightPanel.invalidateAll();
        bottomPanel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
