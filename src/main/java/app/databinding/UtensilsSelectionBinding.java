/*
 * Concrete binding that finds topView, tvUtensilsTitle, tvSelectUpTo and a RecyclerView by id and
 * hands them to RecyclerDividerBinding, keeping the root ConstraintLayout privately. Its only
 * state is a dirty flag. invalidateAll in the constructor sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is set. Nothing else is
 * bound.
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
import androidx.recyclerview.widget.RecyclerView;

import com.evnemex.app.R;

public class UtensilsSelectionBinding extends RecyclerDividerBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final ConstraintLayout rootLayout;

  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 4 plus the root at slot 0 give the array size of 5 passed to mapBindings.
    sViewsWithIds.put(R.id.topView, 1);
    sViewsWithIds.put(R.id.tvUtensilsTitle, 2);
    sViewsWithIds.put(R.id.tvSelectUpTo, 3);
    sViewsWithIds.put(R.id.condimentsUtensilsRecycler, 4);
  }

  public UtensilsSelectionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private UtensilsSelectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passed in slot order 4, 1, 3, 2: the RecyclerView, topView, tvSelectUpTo, then
    // tvUtensilsTitle. The two TextViews arrive in reverse slot order, and since they share a
    // type, swapping them would still compile.
    super(bindingComponent, root, 0, (RecyclerView) bindings[4], (View) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (this.mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
