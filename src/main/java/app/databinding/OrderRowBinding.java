/*
 * Binds a row layout with one divider and five text views, none driven by expressions. mapBindings
 * fills a 7-slot array, and the private constructor casts slots 1 to 6 and forwards them to the
 * superclass. The root stays in a private field. The dirty flag becomes 1 on invalidateAll and 0
 * after each bind pass.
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

public class OrderRowBinding extends InfoRowBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot numbers follow this map, not the superclass order: tvDateRT is slot 1 and tvAmountRT
    // slot 2, while the divider at slot 6 is passed first.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.divider, 6);
    sViewsWithIds.put(R.id.tvAmountRT, 2);
    sViewsWithIds.put(R.id.tvDateRT, 1);
    sViewsWithIds.put(R.id.tvDeliverAtRT, 4);
    sViewsWithIds.put(R.id.tvDetailRT, 3);
    sViewsWithIds.put(R.id.tvOrderNumber, 5);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  private long dirtyFlags;

  public OrderRowBinding(@Nullable DataBindingComponent component, @NonNull View view) {
    // 7 slots: the root at 0 plus the six listed ids.
    this(component, view, (Object[]) mapBindings(component, view, 7, sIncludes, sViewsWithIds));
  }

  private OrderRowBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
    // Passes slots in the order 6, 2, 1, 4, 3, 5 to match the superclass parameters.
    super(dataBindingComponent, view, 0, (View) bindings[6], (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[5]);
    this.dirtyFlags = -1;
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Nothing to compute, so a pass only marks the binding clean.
      this.dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 1;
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
