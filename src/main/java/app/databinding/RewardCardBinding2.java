/*
 * Concrete binding for a reward card layout that binds no data of its own. It maps seventeen view
 * slots, passes them to ProductListBinding2 and keeps only a dirty flag. The flag starts as -1, is
 * set to 0x1 by invalidateAll in the constructor, and is cleared by executeBindings, which touches
 * no views. As a result, hasPendingBindings is true only between an invalidation and the next
 * rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.evnemex.app.R;

public class RewardCardBinding2 extends ProductListBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags = -1;

    static {
        sIncludes = null;
        // The sixteen id entries fill slots 1 to 16. Slot 0 is left to the root, which the
        // constructor passes as the MaterialCardView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clMain, 1);
        sViewsWithIds.put(R.id.viewDashLine, 2);
        sViewsWithIds.put(R.id.imgCoffeeGlass, 3);
        sViewsWithIds.put(R.id.vMsrRewardType, 4);
        sViewsWithIds.put(R.id.tvRewardTypeTitle, 5);
        sViewsWithIds.put(R.id.tvRewardTypeStar, 6);
        sViewsWithIds.put(R.id.tvRewardTitle, 7);
        sViewsWithIds.put(R.id.tvRewardDescription, 8);
        sViewsWithIds.put(R.id.clDateView, 9);
        sViewsWithIds.put(R.id.tvExpireDate, 10);
        sViewsWithIds.put(R.id.tvUseReward, 11);
        sViewsWithIds.put(R.id.tvOfferAppliedBtn, 12);
        sViewsWithIds.put(R.id.shimmerButton, 13);
        sViewsWithIds.put(R.id.addBtnShimmer, 14);
        sViewsWithIds.put(R.id.tvRewardDetails, 15);
        sViewsWithIds.put(R.id.rvOfferProductList, 16);
    }

    public RewardCardBinding2(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 17, sIncludes, sViewsWithIds));
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 no observable is registered, so there is no field change
        // to handle.
        return false;
    }



    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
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

    /**
     * Assigns rather than ORs, so any earlier bits are replaced by 0x1.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private RewardCardBinding2(DataBindingComponent component, View root, Object[] bindings) {
        // The slots reach the superclass in its parameter order, not in slot order. For example,
        // slot 14, mapped from addBtnShimmer, comes first and slot 2, from viewDashLine, comes
        // last.
        super(component, root, 0
            , (TextView) bindings[14]
            , (ConstraintLayout) bindings[9]
            , (ConstraintLayout) bindings[1]
            , (ImageView) bindings[3]
            , (MaterialCardView) bindings[0]
            , (RecyclerView) bindings[16]
            , (ShimmerFrameLayout) bindings[13]
            , (TextView) bindings[10]
            , (TextView) bindings[12]
            , (TextView) bindings[8]
            , (TextView) bindings[15]
            , (TextView) bindings[7]
            , (ImageView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[11]
            , (ConstraintLayout) bindings[4]
            , (View) bindings[2]
            );
        // productCard is a superclass field; its tag is cleared and the root tag is set before the
        // first invalidation.
        this.productCard.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
