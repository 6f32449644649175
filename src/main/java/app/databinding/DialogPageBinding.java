/*
 * Wraps a dialog page whose root is a MaterialCardView, locating its close icon, title and
 * continue text by id and passing them to IconTextPairBinding. mapBindings fills a four-slot array
 * in the public constructor. The private constructor casts the slots, keeps slot 0 as the card,
 * clears its tag and marks the binding dirty. With no bound variables, the single 0x1 flag only
 * records that one pass is pending, and executeBindings answers it by clearing the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnemex.app.R;

public class DialogPageBinding extends IconTextPairBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewsWithIds = new SparseIntArray();
  static {
    viewsWithIds.put(R.id.imgCloseDialog, 1);
    viewsWithIds.put(R.id.tvPageTitle, 2);
    viewsWithIds.put(R.id.tvContinue, 3);
  }
  // views
  @NonNull
  private final com.google.android.material.card.MaterialCardView materialCard;

  public DialogPageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
  }
  private DialogPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings
      ) {
    // The superclass takes the icon, then the continue text, then the title, so the slots go in as
    // 1, 3, 2 rather than in id order.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    this.materialCard = (com.google.android.material.card.MaterialCardView) bindings[0];
    this.materialCard.setTag(null);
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
      // Nothing is bound, so clearing the flag under the lock is all a pass does;
      // hasPendingBindings then reports false.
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
