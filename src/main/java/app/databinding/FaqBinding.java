/*
 * Binds a fixed FAQ layout that has no expressions or variables. mapBindings runs once in the
 * public constructor and finds sixteen id-marked views plus the root. The private constructor
 * unpacks that array into the superclass fields and keeps the root itself. Its only state is a
 * dirty flag: invalidateAll sets it to 1 and schedules a bind pass, and the pass just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.evnemex.app.R;

public class FaqBinding extends AvatarGalleryBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array; slot 0 is not listed because it holds the
   * root, and the listed slots run 1 to 16.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.faqCont1, 5);
    sViewsWithIds.put(R.id.faqCont2, 6);
    sViewsWithIds.put(R.id.faqDivider, 2);
    sViewsWithIds.put(R.id.faqDivider1, 9);
    sViewsWithIds.put(R.id.faqDivider2, 14);
    sViewsWithIds.put(R.id.imgArrow, 4);
    sViewsWithIds.put(R.id.imgArrow2, 8);
    sViewsWithIds.put(R.id.imgArrow3, 11);
    sViewsWithIds.put(R.id.imgArrow4, 13);
    sViewsWithIds.put(R.id.imgArrow5, 16);
    sViewsWithIds.put(R.id.tvFaq1, 3);
    sViewsWithIds.put(R.id.tvFaq2, 7);
    sViewsWithIds.put(R.id.tvFaq3, 10);
    sViewsWithIds.put(R.id.tvFaq4, 12);
    sViewsWithIds.put(R.id.tvFaq5, 15);
    sViewsWithIds.put(R.id.tvFaqTitle, 1);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  private long dirtyFlags;

  public FaqBinding(@Nullable DataBindingComponent component, @NonNull View view) {
    // Asks for 17 slots, one more than the highest index in sViewsWithIds, so every listed index
    // fits.
    this(component, view, (Object[]) mapBindings(component, view, 17, sIncludes, sViewsWithIds));
  }

  private FaqBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
    // Zero local fields means nothing is observed; each cast must match the view type the layout
    // has at that slot, or construction throws ClassCastException.
    super(dataBindingComponent, view, 0, (ShapeableImageView) bindings[5], (ShapeableImageView) bindings[6], (View) bindings[2], (View) bindings[9], (View) bindings[14], (ImageView) bindings[4], (ImageView) bindings[8], (ImageView) bindings[11], (ImageView) bindings[13], (ImageView) bindings[16], (ShapeableImageView) bindings[3], (ShapeableImageView) bindings[7], (ShapeableImageView) bindings[10], (ShapeableImageView) bindings[12], (ShapeableImageView) bindings[15], (ShapeableImageView) bindings[1]);
    // Starts with every bit set; invalidateAll below narrows it to 1 and requests the first bind.
    this.dirtyFlags = -1;
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the root's plain tag before setRootTag links this binding to the view.
    this.rootLayout.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // With no expressions, a pass only marks the binding clean, after which hasPendingBindings
      // returns false.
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
    // No observable fields exist, so no change ever marks this binding dirty.
    return false;
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
