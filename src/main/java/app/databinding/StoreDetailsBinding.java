/*
 * Binds a layout whose root is a MaterialCardView, and passes the root and seven views found by id
 * to CardListBinding. Unlike the other mapped bindings here, it keeps no root field of its own:
 * the root card goes to the superclass, and the tag is cleared through the inherited card field.
 * Construction maps the tree and marks the binding dirty, and rebinding only resets the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.evnemex.app.R;

public class StoreDetailsBinding extends CardListBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots 1 to 7, plus the root in slot 0, give mapBindings an array size of 8.
    sViewsWithIds.put(R.id.imgStore, 1);
    sViewsWithIds.put(R.id.tvStoreName, 2);
    sViewsWithIds.put(R.id.tvStoreDistance, 3);
    sViewsWithIds.put(R.id.tvStoreStatus, 4);
    sViewsWithIds.put(R.id.aminitiesRecycle, 5);
    sViewsWithIds.put(R.id.tvShowDirections, 6);
    sViewsWithIds.put(R.id.tvDistance, 7);
  }

  private long mDirtyFlags = -1;

  public StoreDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private StoreDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // bindings[0], the root, goes in as the third argument. The root view must therefore be a
    // MaterialCardView, or the cast throws ClassCastException.
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[5]
        , (AppCompatImageView) bindings[1]
        , (MaterialCardView) bindings[0]
        , (TextView) bindings[7]
        , (TextView) bindings[6]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[4]
        );
    // card is inherited from CardListBinding. Its tag is cleared, and setRootTag then attaches
    // this binding to root.
    this.card.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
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
