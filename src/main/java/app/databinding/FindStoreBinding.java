/*
 * Binds the store finder screen (a MapView, a toolbar, a card and four included layouts) to a
 * StoreViewModel. setViewModel and invalidateAll set dirty bits 0x40 and 0x80, and changes to the
 * two visibility LiveData, observed as local field ids 1 and 2, set 0x2 and 0x4. executeBindings
 * takes and clears the bits under the lock and rereads only the LiveData whose bits are dirty. It
 * applies the content visibility to the map, the current-location include and the nearby-stores
 * include, and the error visibility to the error include, then runs the pending bindings of every
 * include. hasPendingBindings, invalidateAll and setLifecycleOwner each pass on to the four
 * includes as well.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.maps.MapView;
import com.evnemex.app.R;
import com.evnemex.app.store.presentation.viewModel.StoreViewModel;

public class FindStoreBinding extends StoreDetailBinding3 {

  @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable private static final SparseIntArray sViewsWithIds;

  static {
    // Sized to the nine binding slots; the four includes sit directly in the root (slot 0) and
    // come back from mapBindings as binding objects in slots 4 to 7.
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    sIncludes.setIncludes(
        0,
        new String[] {"searchbar", "current_gps_button", "store_nearby_layout", "common_error_layout"},
        new int[] {4, 5, 6, 7},
        new int[] {R.layout.searchbar, R.layout.current_gps_button, R.layout.store_nearby_layout, R.layout.common_error_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.findStoreToolbar, 2);
    sViewsWithIds.put(R.id.baristaInclude, 3);
    sViewsWithIds.put(R.id.imgFilter, 8);
  }

  @NonNull private final ConstraintLayout mboundView0;
  private long mDirtyFlags = -1L;

  public FindStoreBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private FindStoreBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

    // The 6 reserves local field ids 0 to 5, matching the cases in onFieldChange. Slots 2 and 3
    // are plain views, so they are wrapped with bind here, while the include slots already hold
    // bindings.
    super(bindingComponent, root, 6
      , bindings[3] != null ? BaristaCardBinding.bind((View) bindings[3]) : null
      , (IconTextBindingBase) bindings[5]
      , (BaseLocationErrorBinding) bindings[7]
      , (StoreSearchBinding) bindings[4]
      , bindings[2] != null ? SearchToolbarBinding.bind((View) bindings[2]) : null
      , (AppCompatImageView) bindings[8]
      , (MapView) bindings[1]
      , (StoreShimmerBinding) bindings[6]
      );
    // Marks each include as contained in this binding, so its rebinds run inside this binding's
    // pass.
    this.setContainedBinding(this.currentLocationInclude);
    this.setContainedBinding(this.commonErrorInclude);
    this.setContainedBinding(this.findStoreSearchBar);
    // views
    this.mapView.setTag(null);
    mboundView0 = ((ConstraintLayout) bindings[0]);
    this.mboundView0.setTag(null);
    this.setContainedBinding(this.nearbyStoresInclude);
    this.setRootTag(root);
    // runs data bindings
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and cleared under the lock, so a LiveData change that arrives during
    // the pass sets fresh bits and schedules another pass instead of being lost.
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    StoreViewModel viewModel = this.mViewModel;
    // 0 is View.VISIBLE, and safeUnbox turns a null LiveData or a null value into 0, so a missing
    // view model leaves every bound view visible.
    int viewModelListVisibilityLiveDataViewGO = 0;
    int viewModelEmptyVisibilityLiveDataViewG = 0;

    // 0xc6 is the union of 0xc2 and 0xc4. When only include bits are dirty, no LiveData is read.
    if ((dirtyFlags & 0xc6L) != 0L) {
        if ((dirtyFlags & 0xc2L) != 0L) {
            MutableLiveData<Integer> viewModelListVisibilityLiveData =
                viewModel != null ? viewModel.getContentVisibility() : null;
            // Replaces whatever LiveData slot 1 observed before, and a null LiveData unregisters
            // it. Later values arrive through onFieldChange case 1 as bit 0x2.
            updateLiveDataRegistration(1, viewModelListVisibilityLiveData);
            viewModelListVisibilityLiveDataViewGO = ViewDataBinding.safeUnbox(
                viewModelListVisibilityLiveData != null ? viewModelListVisibilityLiveData.getValue() : null);
        }

        if ((dirtyFlags & 0xc4L) != 0L) {
            MutableLiveData<Integer> viewModelEmptyVisibilityLiveData =
                viewModel != null ? viewModel.getErrorVisibility() : null;
            updateLiveDataRegistration(2, viewModelEmptyVisibilityLiveData);
            viewModelEmptyVisibilityLiveDataViewG = ViewDataBinding.safeUnbox(
                viewModelEmptyVisibilityLiveData != null ? viewModelEmptyVisibilityLiveData.getValue() : null);
        }
    }
    // batch finished
    if ((dirtyFlags & 0xc2L) != 0L) {
      // Example: after setViewModel the flags hold 0x40, and 0x40 & 0xc2 is nonzero, so all three
      // views get the content visibility.
      this.currentLocationInclude.getRoot().setVisibility(viewModelListVisibilityLiveDataViewGO);
      this.mapView.setVisibility(viewModelListVisibilityLiveDataViewGO);
      this.nearbyStoresInclude.getRoot().setVisibility(viewModelListVisibilityLiveDataViewGO);
    }
    if ((dirtyFlags & 0xc4L) != 0L) {
      this.commonErrorInclude.getRoot().setVisibility(viewModelEmptyVisibilityLiveDataViewG);
    }
    // 0xc0 holds only the new-model and full-invalidation bits, so a visibility change alone does
    // not pass the model to the nearby-stores include again.
    if ((dirtyFlags & 0xc0L) != 0L) {
      this.nearbyStoresInclude.setStoreViewModel(viewModel);
    }
    // Runs on every pass; each include checks its own dirty bits.
    ViewDataBinding.executeBindingsOn(this.findStoreSearchBar);
    ViewDataBinding.executeBindingsOn(this.currentLocationInclude);
    ViewDataBinding.executeBindingsOn(this.nearbyStoresInclude);
    ViewDataBinding.executeBindingsOn(this.commonErrorInclude);
  }

  @Override
  public boolean hasPendingBindings() {
    // Returns true on the first pending source it finds, checking its own bits before the four
    // includes.
    synchronized (this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (findStoreSearchBar.hasPendingBindings()) {
        return true;
    }
    if (currentLocationInclude.hasPendingBindings()) {
        return true;
    }
    if (nearbyStoresInclude.hasPendingBindings()) {
        return true;
    }
    if (commonErrorInclude.hasPendingBindings()) {
        return true;
    }
      return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // Assigns rather than ORs. 0x80 is in every mask in executeBindings, so a full
        // invalidation reruns every block.
        mDirtyFlags = 0x80L;
    }

    findStoreSearchBar.invalidateAll();
    currentLocationInclude.invalidateAll();
    nearbyStoresInclude.invalidateAll();
    commonErrorInclude.invalidateAll();
    requestRebind();
  }

  // Invalidate flag tracking
  private boolean onChangeViewModelEmptyVisibilityLiveData(MutableLiveData<Integer> count, int fieldId) {
    // Only fieldId 0 marks the bit and asks for a rebind; any other id returns false. The other
    // handlers below follow the same rule.
    if (fieldId == 0) {
    synchronized(this) {
            mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelListVisibilityLiveData(MutableLiveData<Integer> count, int fieldId) {
    if (fieldId == 0) {
    synchronized(this) {
            mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeCommonError(StoreShimmerBinding CommonError, int fieldId) {
    if (fieldId == 0) {
    synchronized(this) {
            mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeIconText(IconTextBindingBase iconText, int fieldId) {
    if (fieldId == 0) {
    synchronized(this) {
            mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeGpsButton(BaseLocationErrorBinding GpsButton, int fieldId) {
    if (fieldId == 0) {
    synchronized(this) {
            mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeStoreNearby(StoreSearchBinding StoreNearby, int fieldId) {
    if (fieldId == 0) {
    synchronized(this) {
            mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Routes a change by the local field id it was registered under. Only ids 1 and 2 are
    // registered in executeBindings.
    switch (localFieldId) {
      case 0 :
        return onChangeIconText(((IconTextBindingBase) object), fieldId);
      case 1 :
        return onChangeViewModelListVisibilityLiveData(((MutableLiveData<Integer>) object), fieldId);
      case 2 :
        return onChangeViewModelEmptyVisibilityLiveData(((MutableLiveData<Integer>) object), fieldId);
      case 3 :
        return onChangeGpsButton(((BaseLocationErrorBinding) object), fieldId);
      case 4 :
        return onChangeCommonError(((StoreShimmerBinding) object), fieldId);
      case 5 :
        return onChangeStoreNearby(((StoreSearchBinding) object), fieldId);
    }
    return false;
  }


  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // LiveData registered in executeBindings is observed against this owner, and each include gets
    // the same owner for its own LiveData.
    super.setLifecycleOwner(lifecycleOwner);

    findStoreSearchBar.setLifecycleOwner(lifecycleOwner);
    currentLocationInclude.setLifecycleOwner(lifecycleOwner);
    nearbyStoresInclude.setLifecycleOwner(lifecycleOwner);
    commonErrorInclude.setLifecycleOwner(lifecycleOwner);
  }
        @Override
        public void setViewModel(@Nullable StoreViewModel ViewModel) {
          // The model is stored before its bit is set, so the scheduled pass reads the new model.
          // notifyPropertyChanged uses id 7 before requestRebind schedules that pass.
          this.mViewModel = ViewModel;
          synchronized(this) {
              mDirtyFlags |= 0x40L;
          }
          notifyPropertyChanged(7);
          super.requestRebind();
        }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
