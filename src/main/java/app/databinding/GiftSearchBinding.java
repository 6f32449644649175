/*
 * Binds a screen that only hosts the layout_search_gift_merchandise include, held as a
 * ScrollableFormBinding in layoutSearch. Two slots are mapped: the root container at index 0 and
 * the include at index 1. No view is found by id. Its own dirty bits exist only to report pending
 * work: 0x1 when the include reports a change, and 0x2 after invalidation.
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

/**
 * Wraps the included layout_search_gift_merchandise. It has no variables of its own, so m() only
 * clears flags and forwards to layoutSearch.
 */
public class GiftSearchBinding extends BaseGiftBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(2);
    sIncludes.setIncludes(0, new String[] {"layout_search_gift_merchandise"}, new int[] {1}, new int[] {R.layout.layout_search_gift_merchandise});
    sViewsWithIds = null;
  }

  /**
   * Starts at -1, with all bits set, so work is pending until the first pass clears it.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final ConstraintLayout mContainer;

  public GiftSearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private GiftSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1, (ScrollableFormBinding) bindings[1]
    );
    setContainedBinding(layoutSearch);
    this.mContainer = (ConstraintLayout) bindings[0];
    this.mContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the full-refresh bit. m() never tests it; it only makes hasPendingBindings() report pending work.
      mDirtyFlags = 2L;
    }
    layoutSearch.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Own bits are checked first; if they are clear, the include's pending state decides.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (layoutSearch.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onGiftChanged((ScrollableFormBinding) object, fieldId);
    }
    return false;
  }

  private boolean onGiftChanged(ScrollableFormBinding Gift, int fieldId) {
    // Only field id 0 of the include sets 0x1; any other id returns false.
    switch (fieldId) {
      case 0:
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Flags are cleared without being read, since no view here depends on them. The include then
    // runs its own pending bindings.
    synchronized(this) {
      mDirtyFlags = 0;
    }
    ViewDataBinding.executeBindingsOn(layoutSearch);
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
