/*
 * Binds a fixed reward-detail card with no variables or observed data. mapBindings fills twelve
 * slots: the root card at slot 0 and eleven id-mapped views at 1 to 11. The private constructor
 * hands these to the superclass in that class's parameter order, which differs from slot order.
 * invalidateAll queues a first pass. executeBindings only clears the dirty flag, so after that
 * pass nothing marks the binding dirty again unless invalidateAll is called.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnemex.app.R;

public class RewardDetailBinding extends AbstractRewardDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Eleven ids map to slots 1 to 11; slot 0 is the root card.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.clMain, 1);
        sViewsWithIds.put(R.id.viewDashLine, 2);
        sViewsWithIds.put(R.id.imgCoffeeGlass, 3);
        sViewsWithIds.put(R.id.vMsrRewardType, 4);
        sViewsWithIds.put(R.id.tvRewardTypeTitle, 5);
        sViewsWithIds.put(R.id.tvRewardTypeStar, 6);
        sViewsWithIds.put(R.id.tvRewardTitle, 7);
        sViewsWithIds.put(R.id.tvRewardDescription, 8);
        sViewsWithIds.put(R.id.tvExpireDate, 9);
        sViewsWithIds.put(R.id.tvUseReward, 10);
        sViewsWithIds.put(R.id.tvRewardDetails, 11);
    }
    private long mDirtyFlags = -1L;

    public RewardDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root plus eleven mapped ids. Adding an id to the map needs this count
        // raised.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private RewardDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root card at slot 0 is the third argument, and the other slots appear in the
        // superclass order (for example 9, 8, 11, 7). Each cast must match both the slot's view
        // and the parameter's type.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.view.View) bindings[2]
            );
        // Clears cardView's binding tag once mapping is done; setRootTag then stores this binding
        // on the root view.
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks a pass as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The 0 passed to super means no fields are observed, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
