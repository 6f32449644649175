/*
 * Binds a layout with a title, a list and an image to its views, with no data variables to push
 * into them. mapBindings fills a four-slot array, where slot 0 is the root ConstraintLayout and
 * slots 1 to 3 come from VIEW_IDS. The private constructor passes those slots to the superclass. A
 * dirty flag set by invalidateAll and cleared by executeBindings is the only state kept.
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

public class BaristaRecommendsBinding extends HomeOurBaristaShimmerBinding {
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
    // Slot numbers are array indexes for mapBindings; the highest is 3, so the size 4 passed in
    // the constructor is the smallest that fits.
    VIEW_IDS.put(R.id.tvOurBaristaRecommends, 1);
    VIEW_IDS.put(R.id.ourBaristaRecommendsRecycle, 2);
    VIEW_IDS.put(R.id.imageview, 3);
  }

  public BaristaRecommendsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS));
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
    return false;
  }

  private BaristaRecommendsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots go to the superclass as 3, 2, 1, so the image at slot 2 and the text at slot 1 depend
    // on this exact order.
    super(bindingComponent, root, 0, ((ImageView)bindings[3]), ((ImageView)bindings[2]), ((TextView)bindings[1]));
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
