/*
 * Binds a layout whose root is a ConstraintLayout and whose three other views, found by id, are
 * handed to DividerLabelBinding. The constructor maps the view tree once and then marks the
 * binding dirty. executeBindings only clears that mark, because the binding has no expressions,
 * observable fields or variables to apply.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnemex.app.R;

public class ActiveLineItemBinding extends DividerLabelBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot numbers index the array that mapBindings fills. Slot 0 is the root, so three ids need
    // an array of 4.
    sViewsWithIds.put(R.id.tvTitle, 1);
    sViewsWithIds.put(R.id.dividerView, 2);
    sViewsWithIds.put(R.id.viewActiveLine, 3);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * A nonzero value makes hasPendingBindings return true. The start value of -1 lasts only until
   * invalidateAll in the constructor sets it to 1.
   */
  private long mDirtyFlags = -1;

  public ActiveLineItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ActiveLineItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order: slot 2 (dividerView) goes
    // first, then slot 1 (tvTitle), then slot 3.
    super(bindingComponent, root, 0
        , (View) bindings[2]
        , (TextView) bindings[1]
        , (View) bindings[3]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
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
