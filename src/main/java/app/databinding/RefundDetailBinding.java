/*
 * Binds a refund detail row that has no variables. Nine views, among them the filled and unfilled
 * drawables, the lines above and below, and the refund texts, take slots 1 to 9, and the root
 * ConstraintLayout takes slot 0. The constructor passes the views to DividerOverlayBinding and
 * clears the root's tag. Binding state is a single dirty flag that invalidateAll sets and
 * executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnemex.app.R;

public class RefundDetailBinding extends DividerOverlayBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes;

  @Nullable
  private static final SparseIntArray viewsWithIds;

  static {
    includes = null;
    // There are ten slots in all, the root plus nine ids, which matches the count passed to
    // mapBindings.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.fill_drawable, 1);
    viewsWithIds.put(R.id.above_line, 2);
    viewsWithIds.put(R.id.not_fill_drawable, 3);
    viewsWithIds.put(R.id.below_line, 4);
    viewsWithIds.put(R.id.refund_title, 5);
    viewsWithIds.put(R.id.refund_description, 6);
    viewsWithIds.put(R.id.line, 7);
    viewsWithIds.put(R.id.refundIcon, 8);
    viewsWithIds.put(R.id.refundMessage, 9);
  }

  /**
   * A value of -1 keeps the binding pending until the first executeBindings.
   */
  private long dirtyFlags = -1;

  public RefundDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
  }

  private RefundDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The argument order is the parent's: above_line (slot 2) comes first, then below_line (4),
    // fill_drawable (1) and line (7), then the root (0). Entries cast to View are ones the parent
    // takes as plain views.
    super(bindingComponent, root, 0, (View) bindings[2], (View) bindings[4], (ImageView) bindings[1], (View) bindings[7], (ConstraintLayout) bindings[0], (ImageView) bindings[3], (TextView) bindings[6], (ImageView) bindings[8], (TextView) bindings[9], (TextView) bindings[5]);
    this.rootLayout.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // There are no expressions, so clearing the flag completes the rebind.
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
    // No fields are observed, so every change is ignored.
    return false;
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
