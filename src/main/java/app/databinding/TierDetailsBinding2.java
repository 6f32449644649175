/*
 * Binds a scrolling tier-details layout that embeds four included layouts. Two of them, at slots 4
 * and 5, are data-bound and kept as contained bindings whose changes arrive under local field ids
 * 0 and 1. The other two, at slots 2 and 3, are wrapped through their own static bind methods. The
 * binding has no variables, so executeBindings clears its own flags and then runs any pending work
 * in the two contained includes.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TierDetailsBinding2 extends ScrollContentBinding2 {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final android.util.SparseIntArray VIEW_ID_MAP;
    static {
        // Nine slots. The two includes inside the layout at slot 1 go to slots 4 and 5, each built
        // from a different benefits layout.
        INCLUDES = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        INCLUDES.setIncludes(1, new String[]{"tier_details_green_benefits", "tier_details_gold_benefits"}, new int[]{4, 5}, new int[]{com.evnemex.app.R.layout.tier_details_green_benefits, com.evnemex.app.R.layout.tier_details_gold_benefits});
        VIEW_ID_MAP = new android.util.SparseIntArray();
        // Slots 2 and 3 are reached by view id rather than through INCLUDES, so mapBindings stores
        // their root views and not bindings.
        VIEW_ID_MAP.put(com.evnemex.app.R.id.includedTierBenefitTable, 2);
        VIEW_ID_MAP.put(com.evnemex.app.R.id.includedCollectStarView, 3);
        VIEW_ID_MAP.put(com.evnemex.app.R.id.llTierTopContent, 6);
        VIEW_ID_MAP.put(com.evnemex.app.R.id.imgStarBucksLogo, 7);
        VIEW_ID_MAP.put(com.evnemex.app.R.id.tvDescription, 8);
    }
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat contentLayout3;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public TierDetailsBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 9, INCLUDES, VIEW_ID_MAP));
    }
    private TierDetailsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves observer ids 0 and 1, which match the two cases in
        // onFieldChange. A slot left null because the layout lacks that id yields a null binding
        // instead of a call to bind.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[7]
            , bindings[3] != null ? StarCollectBinding.bind((android.view.View) bindings[3]) : null
            , bindings[2] != null ? TierTableBinding.bind((android.view.View) bindings[2]) : null
            , (RewardsBinding10) bindings[5]
            , (StoreListBinding4) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (android.widget.TextView) bindings[8]
            );
        // Marks the two data-bound includes as contained by this binding. The two bind-wrapped
        // includes are not marked, and executeBindings never touches them.
        setContainedBinding(actionInclude);
        setContainedBinding(listInclude);
        this.scrollView.setTag(null);
        // The LinearLayoutCompat at slot 1 is the parent of both data-bound includes. Its tag is
        // cleared the same way as the scroll view's.
        this.contentLayout3 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
        this.contentLayout3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the refresh bit, above the two include bits 0x1 and 0x2.
                mDirtyFlags = 0x4L;
        }
        // The includes track their own flags, so each is invalidated separately.
        listInclude.invalidateAll();
        actionInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pass is still due while either include has pending work, even when this binding's own
        // mask is clear.
        if (listInclude.hasPendingBindings()) {
            return true;
        }
        if (actionInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field id 0 carries the RewardsBinding10 include from slot 5 and id 1 the
        // StoreListBinding4 include from slot 4. A whole-object change (fieldId 0) sets that
        // include's bit and returns true, and the base class then schedules a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeGoldBenefits((RewardsBinding10) object, fieldId);
            case 1 :
                return onChangeGreenBenefits((StoreListBinding4) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGoldBenefits(RewardsBinding10 GoldBenefits, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeGreenBenefits(StoreListBinding4 GreenBenefits, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The own flags are cleared with nothing to write. The pass exists to flush the
            // includes next.
            mDirtyFlags = 0;
        }
        // Each include executes only if it has pending bindings, so an unchanged include costs
        // nothing.
        executeBindingsOn(listInclude);
        executeBindingsOn(actionInclude);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
