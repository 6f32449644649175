/*
 * Binds a collapsing toolbar layout that holds an image pager and a dots row, with no variables,
 * so rebinding only resets the dirty flag. The public constructor maps three slots. The private
 * one passes the root, dots and pager to the superclass, clears a tag, registers the binding on
 * the root and schedules the first rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.evnemex.app.R;

public class PromotionsBinding extends CollapsingPagerBindingBase {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The pager takes slot 1 and the dots slot 2. Slot 0 is the root, so three slots are mapped.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.vpPromotionalImage, 1);
    sViewsWithIds.put(R.id.viewPagerDots, 2);
  }

  /**
   * -1 marks everything dirty until the first executeBindings.
   */
  private long mDirtyFlags = -1L;

  public PromotionsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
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

  private PromotionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order differs from slot order: slot 2, the dots, is passed before slot 1, the
    // pager.
    super(bindingComponent, root, 0, (CollapsingToolbarLayout) bindings[0], (LinearLayout) bindings[2], (ViewPager2) bindings[1]);
    toolbar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
