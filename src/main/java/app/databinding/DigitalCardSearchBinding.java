/*
 * Wraps the layout_search_digital_card include and passes a PaymentViewModel down to it. Two slots
 * are mapped: the root container at index 0 and the included PaymentBinding2 at index 1, which
 * becomes layoutSearch. Dirty bits are 0x1 for a change reported by the include, 0x2 for a new
 * view model and 0x4 for a full refresh. Invalidation, pending checks and the lifecycle owner are
 * forwarded to layoutSearch.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evnemex.app.R;
import com.evnemex.app.payment.presentation.viewmodel.PaymentViewModel;

public class DigitalCardSearchBinding extends BaseDigitalCardBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(2);
    sIncludes.setIncludes(0, new String[] {"layout_search_digital_card"}, new int[] {1}, new int[] {R.layout.layout_search_digital_card});
    // No view is looked up by id; only the root and the include are mapped.
    sViewsWithIds = null;
  }

  private long mDirtyFlags = -1L;

  @NonNull
  private final ConstraintLayout mContainer;

  public DigitalCardSearchBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private DigitalCardSearchBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1, (PaymentBinding2) bindings[1]
    );
    setContainedBinding(layoutSearch);
    this.mContainer = (ConstraintLayout) bindings[0];
    this.mContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 falls inside the 0x6 mask, so the next pass resends the current view model to
      // layoutSearch.
      mDirtyFlags = 4L;
    }
    layoutSearch.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (layoutSearch.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onPaymentChanged((PaymentBinding2) object, fieldId);
    }
    return false;
  }

  private boolean onPaymentChanged(PaymentBinding2 Payment, int fieldId) {
    switch (fieldId) {
      case 0:
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    layoutSearch.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.evnemex.app.payment.presentation.viewmodel.PaymentViewModel Payment = this.viewModel;
    // 0x6 is 0x2 | 0x4. Flags of 0x2 from setViewModel give 0x2 & 0x6 = 2 and forward the model.
    // Flags of 0x1 alone give 0 and skip the forward.
    if ((dirtyFlags & 0x6L) != 0) {
      layoutSearch.setViewModel(Payment);
    }
    // The include's pending bindings run on each pass, after it has received the model.
    ViewDataBinding.executeBindingsOn(layoutSearch);
  }

  @Override
  public void setViewModel(@Nullable PaymentViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // Raises property id 7, then schedules the rebind that will forward the model.
    notifyPropertyChanged(7);
    super.requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
