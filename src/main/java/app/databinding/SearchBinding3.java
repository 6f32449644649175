/*
 * Binds a screen with ten id-tagged views and two included layouts, and keeps the includes in step
 * with the outer binding. onFieldChange receives change reports from the includes and sets each
 * include's bit in mDirtyFlags. hasPendingBindings checks the local flags and then each include.
 * invalidateAll and executeBindings pass down to both includes, so they refresh together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnemex.app.R;

/**
 * Search screen with two included layouts. Bit 0x1 marks a change reported by errorState, 0x2
 * one from emptyState, and 0x4 a full rebind.
 */
public class SearchBinding3 extends ScrollableFormBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Thirteen slots in all. Slot 0 is the root, which includes error_pin_layout into slot 1 and
    // common_error_layout into slot 2; slots 3 to 12 take the tagged views below.
    sIncludes = new ViewDataBinding.IncludedLayouts(13);
    sIncludes.setIncludes(0, 
        new String[] {"error_pin_layout", "common_error_layout"},
        new int[] {1, 2},
        new int[] { R.layout.error_pin_layout,
            R.layout.common_error_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.clHeader, 3);
    sViewsWithIds.put(R.id.clSearchInput, 4);
    sViewsWithIds.put(R.id.imgVwSearch, 5);
    sViewsWithIds.put(R.id.etSearch, 6);
    sViewsWithIds.put(R.id.imgVwCancel, 7);
    sViewsWithIds.put(R.id.tvCancel, 8);
    sViewsWithIds.put(R.id.view, 9);
    sViewsWithIds.put(R.id.scrlSearchMain, 10);
    sViewsWithIds.put(R.id.tvTitleMsg, 11);
    sViewsWithIds.put(R.id.rVwSearch, 12);
  }

  private long mDirtyFlags = -1L;

  public SearchBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  /**
   * Handles local field 1. fieldId 0 sets bit 0x2 and returns true, which makes the base binding
   * schedule a rebind; any other id returns false.
   */
  private boolean onChangeSearchViewModel(BaseLocationErrorBinding SearchViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else {
      return false;
    }
  }
  /**
   * Same pattern for local field 0, setting bit 0x1.
   */
  private boolean onChangeIncludedSpinner(ItemCardBaseBinding errorState,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else {
      return false;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is errorState and 1 is emptyState, matching the casts. Unknown ids
    // return false.
    switch (localFieldId) {
      case 0: {
        return onChangeIncludedSpinner((ItemCardBaseBinding) object, fieldId);
      }
      case 1: {
        return onChangeSearchViewModel((BaseLocationErrorBinding) object, fieldId);
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are cleared under the lock before the includes run. A change reported while they
    // execute therefore sets a fresh bit and is not lost.
    synchronized(this) {
      this.mDirtyFlags = 0;
    }
    // executeBindingsOn runs each include's pending bindings now, in this same pass.
    ViewDataBinding.executeBindingsOn(this.errorState);
    ViewDataBinding.executeBindingsOn(this.emptyState);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // The include checks run outside the lock; only this binding's own flags are read under it.
    if (errorState.hasPendingBindings()) {
      return true;
    }
    if (emptyState.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 replaces any partial bits and marks a full rebind. Both includes are invalidated too,
      // so a full refresh of this screen also refreshes them.
      mDirtyFlags = 0x4L;
    }
    errorState.invalidateAll();
    emptyState.invalidateAll();
    requestRebind();
  }

  private SearchBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 2 covers the two includes. Arguments follow ScrollableFormBinding's
    // constructor: slot 0, the root, is the second argument, and slot 2 comes before slot 1.
    super(bindingComponent, root, 2
        , (ConstraintLayout) bindings[3]
        , (ConstraintLayout) bindings[0]
        , (ConstraintLayout) bindings[4]
        , (EditText) bindings[6]
        , (ImageView) bindings[7]
        , (ImageView) bindings[5]
        , (BaseLocationErrorBinding) bindings[2]
        , (ItemCardBaseBinding) bindings[1]
        , (RecyclerView) bindings[12]
        , (ScrollView) bindings[10]
        , (TextView) bindings[8]
        , (TextView) bindings[11]
        , (View) bindings[9]
        );
    this.layoutSecond.setTag(null);
    setContainedBinding(emptyState);
    setContainedBinding(errorState);
    setRootTag(root);
    invalidateAll();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
