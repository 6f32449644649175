/*
 * Binds a store home screen whose app bar and one LinearLayoutCompat each contain an included
 * layout, and drives the visibility of four views from three LiveData values of a
 * PaymentViewModel. Each observed source has its own bit in dirtyFlags. Changes in the included
 * bindings or the LiveData arrive through onFieldChange, a new view model sets its own bit, and
 * invalidateAll sets one bit that every mask below contains. executeBindings takes and clears the
 * flags under the lock, reloads and applies only the values whose bits are set, then runs both
 * included bindings. A lifecycle owner must be set for the LiveData registrations to deliver
 * changes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.evnemex.app.R;
import com.evnemex.app.payment.presentation.viewmodel.PaymentViewModel;

public class StoreHomeBinding extends PaymentOptionsBinding2 {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes;

  @Nullable
  private static final SparseIntArray viewIdMap;

  static {
    // Twelve slots in all: indexes 1 and 5 are the parents of the two included layouts, whose
    // bindings land in slots 7 and 8, and the three plain ids below take slots 9 to 11.
    includes = new ViewDataBinding.IncludedLayouts(12);
    includes.setIncludes(1, new String[] {"layout_collaps_digital_card"}, new int[] {7}, new int[] {R.layout.layout_collaps_digital_card});
    includes.setIncludes(5, new String[] {"common_error_layout"}, new int[] {8}, new int[] {R.layout.common_error_layout});
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.rvCategoryFilterList, 9);
    viewIdMap.put(R.id.tvHiddenRightCnt, 10);
    viewIdMap.put(R.id.rvDigitalCardList, 11);
  }

  /**
   * All bits start set; the constructor's invalidateAll replaces them with 0x40.
   */
  private long dirtyFlags = -1L;

  @NonNull
  private final ConstraintLayout toolbarLayout;

  @NonNull
  private final ConstraintLayout summaryLayout;

  /**
   * Null when mapBindings left slot 6 empty.
   */
  @Nullable
  private final GiftCardSectionBinding collapsedHeader;

  @NonNull
  private final LinearLayoutCompat emptyLayout;

  @NonNull
  private final NestedScrollView scrollView;

  public StoreHomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includes, viewIdMap));
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The LiveData values are registered below under local fields 1, 3 and 4, so their changes
    // land in those cases. For example, a change in the LiveData registered as 1 reaches
    // onChangeCategoryCount and sets bit 0x2.
    switch (localFieldId) {
      case 0 :
        return onChangeToolbar((PaymentToolbarBinding) object, fieldId);
      case 1 :
        return onChangeCategoryCount((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
      case 2 :
        return onChangeErrorLayout((BaseLocationErrorBinding) object, fieldId);
      case 3 :
        return onChangeTotalCount((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
      case 4 :
        return onChangeHiddenCount((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
    }
    return false;
  }

  // A field id of 0 stands for a change of the whole observed object.
  private boolean onChangeToolbar(PaymentToolbarBinding Toolbar, int fieldId) {
    // Returning true tells the base class that this change needs a rebind; any other field id is
    // ignored.
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  /**
   * Bit 0x2 lies only in the 0x62 mask, so this change alone refreshes only the loading shimmer's
   * visibility.
   */
  private boolean onChangeCategoryCount(androidx.lifecycle.MutableLiveData<Integer> CategoryCount, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  /**
   * Bit 0x4 lies in none of the masks in executeBindings; the pass it triggers still ends by
   * running both included bindings.
   */
  private boolean onChangeErrorLayout(BaseLocationErrorBinding ErrorLayout, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  /**
   * Bit 0x8 lies only in the 0x68 mask, so this change refreshes only the empty layout's
   * visibility.
   */
  private boolean onChangeTotalCount(androidx.lifecycle.MutableLiveData<Integer> TotalCount, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  /**
   * Bit 0x10 lies in the 0x70 mask and refreshes the visibility of both the summary layout and the
   * scroll view.
   */
  private boolean onChangeHiddenCount(androidx.lifecycle.MutableLiveData<Integer> HiddenCount, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // Forwarded to both included bindings so that their own LiveData observers follow the same
    // lifecycle; without an owner, LiveData changes are not delivered.
    super.setLifecycleOwner(lifecycleOwner);
    this.collapsingToolbar.setLifecycleOwner(lifecycleOwner);
    this.summary.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void setViewModel(@Nullable PaymentViewModel viewModel) {
    // Bit 0x20 lies in every mask used below, so a new view model reloads all three LiveData
    // values and is passed on to the collapsing toolbar.
    this.viewModel = viewModel;
    synchronized(this) {
      dirtyFlags |= 0x20L;
    }
    // Notifies this binding's property listeners first, then schedules a pass.
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Copying and clearing under the lock means a change flagged during the pass sets fresh bits
      // and schedules another pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    PaymentViewModel viewModel = this.viewModel;
    // The view model's values are used directly as view visibilities.
    int categoryCountValue = 0;
    int totalCountValue = 0;
    int hiddenCountValue = 0;

    // 0x7a is the union of the three LiveData masks. For example, a change only in the LiveData
    // under field 4 gives flags 0x10, which passes this test and 0x70 but not 0x62 or 0x68, so
    // only that value is reloaded.
    if ((dirtyFlags & 0x7aL) != 0) {
      if ((dirtyFlags & 0x62L) != 0) {
        LiveData<Integer> viewModelGetCategoryCount = null;
        if (viewModel != null) {
          viewModelGetCategoryCount = viewModel.getLoadingVisibility();
        }
        // Registers this LiveData under local field 1 in place of any earlier one, so its later
        // changes reach onChangeCategoryCount; passing null drops the registration.
        updateLiveDataRegistration(1, viewModelGetCategoryCount);
        // safeUnbox yields 0 for a null LiveData or a null value.
        categoryCountValue = ViewDataBinding.safeUnbox(viewModelGetCategoryCount != null ? viewModelGetCategoryCount.getValue() : null);
      }
      if ((dirtyFlags & 0x68L) != 0) {
        LiveData<Integer> viewModelGetTotalCount = null;
        if (viewModel != null) {
          viewModelGetTotalCount = viewModel.getErrorVisibility();
        }
        updateLiveDataRegistration(3, viewModelGetTotalCount);
        totalCountValue = ViewDataBinding.safeUnbox(viewModelGetTotalCount != null ? viewModelGetTotalCount.getValue() : null);
      }
      if ((dirtyFlags & 0x70L) != 0) {
        LiveData<Integer> viewModelGetHiddenCount = null;
        if (viewModel != null) {
          viewModelGetHiddenCount = viewModel.getContentVisibility();
        }
        updateLiveDataRegistration(4, viewModelGetHiddenCount);
        hiddenCountValue = ViewDataBinding.safeUnbox(viewModelGetHiddenCount != null ? viewModelGetHiddenCount.getValue() : null);
      }
    }

    if ((dirtyFlags & 0x60L) != 0) {
      // Runs only on a new view model or a full invalidation, since no LiveData bit affects the
      // toolbar's model.
      this.collapsingToolbar.setViewModel(viewModel);
    }
    if ((dirtyFlags & 0x70L) != 0) {
      this.summaryLayout.setVisibility(hiddenCountValue);
      this.scrollView.setVisibility(hiddenCountValue);
    }
    if ((dirtyFlags & 0x68L) != 0) {
      this.emptyLayout.setVisibility(totalCountValue);
    }
    if ((dirtyFlags & 0x62L) != 0) {
      this.loadingShimmer.setVisibility(categoryCountValue);
    }
    // The included bindings run on every pass, whichever bits were set.
    ViewDataBinding.executeBindingsOn(this.collapsingToolbar);
    ViewDataBinding.executeBindingsOn(this.summary);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if(dirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in either included binding counts as pending for this one.
    if (this.collapsingToolbar.hasPendingBindings()) {
      return true;
    }
    if (this.summary.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, which drops any other bit; 0x40 alone lies in every mask, so
      // nothing is skipped.
      dirtyFlags = 0x40L;
    }
    // The included bindings are invalidated too, so their next pass also rebinds everything.
    this.collapsingToolbar.invalidateAll();
    this.summary.invalidateAll();
    requestRebind();
  }

  private StoreHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count of 5 matches the five cases of onFieldChange.
    super(bindingComponent, root, 5, (AppBarLayout) bindings[1], (PaymentToolbarBinding) bindings[7], (BaseLocationErrorBinding) bindings[8], (RecyclerView) bindings[9], (RecyclerView) bindings[11], (ShimmerFrameLayout) bindings[4], (TextView) bindings[10]);
    this.appBar.setTag(null);
    // Marks this binding as the container of each included binding.
    setContainedBinding(this.collapsingToolbar);
    setContainedBinding(this.summary);
    this.toolbarLayout = (ConstraintLayout) bindings[0];
    this.toolbarLayout.setTag(null);
    this.summaryLayout = (ConstraintLayout) bindings[2];
    this.summaryLayout.setTag(null);
    this.scrollView = (NestedScrollView) bindings[3];
    this.scrollView.setTag(null);
    this.collapsedHeader = bindings[6] != null ? GiftCardSectionBinding.bind((View) bindings[6]) : null;
    this.emptyLayout = (LinearLayoutCompat) bindings[5];
    this.emptyLayout.setTag(null);
    this.loadingShimmer.setTag(null);
    setRootTag(root);
    // This is the last step, so the first pass, carrying bit 0x40, covers every view.
    invalidateAll();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
