/*
 * Binds the guest rewards screen. mapBindings fills sixteen slots, and the constructor passes
 * plain views, four included bindings and a loader binding to the base class, then makes the four
 * includes contained children. Each lifecycle step fans out to those four in the same order.
 * invalidateAll marks itself and them, hasPendingBindings checks itself first and then each child,
 * and executeBindings clears its own flags and then runs them. The rewards view model is only
 * stored; no expression reads it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.evnemex.app.R;
import com.evnemex.app.core.viewpager_indicator.UnderlinePageIndicator;
import com.evnemex.app.rewards.presentation.viewmodel.RewardsViewModel;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

/**
 * Binds fragment_startbucks_rewards_guest. It holds no bound expressions, so a rebind only clears the flags.
 */
public class FragmentLoyaltyRewardsGuestBindingImpl extends RewardsPagerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root. Its four includes go to slots 6 to 9 in the order the names are
        // listed, and the id map fills 1 to 5 and 10 to 15, so all sixteen slots have a role.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, new String[]{"pay_barista_view", "rewards_faq", "rewards_how_it_works", "rewards_tip"}, new int[]{6, 7, 8, 9}, new int[]{R.layout.pay_barista_view, R.layout.rewards_faq, R.layout.rewards_how_it_works, R.layout.rewards_tip});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 1);
        sViewsWithIds.put(R.id.imageOne, 2);
        sViewsWithIds.put(R.id.imageTwo, 3);
        sViewsWithIds.put(R.id.imageThree, 4);
        sViewsWithIds.put(R.id.imageFour, 5);
        sViewsWithIds.put(R.id.card, 10);
        sViewsWithIds.put(R.id.scrollView, 11);
        sViewsWithIds.put(R.id.shimmer, 12);
        sViewsWithIds.put(R.id.pager, 13);
        sViewsWithIds.put(R.id.pageIndicator, 14);
        sViewsWithIds.put(R.id.loader, 15);
    }

    @NonNull
    private final View mboundView0;
    // Starting at -1 keeps hasPendingBindings true until the first executeBindings.
    private long mDirtyFlags = -1;

    public FragmentLoyaltyRewardsGuestBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private FragmentLoyaltyRewardsGuestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: slot 15 is passed before
        // 13 and 14. The loader slot is null when mapBindings finds no view with that id, and the
        // field is then null too. It is bound from a plain view and is not contained, so none of
        // the fan-out below touches it.
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (ItemRowBinding3) bindings[6]
            , (RewardsBinding7) bindings[7]
            , (RewardsListBinding) bindings[8]
            , (RewardsBinding2) bindings[9]
            , (MaterialCardView) bindings[10]
            , (NestedScrollView) bindings[11]
            , (ShimmerFrameLayout) bindings[12]
            , bindings[15] != null ? SearchToolbarBinding.bind((View) bindings[15]) : null
            , (ViewPager2) bindings[13]
            , (UnderlinePageIndicator) bindings[14]
            );
        // Only the four include slots become contained children, and every method below that walks
        // children walks exactly these four.
        setContainedBinding(this.includedBaristaView);
        setContainedBinding(this.includedFaqView);
        setContainedBinding(this.panel);
        setContainedBinding(this.sheet);
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // A full invalidation of this binding re-marks every child too, so the next pass rebinds
        // the whole tree.
        includedBaristaView.invalidateAll();
        includedFaqView.invalidateAll();
        panel.invalidateAll();
        sheet.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are checked first under the lock; the children are asked only when this
        // binding is clean.
        if (includedBaristaView.hasPendingBindings()) {
            return true;
        }
        if (includedFaqView.hasPendingBindings()) {
            return true;
        }
        if (panel.hasPendingBindings()) {
            return true;
        }
        if (sheet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }

    @Override
    public void setRewardsViewModel(@Nullable RewardsViewModel rewardsViewModel) {
        // Stores the view model with no dirty bit and no rebind; executeBindings never reads it.
        this.rewardsViewModel = rewardsViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each child gets the same owner as this binding.
        includedBaristaView.setLifecycleOwner(lifecycleOwner);
        includedFaqView.setLifecycleOwner(lifecycleOwner);
        panel.setLifecycleOwner(lifecycleOwner);
        sheet.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Own flags are cleared under the lock before the four children are run in the same
            // order used everywhere else.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includedBaristaView);
        executeBindingsOn(includedFaqView);
        executeBindingsOn(panel);
        executeBindingsOn(sheet);
    }
}
