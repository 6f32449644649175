/*
 * Binds the offer summary layout: static tables tell mapBindings which of 14 slots each view with
 * an id and the one included layout fill, and the constructor passes those slots, cast, to
 * OrderListBinding. The included ListContentBinding2 is observed as local field 0 and sets
 * dirtyFlags bit 0x1 when it changes; invalidateAll sets 0x2. executeBindings writes no view
 * values of its own; it only clears the flags and runs the included binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.evnemex.app.R;

/**
 * Holds all the views for the offer summary layout, including one included layout.
 */

public class OfferSummaryBinding extends OrderListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized for 14 slots, matching the count passed to mapBindings. Slot 0 is the root, slot 1
        // the include, and slots 2 to 13 come from sViewsWithIds.
        sIncludes =
                new ViewDataBinding.IncludedLayouts(14);

        // The view in slot 0, the root, includes dine_in_dralanix_layout, whose binding goes into
        // slot 1.
        sIncludes.setIncludes(0, new String[]{"dine_in_dralanix_layout"},
                new int[]{1}, new int[]{R.layout.dine_in_dralanix_layout});
        // Maps a view id to its slot. For example, R.id.clApplyOffer goes to slot 7, which the
        // private constructor casts to ConstraintLayout and passes as its second view argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.offerBand, 3);
        sViewsWithIds.put(R.id.tvInvoiceCoupon, 4);
        sViewsWithIds.put(R.id.rvInstantDelivery, 5);
        sViewsWithIds.put(R.id.tvAddMoreItems, 6);
        sViewsWithIds.put(R.id.clApplyOffer, 7);
        sViewsWithIds.put(R.id.ivGift, 8);
        sViewsWithIds.put(R.id.tvAvailableOfferCountTitle, 9);
        sViewsWithIds.put(R.id.tvAvailableOfferCount, 10);
        sViewsWithIds.put(R.id.imgOfferIndicator, 11);
        sViewsWithIds.put(R.id.shimmerOffer, 12);
        sViewsWithIds.put(R.id.addBtnShimmer, 13);
    }

    /**
     * -1L sets every bit, so the binding reports pending work before the first executeBindings.
     * The constructor's invalidateAll then narrows it to 0x2.
     */
    private long dirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout root;

    public OfferSummaryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private OfferSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (TextView) bindings[13]
                , (ConstraintLayout) bindings[7]
                , (ListContentBinding2) bindings[1]
                , (AppCompatImageView) bindings[11]
                , (AppCompatImageView) bindings[8]
                , (View) bindings[3]
                , (RecyclerView) bindings[5]
                , (ShimmerFrameLayout) bindings[12]
                , (TextView) bindings[6]
                , (TextView) bindings[10]
                , (TextView) bindings[9]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
        );
        // Registers errorLayout, inherited from OrderListBinding, as a child so its rebinds are
        // driven through this binding.
        this.setContainedBinding(errorLayout);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // Marks everything dirty and requests the first rebind, which the library runs later
        // rather than inside the constructor.
        invalidateAll();
    }

    private boolean onOfferChanged(ListContentBinding2 Offer, int fieldId) {
        // Only fieldId 0 dirties the binding. Any other id returns false, so no rebind is
        // requested for it.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onOfferChanged((ListContentBinding2) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down so that LiveData inside the included layout is observed with
        // this binding's lifecycle.
        errorLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        executeBindingsOn(errorLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        errorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
