/*
 * Binds a gift card screen layout whose only data-driven parts are two included layouts: a toolbar
 * include inside the view at slot 1 and a pay include inside slot 2. The constructor maps the view
 * tree into a 17-slot array, hands the typed views to the superclass and registers both includes
 * as contained bindings. A change reported by either include sets a dirty bit through
 * onFieldChange. executeBindings then clears the bits and runs each include's pending work, and no
 * view here reads the view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evnemex.app.R;
import com.evnemex.app.gift.presentation.viewModel.ECardViewModel;

public class GiftCardListBinding extends GiftDetailBinding  {

    /**
     * Tells mapBindings which slots hold included layouts: slot 1 contains the toolbar include
     * stored at slot 4, and slot 2 contains the pay include stored at slot 5.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(1,
                new String[] {"e_card_motion_toolbar"},
                new int[] {4},
                new int[] {R.layout.e_card_motion_toolbar});
        sIncludes.setIncludes(2,
                new String[] {"pay_barista_view"},
                new int[] {5},
                new int[] {R.layout.pay_barista_view});
        // Views located by resource id rather than by binding tag, each at a fixed slot of the
        // bindings array, so the constructor can cast them by index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.shimmerGiftCard, 3);
        sViewsWithIds.put(R.id.clMSRList, 6);
        sViewsWithIds.put(R.id.tvHiddenLeftCnt, 7);
        sViewsWithIds.put(R.id.rVwMSRList, 8);
        sViewsWithIds.put(R.id.tvHiddenCnt, 9);
        sViewsWithIds.put(R.id.clMainContent, 10);
        sViewsWithIds.put(R.id.scrlContent, 11);
        sViewsWithIds.put(R.id.rVwCategory, 12);
        sViewsWithIds.put(R.id.clGiftError, 13);
        sViewsWithIds.put(R.id.imgVwError, 14);
        sViewsWithIds.put(R.id.tvErrorTitle, 15);
        sViewsWithIds.put(R.id.tvErrorMsg, 16);
    }
    /**
     * Starts with every bit set, so a pass is pending before invalidateAll runs; bit 0x1 marks the
     * toolbar include, 0x2 the pay include and 0x8 a full invalidation.
     */
    private long mDirtyFlags = -1L;

    public GiftCardListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    /**
     * Slot 0 is the root coordinator layout, and slot 3 becomes a binding only when that view was
     * found, otherwise the superclass gets null; the 2 is the number of observed local fields, one
     * per case in onFieldChange.
     */
    private GiftCardListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (com.google.android.material.appbar.AppBarLayout) bindings[1]
                , (app.databinding.ItemRowBinding3) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (android.widget.ScrollView) bindings[13]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
                , (app.databinding.PagerToolbarBinding) bindings[4]
                , (android.widget.ImageView) bindings[14]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
                , (androidx.recyclerview.widget.RecyclerView) bindings[12]
                , (androidx.recyclerview.widget.RecyclerView) bindings[8]
                , (androidx.core.widget.NestedScrollView) bindings[11]
                , bindings[3] != null ? app.databinding.GiftCardSectionBinding.bind((View) bindings[3]) : null
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[7]
        );
        // initialize components
        this.appBar.setTag(null);
        // Registering the include as contained routes its own rebind requests through this
        // binding.
        setContainedBinding(this.baristaMsgCardlayout);
        this.contentLayout.setTag(null);
        setContainedBinding(this.collapsingToolbar);
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so both includes get bound once
        // without any change being reported.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId picks the include, 0 for the toolbar and 1 for the pay include; any other
        // id returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeCardMotionToolbar((app.databinding.PagerToolbarBinding) object, fieldId);
            case 1 :
                return onChangePayBaristaView((app.databinding.ItemRowBinding3) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCardMotionToolbar(app.databinding.PagerToolbarBinding ViewModel, int fieldId) {
        // Only fieldId 0, a change of the whole object, marks the include dirty and returns true
        // to ask for a rebind; finer field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePayBaristaView(app.databinding.ItemRowBinding3 ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwards the owner to both includes so any LiveData they observe follows the same
        // lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.collapsingToolbar.setLifecycleOwner(lifecycleOwner);
        this.baristaMsgCardlayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(@Nullable ECardViewModel ViewModel) {
        // Only stores the model; no dirty bit is set and no rebind is scheduled, since
        // executeBindings reads nothing from it.
        this.viewModel = ViewModel;
    }

    /**
     * Executes pending data bindings of the included layouts.
     */
    @Override
    protected void executeBindings() {
        // Clearing the bits before the includes run means a change reported during their passes
        // leaves a fresh bit for hasPendingBindings to see.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(collapsingToolbar);
        executeBindingsOn(baristaMsgCardlayout);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 replaces rather than ORs the bits, dropping any include bits; the
                // includes are invalidated directly instead.
                mDirtyFlags = 0x8L;
        }
        collapsingToolbar.invalidateAll();
        baristaMsgCardlayout.invalidateAll();
        requestRebind();
    }

    /**
     * Checks whether this binding or any included binding has pending changes.
     */
    @Override
    public boolean hasPendingBindings() {
        // Own bits are read under the same lock the writers use, then each include is asked in
        // turn, and the first one with pending work ends the check.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (collapsingToolbar.hasPendingBindings()) {
            return true;
        }
        if (baristaMsgCardlayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
