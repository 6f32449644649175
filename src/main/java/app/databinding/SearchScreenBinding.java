/*
 * Binds a screen with an EditText, a RecyclerView and two nested layouts, error_pin_layout and
 * common_error_layout, included at the root. Its one bound value is btnClearSearch's visibility,
 * read from the PaymentViewModel's getClearSearchVisibility LiveData. setViewModel or a LiveData
 * change sets a bit in dirtyFlags and leads to a rebind. executeBindings rereads the LiveData only
 * when a bit in 0x19 is set, and it runs both nested bindings on every pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.evnemex.app.R;
import com.evnemex.app.payment.presentation.viewmodel.PaymentViewModel;

public class SearchScreenBinding extends PaymentBinding2 {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(13);
  @Nullable
  private static final SparseIntArray viewsWithIds;

  static {
    // The two includes hang off the root in slot 0 and take slots 2 and 3. With ids filling slots
    // 4 to 12, that makes the 13 slots passed to mapBindings.
    includes.setIncludes(0, new String[]{"error_pin_layout", "common_error_layout"}, new int[]{2, 3}, new int[]{R.layout.error_pin_layout, R.layout.common_error_layout});
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.clHeader, 4);
    viewsWithIds.put(R.id.clSearchInput, 5);
    viewsWithIds.put(R.id.imgVwSearch, 6);
    viewsWithIds.put(R.id.etSearch, 7);
    viewsWithIds.put(R.id.tvCancel, 8);
    viewsWithIds.put(R.id.view, 9);
    viewsWithIds.put(R.id.scrlSearchMain, 10);
    viewsWithIds.put(R.id.tvTitleMsg, 11);
    viewsWithIds.put(R.id.rVwSearch, 12);
  }

  // flags: 0x1 image count, 0x2 noResultsLayout, 0x4 errorLayout, 0x8 view model, 0x10 full rebind
  private long dirtyFlags = -1L;

  public SearchScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includes, viewsWithIds));
  }

  private SearchScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 3 is cast to BaseLocationErrorBinding and slot 2 to ItemCardBaseBinding, so the include
    // order above decides which binding each field gets.
    super(bindingComponent, root, 3, (ConstraintLayout) bindings[4], (ConstraintLayout) bindings[0], (ConstraintLayout) bindings[5], (EditText) bindings[7], (ImageView) bindings[1], (ImageView) bindings[6], (BaseLocationErrorBinding) bindings[3], (ItemCardBaseBinding) bindings[2], (RecyclerView) bindings[12], (ScrollView) bindings[10], (TextView) bindings[8], (TextView) bindings[11], (View) bindings[9]);
    // The local field count of 3 passed above reserves ids 0 to 2 for the LiveData and the two
    // nested bindings. The two views here have their tags cleared once mapping is done.
    this.headerLayout.setTag(null);
    this.btnClearSearch.setTag(null);
    setContainedBinding(this.errorLayout);
    setContainedBinding(this.noResultsLayout);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // The mask is overwritten with the full-rebind bit 0x10. That bit falls inside the 0x19
      // mask, so the next pass rereads the visibility.
      dirtyFlags = 16L;
    }
    this.noResultsLayout.invalidateAll();
    this.errorLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (noResultsLayout.hasPendingBindings()) {
      return true;
    }
    if (errorLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local id 0 is the LiveData registered in executeBindings; ids 1 and 2 are the nested
    // bindings. Example: the LiveData at id 0 reporting fieldId 0 ORs in 0x1 and returns true,
    // which makes the base class request a rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeCountFlag((MutableLiveData<Integer>) object, fieldId);
      case 1 :
        return onChangeCartFlag((ItemCardBaseBinding) object, fieldId);
      case 2 :
        return onChangeErrorPinFlag((BaseLocationErrorBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeErrorPinFlag(BaseLocationErrorBinding ErrorPinFlag, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          this.dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeCartFlag(ItemCardBaseBinding CartFlag, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          this.dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeCountFlag(MutableLiveData<Integer> CountFlag,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          this.dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable final LifecycleOwner LifecycleOwner) {
    super.setLifecycleOwner(LifecycleOwner);
    this.noResultsLayout.setLifecycleOwner(LifecycleOwner);
    this.errorLayout.setLifecycleOwner(LifecycleOwner);
  }

  @Override
  public void setViewModel(@Nullable PaymentViewModel VM) {
    // The model is stored, bit 0x8 is set and a rebind is requested. Because 0x8 is inside the
    // 0x19 mask, the next pass reads the new model's LiveData.
    this.viewModel = VM;
    synchronized (this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Flags are copied and cleared under the lock. A change that arrives during the pass then
      // sets fresh bits for the following pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    LiveData<Integer> viewModelImgCount = null;
    int viewModelImgCountGetValueViewVISIBLEViewGONE = 0;
    PaymentViewModel viewModel = this.viewModel;

    // 0x19 combines the LiveData bit 0x1, the view-model bit 0x8 and the full-rebind bit 0x10.
    // Example: if only 0x2 is set, 0x2 & 0x19 = 0, so the button is left as it was.
    if ((dirtyFlags & 0x19L) != 0) {
      if (viewModel != null) {
        viewModelImgCount = viewModel.getClearSearchVisibility();
      }
      // Re-registering at id 0 moves observation to the current model's LiveData, or drops it when
      // the model is null.
      updateLiveDataRegistration(0, viewModelImgCount);
      // safeUnbox turns a missing LiveData or a null value into 0, which setVisibility reads as
      // View.VISIBLE.
      viewModelImgCountGetValueViewVISIBLEViewGONE = safeUnbox(viewModelImgCount != null ? viewModelImgCount.getValue() : null);
    }
    if ((dirtyFlags & 0x19L) != 0) {
      this.btnClearSearch.setVisibility(viewModelImgCountGetValueViewVISIBLEViewGONE);
    }
    executeBindingsOn(this.noResultsLayout);
    executeBindingsOn(this.errorLayout);
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
