/*
 * Binds a layout with two nested layouts included under its inner ConstraintLayout. Eight slots
 * are mapped, and the views and both nested bindings go to ProductCardBinding3 and are registered
 * as contained bindings. Invalidation, pending checks, the lifecycle owner and each binding pass
 * all fan out to both nested bindings. Changes they report come back through onFieldChange and set
 * one bit each in dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.evnemex.app.R;

public class RewardsBinding4 extends ProductCardBinding3 {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(8);
  @Nullable
  private static final SparseIntArray viewsWithIds;

  static {
    // Both layouts are included inside the view at slot 1, and their bindings land in slots 2 and
    // 3. Slot 2 is later cast to ImageGridBinding and slot 3 to AvatarGalleryBinding, so
    // reordering either array changes which binding each field gets.
    includes.setIncludes(1, new String[]{"shimmer_rewards_how_it_works", "shimmer_rewards_faq"}, new int[]{2, 3}, new int[]{R.layout.shimmer_rewards_how_it_works, R.layout.shimmer_rewards_faq});
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.imgLogo, 4);
    viewsWithIds.put(R.id.view1, 5);
    viewsWithIds.put(R.id.llCircleStarParent, 6);
    viewsWithIds.put(R.id.includedBaristaView, 7);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;
  @NonNull
  private final ConstraintLayout secondRootLayout;

  // flags: 0x1 ImageGridBinding include, 0x2 AvatarGalleryBinding include, 0x4 full rebind
  private long dirtyFlags = -1L;

  public RewardsBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
  }

  private RewardsBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 2 reserves ids 0 and 1, which onFieldChange maps to the two nested
    // binding types.
    super(bindingComponent, root, 2, (ShapeableImageView) bindings[4], (ShapeableImageView) bindings[7], (AvatarGalleryBinding) bindings[3], (ImageGridBinding) bindings[2], (MaterialCardView) bindings[6], (ShapeableImageView) bindings[5]);
    setContainedBinding(this.productInfoBinding);
    setContainedBinding(this.productDetailBinding);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.secondRootLayout = (ConstraintLayout) bindings[1];
    this.secondRootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // The mask is overwritten, not ORed, so earlier bits give way to the full-rebind bit 0x4.
      // The nested bindings below are marked dirty as well.
      dirtyFlags = 4L;
    }
    this.productDetailBinding.invalidateAll();
    this.productInfoBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // This binding's own flags are checked first. A true result from either nested binding also
    // means a pass is still due.
    if (productDetailBinding.hasPendingBindings()) {
      return true;
    }
    if (productInfoBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Example: a change with fieldId 0 from the ImageGridBinding at local id 0 ORs in 0x1 and
    // returns true. Any other fieldId or local id returns false and sets no bit.
    switch (localFieldId) {
      case 0 :
        return onChangeSecondBindingFlag((ImageGridBinding) object, fieldId);
      case 1 :
        return onChangeFirstBindingFlag((AvatarGalleryBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeFirstBindingFlag(AvatarGalleryBinding FirstBindingFlag, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          this.dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSecondBindingFlag(ImageGridBinding SecondBindingFlag,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          this.dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable final LifecycleOwner LifecycleOwner) {
    // The owner is forwarded so both nested bindings use the same lifecycle owner as this one.
    super.setLifecycleOwner(LifecycleOwner);
    this.productDetailBinding.setLifecycleOwner(LifecycleOwner);
    this.productInfoBinding.setLifecycleOwner(LifecycleOwner);
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0L;
    }
    // No views of its own are bound here, so the pass clears the mask and then runs each nested
    // binding.
    executeBindingsOn(this.productDetailBinding);
    executeBindingsOn(this.productInfoBinding);
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
