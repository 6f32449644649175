/*
 * Binds a search card layout whose MaterialCardView root holds one mapped view, tvSearch at slot
 * 1, which is passed to AppCompatTitleBinding. There are no variables or observed fields:
 * invalidateAll sets a dirty flag and asks for a rebind, executeBindings clears the flag, and
 * hasPendingBindings tests it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.evnemex.app.R;

public class SearchCardBinding extends AppCompatTitleBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes;

  @Nullable
  private static final SparseIntArray viewsWithIds;

  static {
    includes = null;
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.tvSearch, 1);
  }

  // views
  @NonNull
  private final MaterialCardView searchCard;

  /**
   * A value of -1 makes the binding pending until the first executeBindings.
   */
  private long dirtyFlags = -1;

  public SearchCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
  }

  private SearchCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The two-slot array (root at 0, tvSearch at 1) must agree with the id table above.
    super(bindingComponent, root, 0, (AppCompatTextView) bindings[1]);
    this.searchCard = (MaterialCardView) bindings[0];
    // The card is the root from slot 0, and its tag is cleared before setRootTag stores this
    // binding on it.
    this.searchCard.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Only the flag is reset, because nothing is bound to a variable.
      dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
