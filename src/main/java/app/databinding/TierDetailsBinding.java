/*
 * Binds a tier details screen with no variables; its work is passing rebinds to two included
 * benefit layouts. The static tables place those includes in slots 4 and 5 under slot 1, and the
 * constructor registers two contained bindings. invalidateAll, hasPendingBindings and
 * executeBindings each handle this binding's own flags and then forward to both children.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnemex.app.R;

public class TierDetailsBinding extends ScrollableLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @NonNull
    private final LinearLayoutCompat tierTable;

    static {
        // Uses nine slots. Slot 1 holds the two includes, whose bindings land in slots 4 and 5 in
        // the order the layout names are listed. The ids below fill slots 2, 3 and 6 to 8, and
        // slot 0 is cast to the NestedScrollView.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, new String[]{"tier_details_green_benefits", "tier_details_gold_benefits"}, new int[]{4, 5}, new int[]{R.layout.tier_details_green_benefits, R.layout.tier_details_gold_benefits});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.includedTierBenefitTable, 2);
        sViewsWithIds.put(R.id.includedCollectStarView, 3);
        sViewsWithIds.put(R.id.llTierTopContent, 6);
        sViewsWithIds.put(R.id.imgStarBucksLogo, 7);
        sViewsWithIds.put(R.id.tvDescription, 8);
    }

    public TierDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private TierDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2 and 3 get a binding through bind() only when the view exists; otherwise the
        // argument is null.
        super(bindingComponent, root, 2, (ImageView) bindings[7], (StarCollectBinding) (bindings[3] != null ? StarCollectBinding.bind((View) bindings[3]) : null), (TierTableBinding) (bindings[2] != null ? TierTableBinding.bind((View) bindings[2]) : null), (RewardsBinding10) bindings[5], (StoreListBinding4) bindings[4], (NestedScrollView) bindings[0], (LinearLayoutCompat) bindings[6], (TextView) bindings[8]);
        this.mDirtyFlags = -1L;
        // Registering sectionThree and sectionFour as contained bindings lets their rebind
        // requests be handled through this binding.
        setContainedBinding(this.sectionThree);
        setContainedBinding(this.sectionFour);
        this.scrollView.setTag((Object) null);
        this.tierTable = (LinearLayoutCompat) bindings[1];
        this.tierTable.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case 0 casts to RewardsBinding10 and case 1 to StoreListBinding4, setting bits 1 and 2.
        // A fieldId other than 0 is ignored, and a true result makes the base class request a
        // rebind.
        switch (localFieldId) {
            case 0:
                return onGoldBenefitsChanged((RewardsBinding10) object, fieldId);
            case 1:
                return onGreenBenefitsChanged((StoreListBinding4) object, fieldId);
            default:
                return false;
        }
    }
    private boolean onGoldBenefitsChanged(RewardsBinding10 binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }
    private boolean onGreenBenefitsChanged(StoreListBinding4 binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        // Bits 1, 2 and 4 are cleared without being read. The only work is running each contained
        // binding's pending pass, sectionFour first.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.sectionFour);
        executeBindingsOn(this.sectionThree);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts, so a child change keeps this binding reporting true
        // until that child has run.
        if (this.sectionFour.hasPendingBindings()) {
            return true;
        }
        if (this.sectionThree.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        // Children are invalidated before requestRebind, so the pass it schedules finds them dirty
        // and runs them.
        this.sectionFour.invalidateAll();
        this.sectionThree.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
