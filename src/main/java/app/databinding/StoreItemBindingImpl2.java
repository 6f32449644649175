/*
 * Binds a store row made of a radio button, two text views and a bottom line, with no expressions
 * to evaluate. The constructor maps five views, passes them to RadioItemBinding2, clears the
 * root's tag and calls invalidateAll, which sets dirty bit 1 and requests a rebind.
 * executeBindings only resets the flag, so the views keep whatever values other code gives them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnemex.app.R;

@SuppressWarnings("unchecked")
public class StoreItemBindingImpl2 extends RadioItemBinding2 {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.radioButton, 1);
    sViewsWithIds.put(R.id.storeName, 2);
    sViewsWithIds.put(R.id.storeDetails, 3);
    sViewsWithIds.put(R.id.bottomLine, 4);
  }

  private long mDirtyFlags = -1L;

  public StoreItemBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the ConstraintLayout root at 0 plus the four ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private StoreItemBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent's parameter order, not the slot order, which is why bindings[4]
    // comes first.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[4]
        , (android.widget.RadioButton) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1;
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

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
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
