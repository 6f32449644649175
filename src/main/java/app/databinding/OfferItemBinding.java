/*
 * Binds a layout whose root ConstraintLayout holds one TextView with id tvOfferName. mapBindings
 * fills a two-slot array, and the private constructor passes the TextView on to SingleTextBinding.
 * A dirty mask is set to 1 by invalidateAll and cleared by executeBindings, and hasPendingBindings
 * reads it. Nothing is observed and no variable is bound, so a binding pass only clears the mask.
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

public class OfferItemBinding extends SingleTextBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewsWithIds = new SparseIntArray();

  static {
    // The view with this id goes into slot 1 of the mapped array. Slot 0 is the root, which gives
    // the size 2 passed to mapBindings.
    viewsWithIds.put(R.id.tvOfferName, 1);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Starts with every bit set, so hasPendingBindings reports true before any pass. The
   * constructor's invalidateAll narrows the mask to 1.
   */
  private long dirtyFlags = -1L;

  public OfferItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
  }

  private OfferItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[1]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1L;
    }
    requestRebind();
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
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0L;
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
