/*
 * Binds a connect prompt layout that has no variables. The static table gives six view ids their
 * slots in the array that mapBindings fills, and the constructor passes those views to
 * SummaryBinding2. Binding state is a single dirty flag: invalidateAll sets it and asks for a
 * rebind, executeBindings clears it without touching any view, and hasPendingBindings reports
 * whether it is still set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnemex.app.R;

public class ConnectPromptBinding extends SummaryBinding2 {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes;

  @Nullable
  private static final SparseIntArray viewsWithIds;

  static {
    includes = null;
    // Slot 0 holds the root view, so the listed ids take slots 1 to 6, which is why mapBindings is
    // given a size of 7.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.tvSkip, 1);
    viewsWithIds.put(R.id.getOnline, 2);
    viewsWithIds.put(R.id.connect, 3);
    viewsWithIds.put(R.id.wifi_connect_icon, 4);
    viewsWithIds.put(R.id.btnConnect, 5);
    viewsWithIds.put(R.id.tvTermsAndConditionApply, 6);
  }

  // views
  @NonNull
  private final CoordinatorLayout coordinatorLayout;

  /**
   * Starting at -1 makes hasPendingBindings return true until the first executeBindings has run.
   */
  private long dirtyFlags = -1;

  public ConnectPromptBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
  }

  private ConnectPromptBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow SummaryBinding2's parameter order, not slot order: slot 5 (btnConnect) is
    // passed first and slot 4 (wifi_connect_icon) last, so each cast must match the view type of
    // its id.
    super(bindingComponent, root, 0, (TextView) bindings[5], (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[6], (ImageView) bindings[4]);
    this.coordinatorLayout = (CoordinatorLayout) bindings[0];
    // Clears the tag on the root view before setRootTag stores this binding on it.
    this.coordinatorLayout.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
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
    // No observable fields are tracked (local field count 0), so a field change never marks this
    // binding dirty.
    return false;
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
