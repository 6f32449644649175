/*
 * Binds a selectable address card layout to its views, with no data variables. mapBindings fills
 * an eleven-slot array from the root view and VIEW_IDS. Slot 0 is the root MaterialCardView, kept
 * here, and slots 1 to 10 go to the superclass: a radio button, an icon, name and address texts,
 * an edit/delete group, buttons, a divider and a shimmer. Binding state is one dirty flag, set by
 * invalidateAll and cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.evnemex.app.R;

public class SelectAddressItemBinding extends RadioOptionBinding2 {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDES;

  @Nullable
  private static final SparseIntArray VIEW_IDS;

  @NonNull
  private final MaterialCardView rootCard;

  private long dirtyFlags = -1L;

  static {
    INCLUDES = null;
    VIEW_IDS = new SparseIntArray();
    // Each value is the array slot mapBindings fills for that ID; the highest is 10, so the size
    // 11 given in the constructor must stay one above it.
    VIEW_IDS.put(R.id.selectAddressRadioButton, 1);
    VIEW_IDS.put(R.id.locIcon, 2);
    VIEW_IDS.put(R.id.locName, 3);
    VIEW_IDS.put(R.id.locAddress, 4);
    VIEW_IDS.put(R.id.editDeleteGroup, 5);
    VIEW_IDS.put(R.id.btnLayout, 6);
    VIEW_IDS.put(R.id.divider, 7);
    VIEW_IDS.put(R.id.edBtn, 8);
    VIEW_IDS.put(R.id.deleteBtn, 9);
    VIEW_IDS.put(R.id.tvDeleteShimmer, 10);
  }

  public SelectAddressItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, INCLUDES, VIEW_IDS));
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
    // The local field count is 0, so there is nothing to observe and no change marks the binding
    // dirty.
    return false;
  }

  private SelectAddressItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass takes the slots in the order 6, 9, 7, 8, 5, 4, 2, 3, 1, 10, so a change to
    // VIEW_IDS must be matched in the casts here.
    super(bindingComponent, root, 0, ((ImageView)bindings[6]), ((TextView)bindings[9]), ((View)bindings[7]), ((TextView)bindings[8]), ((Group)bindings[5]), ((TextView)bindings[4]), ((ImageView)bindings[2]), ((TextView)bindings[3]), ((MaterialRadioButton)bindings[1]), ((ShimmerFrameLayout)bindings[10]));
    this.rootCard = ((MaterialCardView)bindings[0]);
    // Clears the tag on the root card that mapBindings used to find it as slot 0.
    this.rootCard.setTag(null);
    this.setRootTag(root);
    this.invalidateAll();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
