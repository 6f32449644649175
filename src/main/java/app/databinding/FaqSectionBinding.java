/*
 * Data-binding implementation for an FAQ section. It observes one LiveData on the view model and
 * uses its integer as the visibility of the container view. mapBindings collects the root and four
 * children with IDs into an array that is handed to the superclass. A long of dirty bits tracks
 * what needs rebinding: 0x1 for the observed LiveData, 0x2 for the view model variable and 0x4 for
 * a full invalidate.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evnemex.app.R;

public class FaqSectionBinding extends RewardsBinding7 {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tvFaq, 1);
    sViewsWithIds.put(R.id.divider, 2);
    sViewsWithIds.put(R.id.rvFaq, 3);
    sViewsWithIds.put(R.id.tvFaqViewAll, 4);
  }

  // OnDirty Flag to bind views.
  private long mDirtyFlags = -1L;

  public FaqSectionBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FaqSectionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the count of observed local fields. Slot 0 holds the emptyViewVisibility LiveData
    // that executeBindings registers.
    super(bindingComponent, root, 1
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
      , (android.view.View) bindings[2]
      , (androidx.recyclerview.widget.RecyclerView) bindings[3]
      , (android.widget.TextView) bindings[1]
      , (android.widget.TextView) bindings[4]
      );
    this.container.setTag(null);
    setRootTag(root);
    // Schedules the first bind, so the container's visibility is set even if no view model is ever
    // attached.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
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
  public void setViewModel(@Nullable com.evnemex.app.rewards.presentation.viewmodel.RewardsViewModel ViewModel) {
    // The variable is stored before 0x2 is set, so the rebind that follows reads the new view
    // model.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            // Slot 0 is the only observed field, so a change reported for any other slot is
            // ignored and returns false.
            return onChangeViewModelEmptyViewVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelEmptyViewVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelEmptyViewVisibility, int fieldId) {
    // Only fieldId 0, the whole-value change that LiveData reports, marks the binding dirty.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared under the lock, so a change that arrives during binding
      // sets fresh bits for the next pass and is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.lifecycle.LiveData<java.lang.Integer> viewModelEmptyViewVisibility = null;
    int viewModelEmptyViewVisibilityGet = 0;
    java.lang.Integer viewModelEmptyViewVisibility_ = null;
    com.evnemex.app.rewards.presentation.viewmodel.RewardsViewModel viewModel = mViewModel;

    // 0x7 covers all three dirty bits, so any change re-reads the LiveData. With a null view
    // model, the LiveData is null, slot 0 is unregistered, safeUnbox turns the null Integer into
    // 0, and the container gets visibility 0, which is View.VISIBLE.
    if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.emptyViewVisibility
                viewModelEmptyViewVisibility = viewModel.getEmptyViewVisibility();
            }
            // Registering on every pass moves the observer to whatever LiveData the current view
            // model returns, or clears it when that is null.
            updateLiveDataRegistration(0, viewModelEmptyViewVisibility);

            if (viewModelEmptyViewVisibility != null) {
                // read viewModel.emptyViewVisibility.getValue()
                viewModelEmptyViewVisibility_ = viewModelEmptyViewVisibility.getValue();
            }
            viewModelEmptyViewVisibilityGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEmptyViewVisibility_);
    }
    if ((dirtyFlags & 0x7L) != 0) {
        this.container.setVisibility(viewModelEmptyViewVisibilityGet);
    }
  }

    /**
     * Returning false reports the variable ID as not handled; the view model can be set only
     * through setViewModel.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
