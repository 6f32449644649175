/*
 * Binds the blog detail screen: it maps sixteen views into an array, hands them to the base class,
 * then writes the title, category and author of a BlogContent into three text views. A long of
 * dirty bits records what changed: 0x1 for a change reported by the include, 0x2 for new blog
 * content and 0x8 for a full refresh. Setters mark bits and request a rebind, and executeBindings
 * later takes the bits, sets the texts if needed and runs the footer binding. Invalidation,
 * pending checks and the lifecycle owner are passed on to that footer binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.blog.BlogContent;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.evnemex.app.R;
import com.evnemex.app.blog.presentation.viewmodel.BlogViewModel;

public class BlogDetailBinding extends BaseBlogBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // There are sixteen slots. The view at index 1 contains the blog_view_pager_layout include,
    // whose binding lands at index 6.
    sIncludes = new ViewDataBinding.IncludedLayouts(16);
    sIncludes.setIncludes(1, new String[] {"blog_view_pager_layout"}, new int[] {6}, new int[] {R.layout.blog_view_pager_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 5);
    sViewsWithIds.put(R.id.nsvMain, 7);
    sViewsWithIds.put(R.id.imgShareBlog, 8);
    sViewsWithIds.put(R.id.imgSaveBlogShimmer, 9);
    sViewsWithIds.put(R.id.imgSaveBlog, 10);
    sViewsWithIds.put(R.id.mcvPersonImage, 11);
    sViewsWithIds.put(R.id.imgPerson, 12);
    sViewsWithIds.put(R.id.tvReadTime, 13);
    sViewsWithIds.put(R.id.wvBlogDesc, 14);
    sViewsWithIds.put(R.id.imgSecondary, 15);
  }

  /**
   * Starts with every bit set, so hasPendingBindings() is true before invalidateAll() in the
   * constructor narrows the flags to 0x8.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final ConstraintLayout mContainer;

  @NonNull
  private final ConstraintLayout mContentLayout;

  public BlogDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private BlogDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The toolbar at index 5 is wrapped with SearchToolbarBinding.bind, or passed as null when the
    // layout lacks it.
    super(bindingComponent, root, 1, (AppCompatImageView) bindings[12], (AppCompatImageView) bindings[10], (ShimmerFrameLayout) bindings[9], (ImageView) bindings[15], (AppCompatImageView) bindings[8], (MaterialCardView) bindings[11], (NestedScrollView) bindings[7], bindings[5] != null ? SearchToolbarBinding.bind((View) bindings[5]) : null, (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[13], (ToolbarPagerBinding) bindings[6], (WebView) bindings[14]
    );
    this.mContainer = (ConstraintLayout) bindings[0];
    this.mContainer.setTag(null);
    this.mContentLayout = (ConstraintLayout) bindings[1];
    this.mContentLayout.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    this.dateText.setTag(null);
    setContainedBinding(footerBinding);
    setRootTag(root);
    // Runs last, after the fields are set, so the first pass writes all three texts.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 8L;
    }
    footerBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (footerBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onViewPagerChanged((ToolbarPagerBinding) object, fieldId);
    }
    return false;
  }

  private boolean onViewPagerChanged(ToolbarPagerBinding ViewPager, int fieldId) {
    switch (fieldId) {
      case 0:
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    footerBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String blogCategory = null;
    java.lang.String blogAuthor = null;
    BlogContent blog = this.item;
    java.lang.String blogName = null;

    // 0xa is 0x2 | 0x8. After setBlogContent the flags are 0x2, and 0x2 & 0xa = 2, so the texts
    // are set. A lone 0x1 gives 0x1 & 0xa = 0 and leaves the texts as they are.
    if ((dirtyFlags & 0xaL) != 0) {
      // With a null blog, the three strings stay null and the texts receive null.
      if (blog != null) {
        blogName = blog.getTitle();
        blogCategory = blog.getCategoryName();
        blogAuthor = blog.getAuthorName();
      }
    }
    if ((dirtyFlags & 0xaL) != 0) {
      TextViewBindingAdapter.setText(this.titleText, blogName);
      TextViewBindingAdapter.setText(this.subtitleText, blogCategory);
      TextViewBindingAdapter.setText(this.dateText, blogAuthor);
    }
    // Called on every pass, whatever the dirty bits, so the footer binding gets its own pass each
    // time.
    ViewDataBinding.executeBindingsOn(footerBinding);
  }

  @Override
  public void setBlogContent(@Nullable BlogContent Blog) {
    this.item = Blog;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // Property id 2 is raised for listeners before the rebind is scheduled.
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable BlogViewModel viewModel) {
    // Only stores the field: no dirty bit is set and no rebind is requested.
    this.viewModel = viewModel;
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
