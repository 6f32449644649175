/*
 * Binds a blog card layout with image, author and text views but no variables, so each rebind only
 * clears the dirty flag. The public constructor maps ten slots from the view tree. The private one
 * casts them in the order the superclass expects, clears the root tag, registers the binding on
 * the root view and requests the first rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.evnemex.app.R;

public class BlogCardBinding extends CardLayoutBindingBase {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Nine ids fill slots 1 to 9 and the root takes slot 0, which gives the ten slots requested
    // below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imgCardView, 1);
    sViewsWithIds.put(R.id.imgBlogImage, 2);
    sViewsWithIds.put(R.id.tvBlogType, 3);
    sViewsWithIds.put(R.id.mcvPersonImage, 4);
    sViewsWithIds.put(R.id.imgPerson, 5);
    sViewsWithIds.put(R.id.tvPersonName, 6);
    sViewsWithIds.put(R.id.tvReadTime, 7);
    sViewsWithIds.put(R.id.tvTitle, 8);
    sViewsWithIds.put(R.id.tvPublishDate, 9);
  }

  /**
   * Nonzero means a rebind is pending. The -1 at creation makes the first pass run, and
   * invalidateAll uses 1 for the same purpose.
   */
  private long mDirtyFlags = -1L;

  public BlogCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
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

  private BlogCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match its id's slot. For example, tvPublishDate is slot 9 but comes eighth
    // among the arguments, before tvReadTime at slot 7.
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (ImageView) bindings[2], (MaterialCardView) bindings[1], (AppCompatImageView) bindings[5], (MaterialCardView) bindings[4], (TextView) bindings[3], (TextView) bindings[6], (TextView) bindings[9], (TextView) bindings[7], (TextView) bindings[8]);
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
