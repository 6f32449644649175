/*
 * Binds a layout with a ConstraintLayout root, one image and two labels, and passes the three
 * found views to ImageWithTwoLabelsBinding. Construction maps the tree once and marks the binding
 * dirty. executeBindings only clears the mark because nothing is bound to data, and onFieldChange
 * reports no change because no observable field is watched.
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

public class DrinkSizeBinding extends ImageWithTwoLabelsBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The three ids take slots 1 to 3, so mapBindings gets an array size of 4, with the root in
    // slot 0.
    sViewsWithIds.put(R.id.imgDrink, 1);
    sViewsWithIds.put(R.id.tvDrinkSize, 2);
    sViewsWithIds.put(R.id.tvDrinkSizeWithPrice, 3);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  private long mDirtyFlags = -1;

  public DrinkSizeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private DrinkSizeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Here slot order matches the parameter order: the image, then tvDrinkSize, then
    // tvDrinkSizeWithPrice.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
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
    // Asks the framework to run executeBindings later instead of calling it directly.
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
