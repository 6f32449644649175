/*
 * Binds a shimmer placeholder layout that has no expressions. mapBindings fills nine slots, and
 * the private constructor passes the root at slot 0 and the eight listed views to the superclass.
 * A dirty flag tracks whether the single no-op bind pass has run. The root is stored by the
 * superclass, so this class keeps no rootLayout field of its own.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.evnemex.app.R;

public class ShimmerNotificationBinding extends ProfileHeaderShimmerBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0, the root, is not listed; the ids fill 1 to 8, matching the size 9 below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.guideline, 2);
    sViewsWithIds.put(R.id.line, 8);
    sViewsWithIds.put(R.id.shimmerNotification, 1);
    sViewsWithIds.put(R.id.tvShimmerType, 3);
    sViewsWithIds.put(R.id.vShimmerDesc1, 6);
    sViewsWithIds.put(R.id.vShimmerDesc2, 7);
    sViewsWithIds.put(R.id.vShimmerTitle1, 4);
    sViewsWithIds.put(R.id.vShimmerTitle2, 5);
  }

  private long dirtyFlags;

  public ShimmerNotificationBinding(@Nullable DataBindingComponent component, @NonNull View view) {
    this(component, view, (Object[]) mapBindings(component, view, 9, sIncludes, sViewsWithIds));
  }

  private ShimmerNotificationBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
    // The root at slot 0 goes first, then the guideline, line and shimmer frame, then the five
    // image views in slot order 3, 6, 7, 4, 5.
    super(dataBindingComponent, view, 0, (ConstraintLayout) bindings[0], (Guideline) bindings[2], (View) bindings[8], (ShimmerFrameLayout) bindings[1], (ShapeableImageView) bindings[3], (ShapeableImageView) bindings[6], (ShapeableImageView) bindings[7], (ShapeableImageView) bindings[4], (ShapeableImageView) bindings[5]);
    this.dirtyFlags = -1;
    // rootLayout is the superclass field filled from slot 0 by the super call above, so it can
    // only be used after that call returns.
    this.rootLayout.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // No expressions, so each pass only clears the flag.
      this.dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Any nonzero value makes hasPendingBindings return true until the next pass.
      this.dirtyFlags = 1;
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
