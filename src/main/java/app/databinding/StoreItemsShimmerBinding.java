/*
 * Data-binding implementation for a shimmer placeholder that holds nine child item views. It has
 * no variables and observes no fields, so executeBindings only clears the dirty flag. The
 * constructor maps twelve slots: the ConstraintLayout root at 0 and a LinearLayout at 1. Slots 2
 * to 10 each hold a child that StoreItemBinding3.bind wraps when the view is present, and the
 * ShimmerFrameLayout at 11 is passed to the superclass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evnemex.app.R;

public class StoreItemsShimmerBinding extends ShimmerBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Only the shimmer frame is found by ID. Its index, 11, is the last of the twelve slots passed
    // to mapBindings.
    sViewsWithIds.put(R.id.shimmerStoreItem, 11);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final android.widget.LinearLayout mboundView1;
  @Nullable
  private final StoreItemBinding3 mboundView2;
  @Nullable
  private final StoreItemBinding3 mboundView3;
  @Nullable
  private final StoreItemBinding3 mboundView4;
  @Nullable
  private final StoreItemBinding3 mboundView5;
  @Nullable
  private final StoreItemBinding3 mboundView6;
  @Nullable
  private final StoreItemBinding3 mboundView7;
  @Nullable
  private final StoreItemBinding3 mboundView8;
  @Nullable
  private final StoreItemBinding3 mboundView9;
  @Nullable
  private final StoreItemBinding3 mboundView10;

  // OnDirty Flag to bind views.
  private long mDirtyFlags = -1L;

  public StoreItemsShimmerBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private StoreItemsShimmerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observed local fields, since nothing here reads LiveData or observables.
    super(bindingComponent, root, 0
      , (com.facebook.shimmer.ShimmerFrameLayout) bindings[11]
      );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tag that mapBindings used to locate this view.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    Object childView = bindings[2];
    // A null slot leaves the child binding null, which is why these fields are @Nullable;
    // StoreItemBinding3.bind is called only on a view that is present.
    this.mboundView2 = childView != null ? StoreItemBinding3.bind((android.view.View) childView) : null;
    childView = bindings[3];
    this.mboundView3 = childView != null ? StoreItemBinding3.bind((android.view.View) childView) : null;
    childView = bindings[4];
    this.mboundView4 = childView != null ? StoreItemBinding3.bind((android.view.View) childView) : null;
    childView = bindings[5];
    this.mboundView5 = childView != null ? StoreItemBinding3.bind((android.view.View) childView) : null;
    childView = bindings[6];
    this.mboundView6 = childView != null ? StoreItemBinding3.bind((android.view.View) childView) : null;
    childView = bindings[7];
    this.mboundView7 = childView != null ? StoreItemBinding3.bind((android.view.View) childView) : null;
    childView = bindings[8];
    this.mboundView8 = childView != null ? StoreItemBinding3.bind((android.view.View) childView) : null;
    childView = bindings[9];
    this.mboundView9 = childView != null ? StoreItemBinding3.bind((android.view.View) childView) : null;
    childView = bindings[10];
    this.mboundView10 = childView != null ? StoreItemBinding3.bind((android.view.View) childView) : null;
    setRootTag(root);
    // invalidateAll sets the single 0x1 bit and requests a rebind, which here does nothing but
    // clear that bit.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from construction until the first executeBindings, since mDirtyFlags starts at -1 and
      // then becomes 0x1.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observed fields, no change can ever mark this binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Nothing is written to views. Clearing the flag is all it takes for hasPendingBindings to
    // return false afterward.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

    /**
     * Always returns false, so no variable ID is handled and the layout takes no variables.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
