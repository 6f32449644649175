/*
 * Binds an add or quantity control layout, with an add label, a plus/minus group, two buttons and
 * a count text, to its views. mapBindings fills a six-slot array from the root and VIEW_IDS. The
 * private constructor passes the slots to the superclass. A view model can be stored, but
 * executeBindings writes no views and only clears the dirty flag, so the views are set by callers.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnemex.app.R;
import com.evnemex.app.order.presentation.viewModel.ProductDetailViewModel;

public class ProductAddBinding extends AbstractOrderBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDES;

  @Nullable
  private static final SparseIntArray VIEW_IDS;

  private long dirtyFlags = -1L;

  static {
    INCLUDES = null;
    VIEW_IDS = new SparseIntArray();
    // Slot numbers index the array from mapBindings; the highest is 5, matching the size 6 passed
    // below.
    VIEW_IDS.put(R.id.tvProductAddBtn, 1);
    VIEW_IDS.put(R.id.addMinusBtnGroup, 2);
    VIEW_IDS.put(R.id.minusBtn, 3);
    VIEW_IDS.put(R.id.tvProductCount, 4);
    VIEW_IDS.put(R.id.addBtn, 5);
  }

  public ProductAddBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, VIEW_IDS));
  }

  @Override
  public void setViewModel(@Nullable ProductDetailViewModel viewModel) {
    // Only stores the reference; no dirty bit is set and no rebind is requested, so nothing here
    // updates when it changes.
    this.viewModel = viewModel;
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
      // Any non-zero value makes hasPendingBindings report true until executeBindings clears it.
      this.dirtyFlags = 2L;
    }

    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object boundObject, int fieldId) {
    return false;
  }

  private ProductAddBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0, the root ConstraintLayout, is passed to the superclass along with slots 5, 2, 3, 1
    // and 4, in that order.
    super(bindingComponent, root, 0, ((ImageView)bindings[5]), ((ConstraintLayout)bindings[0]), ((Group)bindings[2]), ((ImageView)bindings[3]), ((TextView)bindings[1]), ((TextView)bindings[4]));
    // Clears the tag mapBindings used to find this view.
    this.container.setTag(null);
    this.setRootTag(root);
    this.invalidateAll();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
