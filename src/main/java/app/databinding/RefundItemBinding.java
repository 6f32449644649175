/*
 * Binds a refund list item of ten mapped views plus a ConstraintLayout root, all passed to the
 * superclass. It then clears the root tag, registers the binding on the root and requests one
 * rebind. No variables or observed fields exist, so the only state is a dirty flag: invalidateAll
 * sets bit 0x1, executeBindings resets it to 0, and hasPendingBindings reports whether it is set.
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

public class RefundItemBinding extends ListScreenBinding2 {
  @Nullable
  private static final IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewsWithIds = new SparseIntArray();
  static {
    // Ten ids take slots 1 to 10; with the root in slot 0 the array is sized eleven.
    viewsWithIds.put(R.id.recyclerTags, 1);
    viewsWithIds.put(R.id.imgRight, 2);
    viewsWithIds.put(R.id.refundInitiated, 3);
    viewsWithIds.put(R.id.tvDateAndTime, 4);
    viewsWithIds.put(R.id.tvAmount, 5);
    viewsWithIds.put(R.id.tvTitle, 6);
    viewsWithIds.put(R.id.tvOrderId, 7);
    viewsWithIds.put(R.id.btn_view_details, 8);
    viewsWithIds.put(R.id.imgBlogImage, 9);
    viewsWithIds.put(R.id.tvAbout, 10);
  }

  public RefundItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
  }
  private RefundItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass takes the views in its own order, not slot order. The view-details text from
    // slot 8 comes first, then the root, the image from slot 9 and the right image from slot 2.
    // The about text from slot 10 then comes before amount, date, order id and title.
    super(bindingComponent, root, 0
        , (TextView) bindings[8]
        , (ConstraintLayout) bindings[0]
        , (ImageView) bindings[9]
        , (ImageView) bindings[2]
        , (RecyclerView) bindings[1]
        , (TextView) bindings[3]
        , (TextView) bindings[10]
        , (TextView) bindings[5]
        , (TextView) bindings[4]
        , (TextView) bindings[7]
        , (TextView) bindings[6]
        );
    // contentLayout is not declared in this class; it is the superclass field filled from slot 0
    // above.
    this.contentLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        this.dirtyFlags = 0;
    }
  }
  // dirty flag
  private  long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
