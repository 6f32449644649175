/*
 * Binds a product detail card of eleven child views under a ConstraintLayout root, among them a
 * MaterialCardView, a product image, a like icon with a Lottie animation and six text views. The
 * views are found through a static id-to-slot map, cast by the private constructor and handed to
 * the superclass fields. No variable or observed field is bound, so a binding pass only clears the
 * dirty flag that marks it pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.evnemex.app.R;

public class ProductDetailCardBinding extends LottieCardBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes;

  @Nullable
  private static final SparseIntArray viewIdMap;

  static {
    includes = null;
    viewIdMap = new SparseIntArray();
    // Slot 0 holds the root, so these ids fill slots 1 to 11 and mapBindings below is asked for 12
    // slots.
    viewIdMap.put(R.id.productDetailCardView, 1);
    viewIdMap.put(R.id.clDetail, 2);
    viewIdMap.put(R.id.ivproduct, 3);
    viewIdMap.put(R.id.imgVwLike, 4);
    viewIdMap.put(R.id.lavLike, 5);
    viewIdMap.put(R.id.tvOrderNo, 6);
    viewIdMap.put(R.id.tvItemAndType, 7);
    viewIdMap.put(R.id.tvProductTitle, 8);
    viewIdMap.put(R.id.tvDateTime, 9);
    viewIdMap.put(R.id.tvProductPrice, 10);
    viewIdMap.put(R.id.tvButton, 11);
  }

  /**
   * All bits start set; invalidateAll in the constructor replaces them with 1.
   */
  private long dirtyFlags = -1L;

  public ProductDetailCardBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includes, viewIdMap));
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With zero local fields passed to the superclass there is nothing observed to report.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No view is written, so clearing the flag is the whole pass.
      dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if(dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Any nonzero value is enough to make hasPendingBindings return true.
      dirtyFlags = 1;
    }
    requestRebind();
  }

  private ProductDetailCardBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each slot index must match the id map. For example, slot 5 is lavLike and is cast to
    // LottieAnimationView, and slot 0 is the root ConstraintLayout; a mismatch between two
    // different view types fails at the cast.
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[2], (AppCompatImageView) bindings[4], (AppCompatImageView) bindings[3], (LottieAnimationView) bindings[5], (MaterialCardView) bindings[1], (ConstraintLayout) bindings[0], (TextView) bindings[11], (TextView) bindings[9], (TextView) bindings[7], (TextView) bindings[6], (TextView) bindings[10], (TextView) bindings[8]);
    // Clears the binding tag on the superclass's content view once mapping is done.
    this.content.setTag(null);
    setRootTag(root);
    // Runs after all views are assigned, so the first scheduled pass sees them.
    invalidateAll();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
