/*
 * Binds a layout whose only mapped view is its ConstraintLayout root. With no includes and no id
 * table, mapBindings fills a one-slot array. The binding has no variables, so its state is one
 * dirty flag that invalidateAll sets before it requests a rebind and that executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ContainerLayoutBinding extends EmptyBaseBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes;

  @Nullable
  private static final SparseIntArray viewsWithIds;

  static {
    includes = null;
    viewsWithIds = null;
  }

  // views
  @NonNull
  private final ConstraintLayout container;

  /**
   * A value of -1 keeps the binding dirty until the first executeBindings has run.
   */
  private long dirtyFlags = -1;

  public ContainerLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
  }

  private ContainerLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means no fields are observed, so onFieldChange always returns
    // false.
    super(bindingComponent, root, 0);
    this.container = (ConstraintLayout) bindings[0];
    this.container.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // This only resets the flag, because there are no expressions to evaluate.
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
