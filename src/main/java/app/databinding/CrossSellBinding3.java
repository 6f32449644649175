/*
 * Binds a cross-sell section of a title and a recycler inside a ConstraintLayout root, passing
 * both views to the superclass while keeping the root here. The dirty flag is the only state.
 * Construction sets it through invalidateAll and schedules a rebind, and executeBindings clears
 * it, since the layout has no variables or observed fields to apply.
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

public class CrossSellBinding3 extends RecyclerTextBinding3 {
  @Nullable
  private static final IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewsWithIds = new SparseIntArray();
  static {
    viewsWithIds.put(R.id.tvCrossSellTitle, 1);
    viewsWithIds.put(R.id.recyclerCrossSellList, 2);
  }
  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  public CrossSellBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two ids plus the root at slot 0 give an array of size three, the largest index plus one.
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
  }
  private CrossSellBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[2]
        , (TextView) bindings[1]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  /**
   * Returns false because the local field count passed up is 0, so no observable field is ever
   * registered to change.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        this.dirtyFlags = 0;
    }
  }
  // dirty flag
  private  long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
