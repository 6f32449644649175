/*
 * Binds a dialog layout with three icons and four text views and no binding expressions. The
 * constructor maps eight views, passes seven of them to DoubleButtonConfirmationDialogBinding in
 * that class's parameter order, keeps the root RelativeLayout itself and requests one rebind.
 * executeBindings then just clears the dirty flag, and onFieldChange ignores every change because
 * no field is observed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnemex.app.R;

@SuppressWarnings("unchecked")
public class InfoDialogBindingImpl extends DoubleButtonConfirmationDialogBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.topIconImg, 1);
    sViewsWithIds.put(R.id.bottomLeftIconImg, 2);
    sViewsWithIds.put(R.id.bottomRightIconImg, 3);
    sViewsWithIds.put(R.id.tvInfoTitle, 4);
    sViewsWithIds.put(R.id.tvCancel, 5);
    sViewsWithIds.put(R.id.tvOkay, 6);
    sViewsWithIds.put(R.id.tvLocationMessage, 7);
  }

  private long mDirtyFlags = -1L;
  /**
   * This is slot 0 of the mapped array, kept in this class rather than in the parent; its tag is
   * cleared right after the cast.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  public InfoDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots: the root at 0 and the seven ids listed above at 1 to 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private InfoDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[6]
        );
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 1 is the only dirty bit used. executeBindings resets it to 0, after which
      // hasPendingBindings returns false until the next invalidateAll.
      mDirtyFlags = 1;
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
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
