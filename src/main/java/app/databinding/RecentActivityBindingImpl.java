/*
 * Sets the visibility of a recent-activity root layout and a subtitle from two LiveData values on
 * a RewardsViewModel. Each LiveData is observed in its own local slot, 0 for content and 1 for
 * footer, and each has its own dirty bit, so a change to one recomputes only its own view.
 * setViewModel marks both paths dirty. executeBindings takes a copy of the flags and clears them
 * under the lock, re-registers both observers, then applies the unboxed values.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnemex.app.R;
import com.evnemex.app.rewards.presentation.viewmodel.RewardsViewModel;

@SuppressWarnings("unchecked")
public class RecentActivityBindingImpl extends RewardsListBinding2 {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Only the title and the list are found by id, in slots 2 and 3; the constructor reads slot 0
    // as the root layout and slot 1 as the subtitle.
    sViewsWithIds.put(R.id.tvRecentActivityTitle, 2);
    sViewsWithIds.put(R.id.rvRecentActivity, 3);
  }

  // bit 0: content visibility, bit 1: footer visibility, bit 2: view model, bit 3: full rebind
  private long mDirtyFlags = -1L;

  public RecentActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private RecentActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 reserves two observed fields, matching ids 0 and 1 used with
    // updateLiveDataRegistration.
    super(bindingComponent, root, 2
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.root.setTag(null);
    this.subtitleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x8 alone is enough because both masks in executeBindings include it, so every view is
      // recomputed.
      mDirtyFlags = 8;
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
        // Slot 0 is the contentVisibility LiveData and slot 1 the footerVisibility one, as
        // registered in executeBindings.
        return onChangeFirstLiveData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
      case 1 :
        return onChangeCountLiveData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeFirstLiveData(androidx.lifecycle.MutableLiveData<java.lang.Integer> FirstLiveData, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          // A content change sets only 0x1, which is in 0xd but not in 0xe, so just the root's
          // visibility is recomputed.
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeCountLiveData(androidx.lifecycle.MutableLiveData<java.lang.Integer> CountLiveData, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          // A footer change sets only 0x2, which is in 0xe but not in 0xd, so just the subtitle is
          // recomputed.
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable RewardsViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // 0x4 is in both masks, so a new model refreshes both views and moves both observers to its
      // LiveData.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(7);
    // The rebind runs later rather than now, and repeated calls before it runs lead to a single
    // pass.
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    int androidxDatabindingViewDataBindingSafeUnboxViewModelContentVisibilityGetValue = 0;
    java.lang.Integer androidxLifecycleLiveDataValue = null;
    androidx.lifecycle.LiveData<java.lang.Integer> viewModelContentVisibility = null;
    java.lang.Integer viewModelFooterVisibilityValue = null;
    int androidxDatabindingViewDataBindingSafeUnboxViewModelFooterVisibilityGetValue = 0;
    androidx.lifecycle.LiveData<java.lang.Integer> viewModelFooterVisibility = null;
    com.evnemex.app.rewards.presentation.viewmodel.RewardsViewModel viewModel = this.viewModel;

    synchronized(this) {
      // Copying and zeroing under the lock means a change that arrives during the pass sets fresh
      // bits and schedules another rebind instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // 0xd is bits 0, 2 and 3: content changed, new model, or full rebind. For example, dirty 0x4
    // passes both this mask and 0xe.
    if ((dirtyFlags & 0xdL) != 0) {

        if (viewModel != null) {
          // read viewModel.contentVisibility
          viewModelContentVisibility = viewModel.getContentVisibility();
        }
        // Called even with a null model, which drops any old registration in slot 0.
        updateLiveDataRegistration(0, viewModelContentVisibility);


        // If the LiveData or its value is null, safeUnbox yields 0, View.VISIBLE, so the root
        // shows until the model supplies another value.
        if (viewModelContentVisibility != null) {
          // read viewModel.contentVisibility.getValue()
          androidxLifecycleLiveDataValue = viewModelContentVisibility.getValue();
        }

        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.contentVisibility.getValue())
        androidxDatabindingViewDataBindingSafeUnboxViewModelContentVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(androidxLifecycleLiveDataValue);
    }
    // 0xe is bits 1, 2 and 3: footer changed, new model, or full rebind.
    if ((dirtyFlags & 0xeL) != 0) {

        if (viewModel != null) {
          // read viewModel.footerVisibility
          viewModelFooterVisibility = viewModel.getFooterVisibility();
        }
        updateLiveDataRegistration(1, viewModelFooterVisibility);


        if (viewModelFooterVisibility != null) {
          // read viewModel.footerVisibility.getValue()
          viewModelFooterVisibilityValue = viewModelFooterVisibility.getValue();
        }

        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.footerVisibility.getValue())
        androidxDatabindingViewDataBindingSafeUnboxViewModelFooterVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFooterVisibilityValue);
    }
    // Rechecks the same mask, so the view is written only when its value was recomputed above.
    if ((dirtyFlags & 0xdL) != 0) {

      this.root.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelContentVisibilityGetValue);
    }
    if ((dirtyFlags & 0xeL) != 0) {

      this.subtitleText.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelFooterVisibilityGetValue);
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
