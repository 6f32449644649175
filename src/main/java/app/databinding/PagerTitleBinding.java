/*
 * Binds a titled pager section: a title, a ViewPager2 and an UnderlinePageIndicator under a
 * ConstraintLayout root, found once and handed to the superclass. No variables or observed fields
 * exist, so the state is one dirty flag. invalidateAll sets it with a rebind request and
 * executeBindings clears it, so hasPendingBindings is true only between those two.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.evnemex.app.R;
import com.evnemex.app.core.viewpager_indicator.UnderlinePageIndicator;

public class PagerTitleBinding extends IndicatorPagerBinding {
  @Nullable
  private static final IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewsWithIds = new SparseIntArray();
  static {
    viewsWithIds.put(R.id.tvTitle, 1);
    viewsWithIds.put(R.id.pager, 2);
    viewsWithIds.put(R.id.indicator, 3);
  }
  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  public PagerTitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
  }
  private PagerTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passed in the reverse of the id map: indicator slot 3, pager slot 2, title slot 1.
    super(bindingComponent, root, 0
        , (UnderlinePageIndicator) bindings[3]
        , (ViewPager2) bindings[2]
        , (TextView) bindings[1]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // The root's plain tag is cleared once mapping is done; setRootTag then records this binding
    // on the root so it can be looked up from the view.
    this.rootLayout.setTag(null);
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
