/*
 * Sets the visibility of three divider views from three Integer LiveData values on a
 * BlogViewModel. Setting the view model or a LiveData change sets bits in mDirtyFlags and requests
 * a rebind. executeBindings then copies and clears those bits, re-registers observers and updates
 * only the dividers whose bits are set. Bits 0x1, 0x2 and 0x4 stand for the three LiveData slots,
 * 0x8 for the view model and 0x10 for a full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.evnemex.app.R;
import com.evnemex.app.blog.presentation.viewmodel.BlogViewModel;

public class BlogFilterBinding extends BlogDetailBinding3 {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewsWithIds = new SparseIntArray();
  static {
    // These views are found by id rather than by binding tag, and each id maps to its slot in the
    // array mapBindings fills. Slots 4 to 9 come from here, while slots 0 to 3 are the root and
    // the three tagged views.
    viewsWithIds.put(R.id.toolbar, 4);
    viewsWithIds.put(R.id.guidelineStart, 5);
    viewsWithIds.put(R.id.guidelineEnd, 6);
    viewsWithIds.put(R.id.tvPopular, 7);
    viewsWithIds.put(R.id.tvRecent, 8);
    viewsWithIds.put(R.id.tvSaved, 9);
  }
  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Every bit starts set, so hasPendingBindings reports true even before the constructor's
   * invalidateAll narrows the flags to 0x10.
   */
  private long mDirtyFlags = -1L;

  public BlogFilterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Ten slots is the highest index used, 9, plus one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
  }

  private BlogFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 3 is the number of LiveData slots this binding observes, matching local field ids 0 to
    // 2. Slot 4 is wrapped with SearchToolbarBinding.bind only when that view is present,
    // otherwise null is passed.
    super(bindingComponent, root, 3
        , (Guideline) bindings[5]
        , (Guideline) bindings[6]
        , (View) bindings[1]
        , (View) bindings[2]
        , (View) bindings[3]
        , bindings[4] != null ? SearchToolbarBinding.bind((View) bindings[4]) : null
        , (TextView) bindings[7]
        , (TextView) bindings[8]
        , (TextView) bindings[9]
        );
    // Clears the tags mapBindings read to place these views, now that they are held in fields.
    this.middleDivider.setTag(null);
    this.topDivider.setTag(null);
    this.bottomDivider.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Stores this binding on the root view; invalidateAll then schedules the first full pass.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assigns rather than ORs: 0x10 alone matches every mask in executeBindings, so all
        // three dividers are recomputed.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit, whether from a LiveData change, a new view model or invalidation, means a
      // pass is still owed; executeBindings clears it.
      if (mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void setBlogViewModel(@Nullable BlogViewModel BlogViewModel) {
    this.blogViewModel = BlogViewModel;
    synchronized(this) {
        // 0x8 is in all three masks, so a new view model rereads all three values and moves each
        // observer to the new model's LiveData.
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateLiveDataRegistration, so 0, 1 and 2 are the
    // topMargin, defaultSpacing and bottomMargin LiveData. Any other slot returns false and causes
    // no rebind.
    switch (localFieldId) {
        case 0 :
            return onChangePopularCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        case 1 :
            return onChangeRecentCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        case 2 :
            return onChangeSavedCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
    }
    return false;
  }
  private boolean onChangePopularCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> PopularCount, int fieldId) {
    // LiveData changes arrive with fieldId 0; returning true makes the base class schedule a
    // rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeRecentCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> RecentCount, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSavedCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> SavedCount, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    int ConstraintLayoutInvisibleViewVISIBLE = 0;
    int ConstraintLayoutInvisibleViewVISIBLE1 = 0;
    int ConstraintLayoutInvisibleViewVISIBLE2 = 0;
    LiveData blogViewModelTopMargin = null;
    LiveData blogViewModelDefaultSpacing = null;
    LiveData blogViewModelBottomMargin = null;
    java.lang.Integer blogViewModelTopMarginGetValue = null;
    java.lang.Integer blogViewModelDefaultSpacingGetValue = null;
    java.lang.Integer blogViewModelBottomMarginGetValue = null;

    synchronized(this) {
        // Taking and clearing the flags under the lock means a change arriving during this pass
        // sets fresh bits and gets its own pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // The view model is read once, so all three branches use the same instance.
    BlogViewModel blogViewModel = this.blogViewModel;
    if ((dirtyFlags & 0x1fL) != 0) {



        // 0x19 is invalidation, view model or slot 0. If only slot 1 changed, dirtyFlags is 0x2:
        // 0x2 & 0x1a is nonzero while 0x2 & 0x19 and 0x2 & 0x1c are zero, so only middleDivider is
        // reset.
        if ((dirtyFlags & 0x19L) != 0) {

                if (blogViewModel != null) {
                    // read blogViewModel.topMargin
                    blogViewModelTopMargin = blogViewModel.getTopMargin();
                }
                // Observes this LiveData at slot 0. Passing null when there is no view model drops
                // the earlier observer on that slot.
                updateLiveDataRegistration(0, blogViewModelTopMargin);


                // A null LiveData or a null value leaves the Integer null, and safeUnbox turns
                // that into 0, which is then passed to setVisibility.
                if (blogViewModelTopMargin != null) {
                    // read blogViewModel.topMargin.getValue()
                    blogViewModelTopMarginGetValue = (java.lang.Integer) blogViewModelTopMargin.getValue();
                }


                // read safeUnbox(blogViewModel.topMargin.getValue())
                ConstraintLayoutInvisibleViewVISIBLE2 = androidx.databinding.ViewDataBinding.safeUnbox(blogViewModelTopMarginGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

                if (blogViewModel != null) {
                    // read blogViewModel.defaultSpacing
                    blogViewModelDefaultSpacing = blogViewModel.getDefaultSpacing();
                }
                updateLiveDataRegistration(1, blogViewModelDefaultSpacing);


                if (blogViewModelDefaultSpacing != null) {
                    // read blogViewModel.defaultSpacing.getValue()
                    blogViewModelDefaultSpacingGetValue = (java.lang.Integer) blogViewModelDefaultSpacing.getValue();
                }


                // read safeUnbox(blogViewModel.defaultSpacing.getValue())
                ConstraintLayoutInvisibleViewVISIBLE1 = androidx.databinding.ViewDataBinding.safeUnbox(blogViewModelDefaultSpacingGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

                if (blogViewModel != null) {
                    // read blogViewModel.bottomMargin
                    blogViewModelBottomMargin = blogViewModel.getBottomMargin();
                }
                updateLiveDataRegistration(2, blogViewModelBottomMargin);


                if (blogViewModelBottomMargin != null) {
                    // read blogViewModel.bottomMargin.getValue()
                    blogViewModelBottomMarginGetValue = (java.lang.Integer) blogViewModelBottomMargin.getValue();
                }


                // read safeUnbox(blogViewModel.bottomMargin.getValue())
                ConstraintLayoutInvisibleViewVISIBLE = androidx.databinding.ViewDataBinding.safeUnbox(blogViewModelBottomMarginGetValue);
        }
    }
    // Each divider is set only under the same mask that computed its value, so a divider whose
    // inputs are unchanged keeps its current visibility.
    if ((dirtyFlags & 0x1aL) != 0) {
        this.middleDivider.setVisibility(ConstraintLayoutInvisibleViewVISIBLE1);
    }
    if ((dirtyFlags & 0x19L) != 0) {
        this.topDivider.setVisibility(ConstraintLayoutInvisibleViewVISIBLE2);
    }
    if ((dirtyFlags & 0x1cL) != 0) {
        this.bottomDivider.setVisibility(ConstraintLayoutInvisibleViewVISIBLE);
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
