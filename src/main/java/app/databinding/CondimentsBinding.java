/*
 * Binds a ConstraintLayout section holding a top view, a title, a select-up-to text and a
 * recycler; the views are handed to the superclass and the root is kept here. No variables or
 * observed fields exist, so the only state is a dirty flag. invalidateAll sets it and schedules a
 * rebind, executeBindings clears it without touching any view, and hasPendingBindings reports
 * whether it is still set.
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

public class CondimentsBinding extends RecyclerDetailBinding {
  @Nullable
  private static final IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewsWithIds = new SparseIntArray();
  static {
    viewsWithIds.put(R.id.topView, 1);
    viewsWithIds.put(R.id.tvCondimentsProductListTitle, 2);
    viewsWithIds.put(R.id.tvSelectUpTo, 3);
    viewsWithIds.put(R.id.condimentsItemRecycler, 4);
  }
  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  public CondimentsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
  }
  private CondimentsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The recycler in slot 4 goes first, then slots 1 to 3 in order, matching the superclass
    // parameters rather than the id map.
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[4]
        , (View) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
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
    // Read under the same lock that invalidateAll and executeBindings write under, so a check from
    // another thread sees a settled value.
    synchronized(this) {
        if (dirtyFlags != 0) {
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
