/*
 * Binds a refund details layout of text, images and a tag list, with no variables, so rebinding
 * only clears the dirty flag. The public constructor maps twelve slots from the view tree. The
 * private one casts them in the superclass's argument order, clears the root's tag, stores this
 * binding on the root and requests the first rebind.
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
import androidx.recyclerview.widget.RecyclerView;

import com.evnemex.app.R;

public class RefundDetailsBinding extends ContentBindingBase {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Eleven ids fill slots 1 to 11 and the root sits at slot 0, matching the twelve slots mapped
    // below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvCountDown, 1);
    sViewsWithIds.put(R.id.recyclerTags, 2);
    sViewsWithIds.put(R.id.imgRight, 3);
    sViewsWithIds.put(R.id.refundInitiated, 4);
    sViewsWithIds.put(R.id.tvDateAndTime, 5);
    sViewsWithIds.put(R.id.tvAmount, 6);
    sViewsWithIds.put(R.id.tvTitle, 7);
    sViewsWithIds.put(R.id.tvOrderId, 8);
    sViewsWithIds.put(R.id.btn_view_details, 9);
    sViewsWithIds.put(R.id.imgBlogImage, 10);
    sViewsWithIds.put(R.id.tvAbout, 11);
  }

  /**
   * executeBindings resets it to 0 and invalidateAll sets it to 1. The -1 start keeps the first
   * rebind pending.
   */
  private long mDirtyFlags = -1L;

  public RefundDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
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
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1;
    }
    requestRebind();
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  private RefundDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order does not follow the slots: btn_view_details, slot 9, is passed as a TextView
    // before the root at slot 0. Each of the eight TextView casts must match its id's slot.
    super(bindingComponent, root, 0, (TextView) bindings[9], (ConstraintLayout) bindings[0], (ImageView) bindings[10], (ImageView) bindings[3], (RecyclerView) bindings[2], (TextView) bindings[4], (TextView) bindings[11], (TextView) bindings[6], (TextView) bindings[1], (TextView) bindings[5], (TextView) bindings[8], (TextView) bindings[7]);
    container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
