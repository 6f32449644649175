/*
 * Binds a place-order layout that has no variables. An id table gives eleven views slots 1 to 11,
 * and slot 0 holds the root ConstraintLayout. The constructor passes these views to
 * CardDetailsBaseBinding in that class's own parameter order. State is one dirty flag:
 * invalidateAll sets it and requests a rebind, executeBindings only clears it, and
 * hasPendingBindings reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnemex.app.R;

public class PlaceOrderBinding extends CardDetailsBaseBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes;

  @Nullable
  private static final SparseIntArray viewsWithIds;

  static {
    includes = null;
    // Slot numbers must be unique and below the 12 passed to mapBindings, so adding an id needs a
    // new slot and a larger count.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.loggedInUserVisibility, 1);
    viewsWithIds.put(R.id.tvFreePlaceOrder, 2);
    viewsWithIds.put(R.id.tvFreePlaceOrderShimmer, 3);
    viewsWithIds.put(R.id.clPayWith, 4);
    viewsWithIds.put(R.id.tvPayWithTitle, 5);
    viewsWithIds.put(R.id.tvCardName, 6);
    viewsWithIds.put(R.id.upArrowImage, 7);
    viewsWithIds.put(R.id.tvPlaceOrder, 8);
    viewsWithIds.put(R.id.tvContinueWithPay, 9);
    viewsWithIds.put(R.id.tvSelectStore, 10);
    viewsWithIds.put(R.id.tvPlaceOrderShimmer, 11);
  }

  /**
   * A value of -1 keeps the binding pending until executeBindings clears it.
   */
  private long dirtyFlags = -1;

  public PlaceOrderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includes, viewsWithIds));
  }

  private PlaceOrderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the parent's parameter order, not slot order. For example, slot 4
    // (clPayWith) is passed first and slot 0, the root, third, so each cast must match the view
    // type of its id.
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[4], (Group) bindings[1], (ConstraintLayout) bindings[0], (TextView) bindings[6], (TextView) bindings[9], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[5], (TextView) bindings[8], (TextView) bindings[11], (TextView) bindings[10], (AppCompatImageView) bindings[7]);
    // contentLayout is the root view from slot 0, and its tag is cleared before setRootTag stores
    // this binding on the root.
    this.contentLayout.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // There are no expressions to evaluate, so clearing the flag completes the rebind.
      dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Setting the flag to 1 is enough, because only a non-zero value is tested.
      dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
