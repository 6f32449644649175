/*
 * Binds the address row layout to its views and holds no data variables, so the binding work comes
 * down to tracking one dirty flag. The public constructor has mapBindings fill a five-slot array
 * from the root view and VIEW_IDS. The private constructor then hands slots 1 to 4 to the
 * superclass and keeps slot 0 as the root layout. executeBindings only clears the flag, so
 * hasPendingBindings reports true until the first pass and again after each invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnemex.app.R;

public class AddressItemBinding extends ProfileSummaryBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDES;

  @Nullable
  private static final SparseIntArray VIEW_IDS;

  @NonNull
  private final ConstraintLayout rootLayout;

  private long dirtyFlags = -1L;

  static {
    INCLUDES = null;
    VIEW_IDS = new SparseIntArray();
    // Each value is the array slot mapBindings fills for that view ID; slot 0 holds the root, so
    // the array size of 5 passed below must stay one above the highest slot here.
    VIEW_IDS.put(R.id.location_icon, 1);
    VIEW_IDS.put(R.id.tvHome, 2);
    VIEW_IDS.put(R.id.addressData, 3);
    VIEW_IDS.put(R.id.line, 4);
  }

  public AddressItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_IDS));
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return this.dirtyFlags != 0L;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      this.dirtyFlags = 1L;
    }

    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object boundObject, int fieldId) {
    // Nothing is observed, because the local field count is 0, so no change can mark this binding
    // dirty.
    return false;
  }

  private AddressItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass takes the views in the order slot 3, 4, 1, 2, not slot order, so changing a
    // slot in VIEW_IDS means changing the matching cast here too.
    super(bindingComponent, root, 0, ((TextView)bindings[3]), ((View)bindings[4]), ((ImageView)bindings[1]), ((TextView)bindings[2]));
    this.rootLayout = ((ConstraintLayout)bindings[0]);
    this.rootLayout.setTag(null);
    this.setRootTag(root);
    this.invalidateAll();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
