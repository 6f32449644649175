/*
 * Data-binding implementation for profile settings switches. It mirrors two Boolean LiveData
 * values from the view model onto the checked state of the location and notification switches.
 * Slot 0 observes getActionButtonEnabled and drives switchNotification. Slot 1 observes
 * getLocationPermissionGranted, held in locals named progressVisible, and drives switchLocation.
 * The dirty bits are 0x1 and 0x2 for those LiveData, 0x4 for a new view model and 0x8 for a full
 * invalidate.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import com.evnemex.app.R;

public class SwitchSettingsBinding extends ProfileSettingsBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Only the hotspot switch is looked up by ID, into slot 3; slots 0 to 2 are views whose tags
    // the constructor clears.
    sViewsWithIds.put(R.id.hotspotSwitch, 3);
  }

  // OnDirty Flag to bind views.
  private long mDirtyFlags = -1L;

  public SwitchSettingsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private SwitchSettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two observed local fields, matching the two LiveData slots that executeBindings registers.
    super(bindingComponent, root, 2
      , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
      , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[3]
      , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[2]
      , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[1]
      );
    this.appPermission.setTag(null);
    this.switchLocation.setTag(null);
    this.switchNotification.setTag(null);
    setRootTag(root);
    // invalidateAll sets only 0x8. Because 0x8 is inside both the 0xd and 0xe masks, the first
    // bind sets both switches.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable com.evnemex.app.profile.presentation.viewModel.ProfileSettingsViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x4 falls in both 0xd and 0xe, so a new view model re-reads both LiveData and resets both
      // switches.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            // The cast relies on executeBindings registering only Boolean LiveData in slots 0 and
            // 1.
            return onChangeViewModelActionButtonEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        case 1 :
            return onChangeViewModelProgressVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelActionButtonEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelActionButtonEnabled, int fieldId) {
    // A change in slot 0 sets 0x1, which only the 0xd mask includes, so only switchNotification is
    // updated.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelProgressVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelProgressVisible, int fieldId) {
    // A change in slot 1 sets 0x2, which only the 0xe mask includes, so only switchLocation is
    // updated.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared under the lock, so a LiveData change that arrives during
      // this pass sets new bits for the next rebind.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelActionButtonEnabled = null;
    java.lang.Boolean viewModelActionButtonEnabled_ = null;
    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelActionButtonEnabled = false;
    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelProgressVisible = null;
    java.lang.Boolean viewModelProgressVisible_ = null;
    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelProgressVisible = false;
    com.evnemex.app.profile.presentation.viewModel.ProfileSettingsViewModel viewModel = mViewModel;

    // 0xf is the union of all four dirty bits.
    if ((dirtyFlags & 0xfL) != 0) {
        if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.actionButtonEnabled
                    viewModelActionButtonEnabled = viewModel.getActionButtonEnabled();
                }
                // Registering on every pass moves the observer to whatever LiveData the current
                // view model returns, or drops it when the view model is null.
                updateLiveDataRegistration(0, viewModelActionButtonEnabled);

                if (viewModelActionButtonEnabled != null) {
                    // read viewModel.actionButtonEnabled.getValue()
                    viewModelActionButtonEnabled_ = viewModelActionButtonEnabled.getValue();
                }
                // safeUnbox maps a null Boolean to false, so a missing view model or an unset
                // value leaves switchNotification unchecked.
                androidxDatabindingViewDataBindingSafeUnboxViewModelActionButtonEnabled = androidx.databinding.ViewDataBinding.safeUnbox(viewModelActionButtonEnabled_);
        }
        // Example: with a view model whose LiveData holds null, safeUnbox yields false and
        // switchLocation is unchecked. With no view model, slot 1 is unregistered and the switch
        // is likewise unchecked.
        if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.progressVisible
                    viewModelProgressVisible = viewModel.getLocationPermissionGranted();
                }
                updateLiveDataRegistration(1, viewModelProgressVisible);

                if (viewModelProgressVisible != null) {
                    // read viewModel.progressVisible.getValue()
                    viewModelProgressVisible_ = viewModelProgressVisible.getValue();
                }
                androidxDatabindingViewDataBindingSafeUnboxViewModelProgressVisible = androidx.databinding.ViewDataBinding.safeUnbox(viewModelProgressVisible_);
        }
    }
    // Each switch is written only when its own mask is dirty, so a change to one LiveData leaves
    // the other switch untouched.
    if ((dirtyFlags & 0xeL) != 0) {
        CompoundButtonBindingAdapter.setChecked(this.switchLocation, androidxDatabindingViewDataBindingSafeUnboxViewModelProgressVisible);
    }
    if ((dirtyFlags & 0xdL) != 0) {
        CompoundButtonBindingAdapter.setChecked(this.switchNotification, androidxDatabindingViewDataBindingSafeUnboxViewModelActionButtonEnabled);
    }
  }

    /**
     * Always returns false, so the view model can be set only through setViewModel and never by
     * variable ID.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
