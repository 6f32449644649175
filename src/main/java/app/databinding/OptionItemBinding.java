/*
 * Concrete binding that finds an icon, a bottomLine view, a name TextView and an arrow icon by id
 * and passes them to ToolbarBaseBinding, keeping the root ConstraintLayout in its own private
 * field. The constructor ends with invalidateAll, and the rebind that follows runs
 * executeBindings. That method only clears mDirtyFlags, because no data feeds these views.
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

public class OptionItemBinding extends ToolbarBaseBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  /**
   * Held here rather than in the superclass; its tag is cleared in the constructor and nothing
   * exposes it.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imgOptionIcon, 1);
    sViewsWithIds.put(R.id.bottomLine, 2);
    sViewsWithIds.put(R.id.tvOptionName, 3);
    sViewsWithIds.put(R.id.imgRightArrow, 4);
  }

  public OptionItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private OptionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments go by position in slot order 2, 1, 4, 3: bottomLine as a plain View, then
    // imgOptionIcon, imgRightArrow and tvOptionName. A view of another class under any of the
    // three typed ids fails its cast here.
    super(bindingComponent, root, 0, (View) bindings[2], (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[4], (TextView) bindings[3]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (this.mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
