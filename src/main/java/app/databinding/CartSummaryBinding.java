/*
 * Binds a cart summary layout: a ConstraintLayout root with five child views, found by id through
 * a fixed slot map and handed to the superclass fields. The public constructor maps the views and
 * the private one casts each slot. Nothing is observed or written to the views, so the dirty flag
 * only records whether a binding pass is still pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnemex.app.R;
import com.evnemex.app.order.presentation.viewModel.CartSnackBarViewModel;

public class CartSummaryBinding extends OrderSummaryBinding3 {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes;

  @Nullable
  private static final SparseIntArray viewIdMap;

  static {
    includes = null;
    viewIdMap = new SparseIntArray();
    // Slot 0 is kept for the root, so these five ids take slots 1 to 5, and mapBindings below is
    // asked for 6 slots to cover the highest one.
    viewIdMap.put(R.id.tvProductsCount, 1);
    viewIdMap.put(R.id.tvProductsList, 2);
    viewIdMap.put(R.id.tvCartAmount, 3);
    viewIdMap.put(R.id.bgView, 4);
    viewIdMap.put(R.id.tvViewCart, 5);
  }

  /**
   * Every bit starts set, so the binding counts as pending until a pass runs; the constructor
   * overwrites the value through invalidateAll.
   */
  private long dirtyFlags = -1L;

  @NonNull
  private final ConstraintLayout rootLayout;

  public CartSummaryBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewIdMap));
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The superclass is given zero local fields, so no observed field can report a change here.
    return false;
  }

  @Override
  public void setOrderViewModel(@Nullable CartSnackBarViewModel orderViewModel) {
    // The view model is only stored; no dirty bit is set and no rebind is requested, and
    // executeBindings writes nothing from it.
    this.orderViewModel = orderViewModel;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No view is bound, so a pass only clears the flag, and hasPendingBindings returns false
      // afterwards.
      dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if(dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Any nonzero value marks a pass as pending; no individual bit is read in this class.
      dirtyFlags = 2;
    }
    requestRebind();
  }

  private CartSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot indexes must match the id map: 4 is bgView, 3 tvCartAmount, 1 tvProductsCount, 2
    // tvProductsList and 5 tvViewCart, in the order the superclass constructor takes them.
    super(bindingComponent, root, 0, (View) bindings[4], (TextView) bindings[3], (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[5]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the binding tag that mapBindings used to find the root layout.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Called last, after every field is assigned, so the first pass sees a fully built binding.
    invalidateAll();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
