/*
 * Binds a layout's views to a BlogViewModel and to two included layouts. mapBindings fills a
 * 12-slot array from the layout, and the private constructor hands slots to the superclass, links
 * the includes as children and calls invalidateAll. setViewModel and changes reported through
 * onFieldChange set bits in dirtyFlags and request a rebind. executeBindings then snapshots and
 * clears those bits, re-reads two LiveData values and uses them as the visibility of two views.
 * The lifecycle owner, pending checks, invalidation and execution are all forwarded to both child
 * bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evnemex.app.R;
import com.evnemex.app.blog.presentation.viewmodel.BlogViewModel;

public class BlogListBinding extends BlogBinding {

    private static final IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        // Slot 2 holds one include placed in child slot 4, and slot 3 holds one placed in child
        // slot 5; 12 is the total slot count that mapBindings fills.
        INCLUDES = new IncludedLayouts(12);
        INCLUDES.setIncludes(2, new String[]{"layout_collaps_popular_card"},
            new int[]{4},
            new int[]{R.layout.layout_collaps_popular_card});
        INCLUDES.setIncludes(3, new String[]{"common_error_layout"},
            new int[]{5},
            new int[]{R.layout.common_error_layout});
        // These views are found only by ID and mapped to slots 6 to 11, so they get references but
        // no expressions.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.rvBlogCategoryList, 6);
        VIEWS_WITH_IDS.put(R.id.tvHiddenRightCnt, 7);
        VIEWS_WITH_IDS.put(R.id.filterListContainer, 8);
        VIEWS_WITH_IDS.put(R.id.imgFilter, 9);
        VIEWS_WITH_IDS.put(R.id.rvFilter, 10);
        VIEWS_WITH_IDS.put(R.id.rvCoffeeBlogList, 11);
    }
    
    /**
     * Bits: 0x1 the CollapsingPagerBinding2 child, 0x2 LiveData at local id 1, 0x4 LiveData at
     * local id 2, 0x8 the BaseLocationErrorBinding child, 0x10 viewModel, 0x20 full rebind.
     */
    private long dirtyFlags;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final CoordinatorLayout coordinatorLayout;
    @NonNull
    private final ConstraintLayout filterLayout;

    public BlogListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, INCLUDES, VIEWS_WITH_IDS));
    }

    /**
     * Only fieldId 0 counts as a change; it sets this child's bit and returns true so a rebind is
     * scheduled, while any other fieldId returns false.
     */
    private boolean onChangeToolbarContentModel(CollapsingPagerBinding2 toolbarContentModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 matches neither mask in executeBindings, so it only marks this binding pending; the
     * child's own work is done by executeBindingsOn(emptyState).
     */
    private boolean onChangeErrorModel(BaseLocationErrorBinding errorModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 is part of mask 0x34, so a change to this LiveData recomputes only
     * coordinatorLayout's visibility.
     */
    private boolean onChangeHiddenCountData(androidx.lifecycle.MutableLiveData<Integer> hiddenCountData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is part of mask 0x32, so a change here recomputes only filterLayout's visibility.
     */
    private boolean onChangeHeaderData(androidx.lifecycle.MutableLiveData<Integer> headerData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local id is cast to a fixed type: 0 and 3 are the two included bindings, and 1 and
        // 2 are the LiveData registered in executeBindings. Unknown ids report no change.
        switch (localFieldId) {
        case 0 :
            return onChangeToolbarContentModel((CollapsingPagerBinding2) object, fieldId);
        case 1 :
            return onChangeHeaderData((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
        case 2 :
            return onChangeHiddenCountData((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
        case 3 :
            return onChangeErrorModel((BaseLocationErrorBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The includes get the same owner, so any LiveData they observe follows this binding's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarContent.setLifecycleOwner(lifecycleOwner);
        this.emptyState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(@Nullable BlogViewModel viewModel) {
        // Bit 0x10 is in both masks of executeBindings, so a new view model, including null,
        // re-reads both LiveData values and resets both visibilities.
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x10;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change arriving during the
            // pass sets fresh bits and triggers another rebind instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Integer viewModelEndMarginF = null;
        int viewModelPopularMessagesLVISIBLEGONE = 0;
        BlogViewModel viewModel = this.viewModel;
        java.lang.Integer viewModelPopularMessagesF = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelEndMargin = null;
        int viewModelEndMarginLVISIBLEGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelPopularMessages = null;

        // 0x32 is 0x20 (full rebind), 0x10 (viewModel) and 0x2 (this LiveData) combined. For
        // example, a change only to the other LiveData sets 0x4, and this block is skipped.
        if (((dirtyFlags & 0x32) != 0)) {



                if (viewModel != null) {
                    // read viewModel.popularMessages
                    viewModelPopularMessages = viewModel.getPaddingTop();
                }
                // Registering slot 1 moves observation to the current LiveData, or drops it when
                // that is null, so onChangeHeaderData fires on later value changes.
                updateLiveDataRegistration(1, viewModelPopularMessages);


                // With a null view model or null LiveData the value stays null, and safeUnbox
                // turns it into 0, which setVisibility treats as View.VISIBLE.
                if (viewModelPopularMessages != null) {
                    // read viewModel.popularMessages.getValue()
                    viewModelPopularMessagesF = viewModelPopularMessages.getValue();
                }


                // read ViewDataBinding.safeUnbox(viewModel.popularMessages.getValue())
                viewModelPopularMessagesLVISIBLEGONE = ViewDataBinding.safeUnbox(viewModelPopularMessagesF);
        }
        // This block repeats the pattern for slot 2 with mask 0x34, which is 0x20, 0x10 and 0x4
        // combined.
        if (((dirtyFlags & 0x34) != 0)) {



                if (viewModel != null) {
                    // read viewModel.endMargin
                    viewModelEndMargin = viewModel.getEndMargin();
                }
                // Slot 2 is re-pointed to the current LiveData so that onChangeHiddenCountData
                // fires for it.
                updateLiveDataRegistration(2, viewModelEndMargin);


                if (viewModelEndMargin != null) {
                    // read viewModel.endMargin.getValue()
                    viewModelEndMarginF = viewModelEndMargin.getValue();
                }


                // read ViewDataBinding.safeUnbox(viewModel.endMargin.getValue())
                viewModelEndMarginLVISIBLEGONE = ViewDataBinding.safeUnbox(viewModelEndMarginF);
        }
        // Each result is applied only when its mask matched, so a change to one LiveData leaves
        // the other view untouched. The Integer is used directly as a visibility constant.
        if ((dirtyFlags & 0x34) != 0) {

            this.coordinatorLayout.setVisibility(viewModelEndMarginLVISIBLEGONE);
        }
        if ((dirtyFlags & 0x32) != 0) {

            this.filterLayout.setVisibility(viewModelPopularMessagesLVISIBLEGONE);
        }
        // The included bindings are executed after this binding's own views are set, whatever the
        // dirty bits were.
        executeBindingsOn(this.toolbarContent);
        executeBindingsOn(this.emptyState);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The binding is pending if any own bit is set or if either child still has work; the
            // first hit ends the check.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarContent.hasPendingBindings()) {
            return true;
        }
        if (emptyState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x20 alone satisfies both masks in executeBindings, so every computed view is
            // refreshed on the next pass.
            dirtyFlags = 32;
        }
        toolbarContent.invalidateAll();
        emptyState.invalidateAll();
        requestRebind();
    }

    private BlogListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the local field count, matching ids 0 to 3 in onFieldChange. Arguments follow the
        // superclass's parameter order, not slot order, so slot 2 comes first and slot 0 is not
        // passed at all.
        super(bindingComponent, root, 4
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (CollapsingPagerBinding2) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (BaseLocationErrorBinding) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[7]
            );
        // The flags start as all ones; the invalidateAll call at the end replaces them with 0x20.
        this.dirtyFlags = -1;
        this.appBar.setTag(null);
        // setContainedBinding makes this binding the container of each include, so a rebind that
        // an include requests is routed through this binding.
        setContainedBinding(this.toolbarContent);
        setContainedBinding(this.emptyState);
        // Slots 0, 1 and 3 are views this class keeps itself: the root, the view whose visibility
        // comes from endMargin, and the view whose visibility comes from the other LiveData.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1];
        this.coordinatorLayout.setTag(null);
        this.filterLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.filterLayout.setTag(null);
        // setRootTag stores this binding on the root view, so it can be found from that view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
