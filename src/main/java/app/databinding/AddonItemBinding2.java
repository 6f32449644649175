/*
 * Binds a ConstraintLayout item row whose views live in the superclass fields. The views are found
 * once at construction, and an included counter layout is wrapped in its own binding. No variables
 * or observed fields exist, so a single dirty flag is the only state. invalidateAll sets it and
 * schedules a rebind, and executeBindings only clears it. hasPendingBindings therefore stays true
 * from construction until the first scheduled pass runs.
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

public class AddonItemBinding2 extends IncludedTextBinding {
  @Nullable
  private static final IncludedLayouts includes = null;

  /**
   * Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so four ids
   * need an array of five.
   */
  @Nullable
  private static final SparseIntArray viewsWithIds = new SparseIntArray();
  static {
    viewsWithIds.put(R.id.addRemoveInclude, 1);
    viewsWithIds.put(R.id.tvAddonName, 2);
    viewsWithIds.put(R.id.tvCurrencyCode, 3);
    viewsWithIds.put(R.id.tvAddonExtraPrice, 4);
  }
  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  public AddonItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
  }
  private AddonItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order differs from the superclass parameter order: the price in slot 4 comes before the
    // name in slot 2 and the currency in slot 3. A missing include leaves slot 1 null, so the
    // counter binding is passed as null.
    super(bindingComponent, root, 0
        , (bindings[1]!= null) ? AddonCounterBinding.bind((android.view.View) bindings[1]) : null
        , (TextView) bindings[4]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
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
        this.dirtyFlags = 0;
    }
  }
  // dirty flag
  private  long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
