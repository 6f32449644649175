/*
 * Drives a layout whose root is a NestedScrollView holding four included copies of a shimmer item
 * layout. It has no variables of its own and keeps the four included bindings in step with itself.
 * invalidateAll and hasPendingBindings forward to each included binding, and executeBindings
 * clears its own flags, then runs each included binding's pending work. onFieldChange maps slots 0
 * to 3 to bits 0x1 to 0x8, and 0x20 marks a full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnemex.app.R;

public class ProductMenuBinding3 extends DualScrollBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes;

  @Nullable
  private static final SparseIntArray viewsWithIds;
  static {
    // Eight slots in all: the view at slot 1 contains four includes of item_product_menu_shimmer
    // placed at slots 2 to 5, and viewsWithIds adds slots 6 and 7.
    includes = new ViewDataBinding.IncludedLayouts(8);
    includes.setIncludes(1
        , new String[] {"item_product_menu_shimmer", "item_product_menu_shimmer", "item_product_menu_shimmer", "item_product_menu_shimmer"}
        , new int[] {2, 3, 4, 5}
        , new int[] {R.layout.item_product_menu_shimmer, R.layout.item_product_menu_shimmer, R.layout.item_product_menu_shimmer, R.layout.item_product_menu_shimmer});
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.tvBarista, 6);
    viewsWithIds.put(R.id.scrollView, 7);
  }
  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Every bit starts set until the constructor's invalidateAll replaces them with 0x20.
   */
  private long mDirtyFlags = -1L;

  public ProductMenuBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
  }

  private ProductMenuBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Four local field slots, one per included binding. The root at slot 0 is passed as a
    // NestedScrollView, and slot 7 is the scroll view found by id.
    super(bindingComponent, root, 4
        , (ShimmerHeaderBinding) bindings[2]
        , (ShimmerHeaderBinding) bindings[3]
        , (ShimmerHeaderBinding) bindings[4]
        , (ShimmerHeaderBinding) bindings[5]
        , (NestedScrollView) bindings[0]
        , (NestedScrollView) bindings[7]
        , (TextView) bindings[6]
        );
    // Links each included binding to this one, so a rebind requested by an included binding is
    // routed through this binding.
    setContainedBinding(this.itemFirst);
    setContainedBinding(this.itemSecond);
    setContainedBinding(this.itemThird);
    setContainedBinding(this.itemFourth);
    // Slot 1 is the inner ConstraintLayout, not the root; its tag and scrollLeft's are cleared
    // once mapBindings has used them.
    this.rootLayout = (ConstraintLayout) bindings[1];
    this.rootLayout.setTag(null);
    this.scrollLeft.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // executeBindings never reads 0x20 and clears all flags regardless, so this bit only keeps
        // hasPendingBindings true until the pass runs.
        mDirtyFlags = 0x20L;
    }
    // Each included binding is invalidated too, so its own views are fully rebound in the next
    // pass.
    itemFirst.invalidateAll();
    itemSecond.invalidateAll();
    itemThird.invalidateAll();
    itemFourth.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Even with no flag set here, work may be pending in an included binding; the first one that
    // reports it makes this return true.
    if (itemFirst.hasPendingBindings()) {
      return true;
    }
    if (itemSecond.hasPendingBindings()) {
      return true;
    }
    if (itemThird.hasPendingBindings()) {
      return true;
    }
    if (itemFourth.hasPendingBindings()) {
      return true;
    }
      return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeShimmerOne((ShimmerHeaderBinding) object, fieldId);
        case 1 :
            return onChangeShimmerTwo((ShimmerHeaderBinding) object, fieldId);
        case 2 :
            return onChangeShimmerThree((ShimmerHeaderBinding) object, fieldId);
        case 3 :
            return onChangeShimmerFour((ShimmerHeaderBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeShimmerOne(ShimmerHeaderBinding ShimmerOne, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeShimmerTwo(ShimmerHeaderBinding ShimmerTwo, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeShimmerThree(ShimmerHeaderBinding ShimmerThree, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeShimmerFour(ShimmerHeaderBinding ShimmerFour, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Flags are cleared without being read, because every pass does the same thing: it runs
        // each included binding's pending bindings, first to fourth.
        mDirtyFlags = 0;
    }
    executeBindingsOn(itemFirst);
    executeBindingsOn(itemSecond);
    executeBindingsOn(itemThird);
    executeBindingsOn(itemFourth);
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
