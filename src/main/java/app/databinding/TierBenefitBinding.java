/*
 * Wraps a benefit row whose root is a LinearLayoutCompat, mapping the benefit name and three tier
 * images by id into a five-slot array for ThreeIconBinding. No data is bound. The constructor
 * clears the inherited buttonRow tag, stores this binding on the root and marks one pass pending,
 * and executeBindings only clears that flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnemex.app.R;

public class TierBenefitBinding extends ThreeIconBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewsWithIds = new SparseIntArray();
  static {
    // Slot numbers do not follow tier order: tier 3 is slot 2, tier 1 is slot 3 and tier 2 is slot
    // 4, with slot 0 being the root.
    viewsWithIds.put(R.id.tvBenefitName, 1);
    viewsWithIds.put(R.id.imgTier3Value, 2);
    viewsWithIds.put(R.id.imgTier1Value, 3);
    viewsWithIds.put(R.id.imgTier2Value, 4);
  }

  public TierBenefitBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
  }
  private TierBenefitBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The images are reordered back to tiers 1, 2, 3 (slots 3, 4, 2), followed by the root and the
    // name. The three ImageView parameters would accept each other's views without a cast error,
    // so the order must be kept.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[2]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
        , (android.widget.TextView) bindings[1]
        );
    this.buttonRow.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
