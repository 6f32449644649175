/*
 * Binds a ConstraintLayout root holding two included banner cards, with no variables or
 * expressions to evaluate. The public constructor collects the tagged views through mapBindings.
 * The private constructor wraps the two card views as BannerLayoutBinding objects for
 * DualItemBinding. The dirty-flag methods only record whether a rebind has been requested.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnemex.app.R;

public class CardPairBinding extends DualItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot numbers index the array that mapBindings returns; slot 0 is kept for the root layout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.topCard, 1);
    sViewsWithIds.put(R.id.bottomCard, 2);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Starts with every bit set, so the binding counts as pending; invalidateAll in the constructor
   * then sets it to 1.
   */
  private long mDirtyFlags = -1L;

  public CardPairBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.mDirtyFlags = 0;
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
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  private CardPairBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 (bottomCard) is passed before slot 1 (topCard), so the order has to follow
    // DualItemBinding's constructor. An empty slot gives a null binding instead of a call to bind.
    super(bindingComponent, root, 0
        , (BannerLayoutBinding) (bindings[2] != null ? BannerLayoutBinding.bind((View) bindings[2]) : null)
        , (BannerLayoutBinding) (bindings[1] != null ? BannerLayoutBinding.bind((View) bindings[1]) : null)
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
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
