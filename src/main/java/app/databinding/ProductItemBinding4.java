/*
 * Binds a layout whose root ConstraintLayout holds six views found by id. mapBindings fills a
 * seven-slot array, and the private constructor casts each slot and hands them to
 * GoldStarTipBinding. A dirty mask drives hasPendingBindings. There are no observed fields or
 * variables, so executeBindings only clears that mask.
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

public class ProductItemBinding4 extends GoldStarTipBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewsWithIds = new SparseIntArray();
  static {
    // Each id names its slot in the array from mapBindings; for example, tvItemPrice lands in slot
    // 5 and is cast to TextView. Slot 0 is the root, hence the size 7.
    viewsWithIds.put(R.id.ivProductImg, 1);
    viewsWithIds.put(R.id.imgItemImage, 2);
    viewsWithIds.put(R.id.tvOrderStatus, 3);
    viewsWithIds.put(R.id.tvItemName, 4);
    viewsWithIds.put(R.id.tvItemPrice, 5);
    viewsWithIds.put(R.id.tvChatWithUs, 6);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  private long dirtyFlags = -1L;

  public ProductItemBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
  }

  private ProductItemBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed in the superclass's parameter order, not slot order: 2, 1, 6, 4, 5, 3.
    // Changing an id's slot above means updating its index here too.
    super(bindingComponent, root, 0, (View) bindings[2], (ImageView) bindings[1], (View) bindings[6], (View) bindings[4], (TextView) bindings[5], (View) bindings[3]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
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
    synchronized (this) {
      this.dirtyFlags = 0L;
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
