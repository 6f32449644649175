/*
 * Binds a layout of fingerprint and PIN rows that has no binding expressions. The constructor maps
 * eight views, hands them to ProfileBinding7 and marks the binding dirty. executeBindings only
 * clears that flag. A ProfileSettingsViewModel can be stored through setViewModel, but no view
 * reads it and no field is observed, so after the first pass the binding has nothing to update.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnemex.app.R;
import com.evnemex.app.profile.presentation.viewModel.ProfileSettingsViewModel;

@SuppressWarnings("unchecked")
public class DeviceLockBindingImpl extends ProfileBinding7 {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slots 1 to 7 of the array that mapBindings fills come from this table; the constructor reads
    // slot 0 as the root LinearLayoutCompat.
    sViewsWithIds.put(R.id.clFingerPrint, 1);
    sViewsWithIds.put(R.id.tvUseCurrDeLock, 2);
    sViewsWithIds.put(R.id.imgSetDeviceLock, 3);
    sViewsWithIds.put(R.id.clPin, 4);
    sViewsWithIds.put(R.id.tvDigitPin, 5);
    sViewsWithIds.put(R.id.imgSetDigitPin, 6);
    sViewsWithIds.put(R.id.tvPinMsg, 7);
  }

  private long mDirtyFlags = -1L;

  public DeviceLockBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 is the slot count: the root plus the seven ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private DeviceLockBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 declares no observed fields, which matches onFieldChange ignoring every change.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[2]
        );
    this.securityPrivacy.setTag(null);
    setRootTag(root);
    // Leaves a dirty flag set, so hasPendingBindings reports true until the first executeBindings
    // pass clears it.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 2 is the only dirty bit this class sets; any nonzero value makes hasPendingBindings return
      // true.
      mDirtyFlags = 2;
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
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setViewModel(@Nullable ProfileSettingsViewModel ViewModel) {
    // Only stores the model: no dirty bit is set and no rebind is requested, so no view changes.
    this.viewModel = ViewModel;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
