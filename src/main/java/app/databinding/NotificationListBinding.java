/*
 * Binds a notification list layout that includes the same shimmer placeholder layout five times
 * under its ConstraintLayout root. Each include becomes a child ProfileHeaderShimmerBinding
 * observed as local fields 0 to 4. A change reported by a child sets that child's bit in
 * dirtyFlags. invalidateAll sets its own bit and invalidates every child. executeBindings clears
 * the flags and then runs each child's bindings. hasPendingBindings is true when this binding or
 * any child still has work pending.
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

public class NotificationListBinding extends ListItemsBaseBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes;

  @Nullable
  private static final SparseIntArray viewsWithIds;

  static {
    // There are six slots in all: the root at slot 0 and the five includes at slots 1 to 5.
    // setIncludes(0, ...) attaches all five includes to the root at index 0.
    includes = new ViewDataBinding.IncludedLayouts(6);
    includes.setIncludes(0,
        new String[]{"shimmer_item_notification", "shimmer_item_notification", "shimmer_item_notification", "shimmer_item_notification", "shimmer_item_notification"},
        new int[]{1, 2, 3, 4, 5},
        new int[]{R.layout.shimmer_item_notification, R.layout.shimmer_item_notification, R.layout.shimmer_item_notification, R.layout.shimmer_item_notification, R.layout.shimmer_item_notification});
    viewsWithIds = null;
  }

  /**
   * Bits 0x1 to 0x10 track the five children and 0x20 is set by invalidateAll; a value of -1
   * starts with every bit set.
   */
  private long dirtyFlags = -1;

  public NotificationListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
  }

  private NotificationListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 5 reserves one observed slot for each included child. The children go
    // to the parent in slot order 1 to 5.
    super(bindingComponent, root, 5, (ProfileHeaderShimmerBinding) bindings[1], (ProfileHeaderShimmerBinding) bindings[2], (ProfileHeaderShimmerBinding) bindings[3], (ProfileHeaderShimmerBinding) bindings[4], (ProfileHeaderShimmerBinding) bindings[5], (ConstraintLayout) bindings[0]);
    // Each child is registered as contained, so its rebind requests are routed through this
    // binding and the whole tree rebinds together.
    setContainedBinding(firstItem);
    setContainedBinding(secondItem);
    setContainedBinding(thirdItem);
    setContainedBinding(fourthItem);
    setContainedBinding(fifthItem);
    this.rootLayout.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field ids 0 to 4 map to the five children in order; any other id is ignored and
    // returns false.
    switch (localFieldId) {
      case 0:
        return onChangeItem0((ProfileHeaderShimmerBinding) object, fieldId);
      case 1:
        return onChangeItem1((ProfileHeaderShimmerBinding) object, fieldId);
      case 2:
        return onChangeItem2((ProfileHeaderShimmerBinding) object, fieldId);
      case 3:
        return onChangeItem3((ProfileHeaderShimmerBinding) object, fieldId);
      case 4:
        return onChangeItem4((ProfileHeaderShimmerBinding) object, fieldId);
    }
    return false;
  }

  /**
   * Only field id 0, the id for the whole object, counts as a change. In that case bit 0x1 is set
   * and true is returned so that a rebind is scheduled; any other field id returns false.
   */
  private boolean onChangeItem0(ProfileHeaderShimmerBinding ItemItem0, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  /**
   * Same rule as onChangeItem0, but this one sets bit 0x2 for the second child.
   */
  private boolean onChangeItem1(ProfileHeaderShimmerBinding ItemItem1, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  /**
   * Same rule as onChangeItem0, but this one sets bit 0x4 for the third child.
   */
  private boolean onChangeItem2(ProfileHeaderShimmerBinding ItemItem2, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  /**
   * Same rule as onChangeItem0, but this one sets bit 0x8 for the fourth child.
   */
  private boolean onChangeItem3(ProfileHeaderShimmerBinding ItemItem3, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  /**
   * Same rule as onChangeItem0, but this one sets bit 0x10 for the fifth child.
   */
  private boolean onChangeItem4(ProfileHeaderShimmerBinding ItemItem4, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // The flags are cleared before the children run, so a change raised while they run marks
      // this binding dirty again.
      dirtyFlags = 0;
    }
    // After the parent's own work, which does nothing, the children are run in slot order from
    // first to fifth.
    executeBindingsOn(firstItem);
    executeBindingsOn(secondItem);
    executeBindingsOn(thirdItem);
    executeBindingsOn(fourthItem);
    executeBindingsOn(fifthItem);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // The children are checked only when this binding's own flags are clear; the first child found
    // with pending work ends the search.
    if (firstItem.hasPendingBindings()) {
      return true;
    }
    if (secondItem.hasPendingBindings()) {
      return true;
    }
    if (thirdItem.hasPendingBindings()) {
      return true;
    }
    if (fourthItem.hasPendingBindings()) {
      return true;
    }
    if (fifthItem.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x20 is separate from the child bits 0x1 to 0x10, so it marks a full invalidation.
      dirtyFlags = 0x20L;
    }
    // The children are invalidated before the rebind is requested, so their bindings are already
    // pending when executeBindings runs them.
    firstItem.invalidateAll();
    secondItem.invalidateAll();
    thirdItem.invalidateAll();
    fourthItem.invalidateAll();
    fifthItem.invalidateAll();
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
