/*
 * Binds a layout with an indicator image, a title, a description and a divider, none driven by
 * expressions. mapBindings fills five slots. The private constructor forwards slots 4, 1, 3 and 2
 * to the superclass in its parameter order and keeps the root from slot 0 in a private field. The
 * dirty flag is 1 after invalidateAll and 0 after the no-op pass.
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

import com.evnemex.app.R;

public class TermsBinding extends SheetHeaderBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // The ids fill slots 1 to 4; slot 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.divider, 4);
    sViewsWithIds.put(R.id.ivTermsIndicator, 1);
    sViewsWithIds.put(R.id.tvTermsDescription, 3);
    sViewsWithIds.put(R.id.tvTermsTitle, 2);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  private long dirtyFlags;

  public TermsBinding(@Nullable DataBindingComponent component, @NonNull View view) {
    // 5 slots: the root plus the four listed views.
    this(component, view, (Object[]) mapBindings(component, view, 5, sIncludes, sViewsWithIds));
  }

  private TermsBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
    super(dataBindingComponent, view, 0, (View) bindings[4], (AppCompatImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
    this.dirtyFlags = -1;
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Nothing to bind, so the pass just marks the binding clean.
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
    // No observed fields, so no change triggers a rebind.
    return false;
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
