/*
 * Binds a small layout of an icon and a text view under a ConstraintLayout root, mapping the two
 * children through a static id table and passing them to the superclass. No variable or observed
 * field is bound, so a binding pass only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.evnemex.app.R;

public class TitleDividerBinding2 extends ImageLayoutBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes;

  @Nullable
  private static final SparseIntArray viewIdMap;

  static {
    includes = null;
    viewIdMap = new SparseIntArray();
    // Slot 0 is the root, so these two ids take slots 1 and 2, and mapBindings below asks for 3.
    viewIdMap.put(R.id.imgIcon, 1);
    viewIdMap.put(R.id.textView, 2);
  }

  /**
   * All bits start set; the constructor's invalidateAll replaces them with 1.
   */
  private long dirtyFlags = -1L;

  public TitleDividerBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIdMap));
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No local fields are observed, so no change is reported.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flag is the whole pass, after which hasPendingBindings returns false.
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
      dirtyFlags = 1;
    }
    requestRebind();
  }

  private TitleDividerBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The superclass takes the text view from slot 2 first, then the root from slot 0 and the icon
    // from slot 1, an order that differs from the slot numbers.
    super(bindingComponent, root, 0, (android.widget.TextView) bindings[2], (ConstraintLayout) bindings[0], (ShapeableImageView) bindings[1]);
    // Clears the binding tag on the superclass's content layout after mapping.
    this.contentLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
