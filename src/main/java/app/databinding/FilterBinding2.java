/*
 * Binds a layout holding a search toolbar include, two text views, a divider and a RecyclerView to
 * the fields of its base class, with no data expressions. The constructor maps six view slots,
 * where slot 0 is the root ConstraintLayout, passes them to the superclass and then calls
 * invalidateAll. invalidateAll sets one dirty bit and schedules a pass, and executeBindings only
 * clears that bit, so hasPendingBindings turns false after the first pass.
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
import androidx.recyclerview.widget.RecyclerView;

import com.evnemex.app.R;

public class FilterBinding2 extends RecyclerListBinding3 {

  @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the array that mapBindings fills.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.filterToolBar, 1);
    sViewsWithIds.put(R.id.tvFilterBy, 2);
    sViewsWithIds.put(R.id.dividerLine, 3);
    sViewsWithIds.put(R.id.filterAdapter, 4);
    sViewsWithIds.put(R.id.tvSetToDefault, 5);
  }

  @NonNull private final ConstraintLayout mboundView0;
  /**
   * Starts with every bit set until the constructor's invalidateAll assigns 0x1.
   */
  private long mDirtyFlags = -1L;

  public FilterBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private FilterBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {

    // The 0 reserves no local field ids, so nothing is ever registered for onFieldChange to
    // report.
    super(bindingComponent, root, 0
      , (View) bindings[3]
      , (RecyclerView) bindings[4]
      , bindings[1] != null ? SearchToolbarBinding.bind((View) bindings[1]) : null
      , (TextView) bindings[2]
      , (TextView) bindings[5]
      );
    mboundView0 = ((ConstraintLayout) bindings[0]);
    this.mboundView0.setTag(null);
    this.setRootTag(root);
    // runs data bindings
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    // nothing is bound; only the dirty flags are cleared
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        if (mDirtyFlags != 0) {
            return true;
        }
        return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        mDirtyFlags = 0x1L;
    }

    requestRebind();
  }

  // Invalidate flag tracking
  @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observed fields, every id returns false and no rebind is requested.
    switch (localFieldId) {
      case 0 :
        return false;
    }
    return false;
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
