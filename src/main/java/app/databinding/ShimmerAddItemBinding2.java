/*
 * Binds a layout whose only mapped view is a shimmer placeholder, with no variables, so a rebind
 * only clears the dirty flag. mapBindings fills two slots. The root is kept privately and its tag
 * cleared, and the shimmer view goes to the superclass. The constructor then registers the binding
 * on the root and requests the first rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.evnemex.app.R;

public class ShimmerAddItemBinding2 extends ShimmerLayoutBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The single id takes slot 1 and the root takes slot 0, so two slots are mapped.
    sViewsWithIds.put(R.id.shimmerAddItem, 1);
  }

  @NonNull
  private final ConstraintLayout root;

  /**
   * -1 keeps hasPendingBindings true until the first executeBindings sets it to 0.
   */
  private long mDirtyFlags = -1L;

  public ShimmerAddItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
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

  private ShimmerAddItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ShimmerFrameLayout) bindings[1]);
    // The root is kept here because the superclass receives only the shimmer view.
    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
