/*
 * Wraps an inflated checkbox row whose root is a CardView. It finds the row's two checkbox images
 * and two text views by id and hands them to IconTwoTextBinding. The public constructor calls
 * mapBindings to fill a five-slot array. The private constructor casts each slot into the
 * superclass and keeps slot 0 as the card. No variables or observed fields are bound, so the dirty
 * flag only marks that a first pass is pending, and executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnemex.app.R;

public class CheckboxItemBinding extends IconTwoTextBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewsWithIds = new SparseIntArray();
  static {
    // Each number is the slot mapBindings fills for that id, with slot 0 left for the root card;
    // that gives the array length of 5 passed below.
    viewsWithIds.put(R.id.unchecked_Checkbox, 1);
    viewsWithIds.put(R.id.checked_Checkbox, 2);
    viewsWithIds.put(R.id.textTitle, 3);
    viewsWithIds.put(R.id.textDesc, 4);
  }
  // views
  @NonNull
  private final androidx.cardview.widget.CardView cardView;

  public CheckboxItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
  }
  private CheckboxItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings
      ) {
    // Arguments follow the superclass parameter order rather than slot order: checked (slot 2)
    // comes first and unchecked (slot 1) comes last.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[1]
        );
    this.cardView = (androidx.cardview.widget.CardView) bindings[0];
    this.cardView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting 0x1 keeps hasPendingBindings true until executeBindings runs; requestRebind
        // schedules that pass.
        mDirtyFlags = 0x1L;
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
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
