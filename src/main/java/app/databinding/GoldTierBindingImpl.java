/*
 * Drives the visibility of a gold-tier list and its title from a LiveData on the RewardsViewModel
 * held by RewardsBinding10. invalidateAll, or a change to that LiveData, sets a dirty bit and
 * requests a rebind. executeBindings then reads the model, re-registers the observer under local
 * id 0, unboxes the current value and applies it to both views. The dirty flags are guarded by
 * this object's lock, because change callbacks and the rebind pass both touch them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnemex.app.R;

@SuppressWarnings("unchecked")
public class GoldTierBindingImpl extends RewardsBinding10 {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Fixed views map to slots 3 to 10. Slots 1 and 2 are not in this table, yet the constructor
    // reads them as the title text and the list, and slot 0 is the root.
    sViewsWithIds.put(R.id.imgTierIcon, 3);
    sViewsWithIds.put(R.id.imgIndicator, 4);
    sViewsWithIds.put(R.id.tvGoldTierTitle, 5);
    sViewsWithIds.put(R.id.tvYourTier, 6);
    sViewsWithIds.put(R.id.divider, 7);
    sViewsWithIds.put(R.id.llGoldTier, 8);
    sViewsWithIds.put(R.id.dashLine, 9);
    sViewsWithIds.put(R.id.tvYourTierDescription, 10);
  }

  // bit 0: loading visibility, bit 2: full rebind
  private long mDirtyFlags = -1L;

  public GoldTierBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private GoldTierBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 reserves one observed field, the slot that updateLiveDataRegistration(0, ...) uses
    // below.
    super(bindingComponent, root, 1
        , (android.view.View) bindings[9]
        , (android.view.View) bindings[7]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[3]
        , (android.view.View) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[10]
        );
    this.root.setTag(null);
    this.itemList.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 4;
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
    switch (localFieldId) {
      case 0 :
        // Local id 0 is the loading-visibility LiveData registered in executeBindings; any other
        // id is not observed and returns false.
        return onChangeLoadingVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLoadingVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> LoadingVisibility, int fieldId) {
    switch (fieldId) {
      // Only fieldId 0 sets bit 0x1 and returns true, which signals that a rebind is needed; any
      // other id is ignored.
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    int androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingVisibilityGetValue = 0;
    java.lang.Integer androidxLifecycleLiveDataValue = null;
    androidx.lifecycle.LiveData<java.lang.Integer> viewModelLoadingVisibility = null;
    com.evnemex.app.rewards.presentation.viewmodel.RewardsViewModel viewModel = this.viewModel;

    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // 0x7 covers bits 0 to 2, so both a LiveData change (0x1) and invalidateAll (0x4) reach this
    // path.
    if ((dirtyFlags & 0x7L) != 0) {

        if (viewModel != null) {
          // read viewModel.loadingVisibility
          viewModelLoadingVisibility = viewModel.getLoadingVisibility();
        }
        // Runs even when viewModel is null, so any old LiveData is unregistered and a later
        // model's LiveData takes slot 0.
        updateLiveDataRegistration(0, viewModelLoadingVisibility);


        // If the LiveData or its value is null, safeUnbox below yields 0, which is View.VISIBLE.
        // For example, with no model or no value yet, both views end up visible.
        if (viewModelLoadingVisibility != null) {
          // read viewModel.loadingVisibility.getValue()
          androidxLifecycleLiveDataValue = viewModelLoadingVisibility.getValue();
        }

        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loadingVisibility.getValue())
        androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(androidxLifecycleLiveDataValue);
    }
    if ((dirtyFlags & 0x7L) != 0) {

      // The same int goes to both views, so the list and the title are always shown or hidden
      // together.
      this.itemList.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingVisibilityGetValue);
      this.titleText.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingVisibilityGetValue);
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
