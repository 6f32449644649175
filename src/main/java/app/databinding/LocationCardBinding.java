/*
 * Binds a card layout with a MaterialCardView root and eight child views tagged by id, with no
 * variables or expressions to evaluate. The public constructor gathers nine slots through
 * mapBindings. The private constructor hands eight of them to ProductDetailsBinding and keeps the
 * root itself. The dirty-flag methods only record that a rebind was requested.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.evnemex.app.R;

public class LocationCardBinding extends ProductDetailsBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.locIcon, 1);
    sViewsWithIds.put(R.id.locName, 2);
    sViewsWithIds.put(R.id.locAddress, 3);
    sViewsWithIds.put(R.id.locAddressSecond, 4);
    sViewsWithIds.put(R.id.btnLayout, 5);
    sViewsWithIds.put(R.id.divider, 6);
    sViewsWithIds.put(R.id.edBtn, 7);
    sViewsWithIds.put(R.id.deleteBtn, 8);
  }

  // views
  @NonNull
  private final MaterialCardView mboundView0;

  private long mDirtyFlags = -1L;

  public LocationCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine slots: slot 0 holds the root and slots 1 to 8 hold the views numbered in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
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

  private LocationCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow ProductDetailsBinding's parameter order, not slot order. For example, slot
    // 5 (btnLayout) goes first and slot 1 (locIcon) seventh, so moving one argument changes which
    // field receives which view.
    super(bindingComponent, root, 0
        , (ImageView) bindings[5]
        , (TextView) bindings[8]
        , (View) bindings[6]
        , (TextView) bindings[7]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        );
    this.mboundView0 = (MaterialCardView) bindings[0];
    // Once mapBindings has used the root's tag, the tag is cleared. setRootTag then stores this
    // binding on the root view so it can be looked up from that view.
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
