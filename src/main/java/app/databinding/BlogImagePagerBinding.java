/*
 * Binds a pager screen whose root is a CollapsingToolbarLayout, passing the root and three mapped
 * views to the superclass and then requesting one rebind. No variables or observed fields exist,
 * so the single dirty bit set by invalidateAll is the only state. executeBindings just clears that
 * bit, and hasPendingBindings reports whether it is still set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.evnemex.app.R;

public class BlogImagePagerBinding extends ToolbarPagerBinding {
  @Nullable
  private static final IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewsWithIds = new SparseIntArray();
  static {
    viewsWithIds.put(R.id.vpBlogImagePager, 1);
    viewsWithIds.put(R.id.viewPagerDots, 2);
    viewsWithIds.put(R.id.pagerPlaceholder, 3);
  }

  public BlogImagePagerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
  }
  private BlogImagePagerBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The root in slot 0 is itself one of the superclass views, so no separate root field is kept
    // here; the rest follow as placeholder slot 3, dots slot 2, pager slot 1.
    super(bindingComponent, root, 0
        , (CollapsingToolbarLayout) bindings[0]
        , (ImageView) bindings[3]
        , (LinearLayout) bindings[2]
        , (ViewPager2) bindings[1]
        );
    this.toolbarLayout.setTag(null);
    setRootTag(root);
    // Runs after the field initializer has set dirtyFlags to all ones, so the binding starts with
    // exactly the 0x1 bit set and a rebind scheduled.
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
