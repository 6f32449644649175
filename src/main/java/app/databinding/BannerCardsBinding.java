/*
 * Binds a layout of two image cards and a shimmer view with no variables, so rebinding only resets
 * the dirty flag. mapBindings fills six slots. The private constructor passes slots 1 to 5 to the
 * superclass and keeps the root in its own field, then tags it and schedules the first rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.evnemex.app.R;

public class BannerCardsBinding extends CardPairBinding2 {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Ids fill slots 1 to 5 and slot 0 holds the root, so the array has six entries.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.shimmerEmail, 1);
    sViewsWithIds.put(R.id.cardOne, 2);
    sViewsWithIds.put(R.id.imgBannerBackground, 3);
    sViewsWithIds.put(R.id.cardTwo, 4);
    sViewsWithIds.put(R.id.imgBannerBackground1, 5);
  }

  @NonNull
  private final ConstraintLayout root;

  /**
   * With all bits set at creation, hasPendingBindings is true until the first executeBindings;
   * invalidateAll sets it back to 1.
   */
  private long mDirtyFlags = -1L;

  public BannerCardsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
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

  private BannerCardsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (MaterialCardView) bindings[2], (MaterialCardView) bindings[4], (ImageView) bindings[3], (ImageView) bindings[5], (ShimmerFrameLayout) bindings[1]);
    // The root is held here because the superclass receives only the cards, images and shimmer.
    // Clearing its tag afterwards drops the marker that mapBindings used to find it.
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
