/*
 * Binds a location error view set that has no variables and no observed fields. Six slots are
 * mapped, the root container at index 0 and five views found by id at indexes 1 to 5, and all are
 * passed to the base class. A binding pass only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnemex.app.R;

public class LocationErrorBinding extends AbstractLocationErrorBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imgError, 1);
    sViewsWithIds.put(R.id.tvErrorText, 2);
    sViewsWithIds.put(R.id.tvErrorDescription, 3);
    sViewsWithIds.put(R.id.tvEnableLocation, 4);
    sViewsWithIds.put(R.id.tvEnterManualLocation, 5);
  }

  private long mDirtyFlags = -1L;

  public LocationErrorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private LocationErrorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings
  ) {
    // Slots go to the base in the order 0, 1, 4, 5, 3, 2: the container, the image, then the
    // enable-location, manual-location, description and error texts.
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (AppCompatImageView) bindings[1], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[3], (TextView) bindings[2]
    );
    // Only the root container's tag is cleared here.
    this.errorContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Setting 0x1 makes hasPendingBindings() report pending work until m() resets the flags to 0.
      mDirtyFlags = 1L;
    }
    requestRebind();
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

  /**
   * No local fields are registered, so no change is ever observed and this returns false.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Nothing is bound; clearing the flags ends the pending state.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
