/*
 * Gives typed access to the views of an inflated card layout that has no bound variables, so a
 * rebind only clears the dirty flag. The public constructor maps the view tree into a seven-slot
 * array. The private one casts the slots and passes them to the superclass, clears the root tag,
 * registers the binding on the root and schedules the first rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.evnemex.app.R;

public class AddonsBinding extends TableBindingBase {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slots 1 to 6 come from these ids, and slot 0 is the layout root found by its tag, which is
    // why mapBindings is asked for seven slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.addonCardView, 1);
    sViewsWithIds.put(R.id.tableView, 2);
    sViewsWithIds.put(R.id.tvTitle, 3);
    sViewsWithIds.put(R.id.tvDefault, 4);
    sViewsWithIds.put(R.id.tvAddonDescription, 5);
    sViewsWithIds.put(R.id.addonRecycler, 6);
  }

  /**
   * Starts with all bits set, so a fresh binding reports pending work until executeBindings resets
   * it to 0.
   */
  private long mDirtyFlags = -1L;

  public AddonsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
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
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1;
    }
    requestRebind();
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  private AddonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order follows the superclass, not the slots: the card is slot 1, the root slot 0
    // and the recycler slot 6.
    super(bindingComponent, root, 0, (MaterialCardView) bindings[1], (ConstraintLayout) bindings[0], (RecyclerView) bindings[6], (TableLayout) bindings[2], (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[3]);
    // Clears the marker tag that mapBindings used to find the root.
    container.setTag(null);
    // Stores this binding on the root view so it can be looked up from that view later.
    setRootTag(root);
    invalidateAll();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
