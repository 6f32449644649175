/*
 * Binds a quick-login setup layout whose views all go to the superclass as plain references and
 * are never written here. With zero local field ids there is nothing to observe. onFieldChange
 * always declines, executeBindings only clears the dirty mask, and invalidateAll sets one bit and
 * requests a rebind, so the binding reads as pending until that pass runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnemex.app.R;
import com.evnemex.app.login.presentation.viewModel.LoginViewModel2;

public class QuickLoginSetupBinding extends AccountBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * Maps the fourteen id-only views to slots 1–14, and slot 0 is the root.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.loginSheet,1);
    sViewsWithIds.put(R.id.view,2);
    sViewsWithIds.put(R.id.tvSkip,3);
    sViewsWithIds.put(R.id.tvSetupQuickLogin,4);
    sViewsWithIds.put(R.id.tvMakeYour,5);
    sViewsWithIds.put(R.id.conFingerPrint,6);
    sViewsWithIds.put(R.id.imgFingerPrint,7);
    sViewsWithIds.put(R.id.tvUseCurrDeLock,8);
    sViewsWithIds.put(R.id.imgSetDeviceLock,9);
    sViewsWithIds.put(R.id.conDigitPin,10);
    sViewsWithIds.put(R.id.imgDigitPin,11);
    sViewsWithIds.put(R.id.tvDigitPin,12);
    sViewsWithIds.put(R.id.imgSetDigitPin,13);
    sViewsWithIds.put(R.id.tvContinue,14);
  }

  @NonNull
  private final CoordinatorLayout rootView;

  private long mDirtyFlags = -1L;

  public QuickLoginSetupBinding(@Nullable DataBindingComponent bindingComponent, 
      @NonNull View root) {
  // mapBindings returns 15 slots, indices 0–14.
  this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includes, sViewsWithIds));
}
private QuickLoginSetupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
 // The 0 gives this binding no local field ids, which matches onFieldChange returning false for
 // every call.
 super(bindingComponent, root, 0 , (ConstraintLayout) bindings[10]
 , (ConstraintLayout) bindings[6]
 , (AppCompatImageView) bindings[11]
 , (AppCompatImageView) bindings[7]
 , (AppCompatImageView) bindings[9]
 , (AppCompatImageView) bindings[13]
 , (ConstraintLayout) bindings[1]
 , (TextView) bindings[14]
 , (TextView) bindings[12]
 , (TextView) bindings[5]
 , (TextView) bindings[4]
 , (TextView) bindings[3]
 , (TextView) bindings[8]
 , (View) bindings[2]
);
  // Slot 0 holds the root layout, which is kept here and has its binding tag cleared.
  this.rootView = (CoordinatorLayout)bindings[0];
  this.rootView.setTag(null);
  setRootTag(root);
  invalidateAll();
}
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Only stores the model in the inherited field, and no dirty bit is set.
   */
  @Override
  public void setViewModel(@Nullable LoginViewModel2 viewModel) {
    this.viewModel = viewModel;
  }

  /**
   * Clears the mask under the lock and writes no views. After this, hasPendingBindings returns
   * false.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if(mDirtyFlags !=0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2 is the only bit this class sets, and any nonzero value counts as pending.
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
