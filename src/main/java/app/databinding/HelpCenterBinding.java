/*
 * Ties a help-center layout of 22 view slots to the fields of ProfileRewardsBinding, including a
 * nested RecentOrderShimmerBinding built from slot 2. It holds two view-model references but uses
 * neither in a binding pass: the setters only store them, onFieldChange ignores every change and
 * executeBindings just clears the dirty flags. The public constructor maps views into the array,
 * and the private one casts the slots to superclass fields, keeps slots 0 and 1 as its own
 * containers, then calls invalidateAll so a rebind is requested.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.evnemex.app.R;
import com.evnemex.app.core.viewpager_indicator.UnderlinePageIndicator;
import com.evnemex.app.profile.presentation.viewModel.HelpCenterViewModel;
import com.evnemex.app.rewards.presentation.viewmodel.RewardsViewModel;

public class HelpCenterBinding extends ProfileRewardsBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 marks every bit dirty, so hasPendingBindings is true until the first executeBindings
     * clears it.
     */
    private long mDirtyFlags = -1L;
    /**
     * Slot 0, the outer root container; it is kept here because the superclass takes no parameter
     * for it.
     */
    @NonNull
    private final LinearLayoutCompat mboundView0;
    /**
     * Slot 1 is not listed in sViewsWithIds, so mapBindings fills it from the layout itself rather
     * than from an id.
     */
    @NonNull
    private final LinearLayoutCompat mboundView1;

    public HelpCenterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the array size: slots 0 and 1 are the containers, and slots 2 to 21 come from the
        // id map below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    static {
        sViewsWithIds.put(R.id.clSearchInput, 16);
        sViewsWithIds.put(R.id.tvPageTitle, 4);
        sViewsWithIds.put(R.id.tvWriteUs, 7);
        sViewsWithIds.put(R.id.rvFaq, 20);
        sViewsWithIds.put(R.id.imgVwCancel, 19);
        sViewsWithIds.put(R.id.tvHelpDesc, 6);
        sViewsWithIds.put(R.id.shimmerHelpDesc, 5);
        sViewsWithIds.put(R.id.recentOrderContainer, 10);
        sViewsWithIds.put(R.id.vpRecentOrders, 11);
        sViewsWithIds.put(R.id.recentOrderShimmer, 2);
        sViewsWithIds.put(R.id.llFAQ, 15);
        sViewsWithIds.put(R.id.tvNoFAQ, 21);
        sViewsWithIds.put(R.id.etSearch, 18);
        sViewsWithIds.put(R.id.llFAQTitle, 14);
        sViewsWithIds.put(R.id.tvHelpNumber, 9);
        sViewsWithIds.put(R.id.vpRecentOrdersIndicator, 12);
        sViewsWithIds.put(R.id.imgVwSearch, 17);
        sViewsWithIds.put(R.id.tvGotoOrderAndSubscription, 13);
        sViewsWithIds.put(R.id.imgBackButton, 3);
        sViewsWithIds.put(R.id.shimmerHelpNumber, 8);
    }

    @Override
    public void setRewardsViewModel(@Nullable RewardsViewModel rewardsViewModel) {
        // Only stores the model; no dirty bit is set and no rebind is requested, so the views are
        // not refreshed by this call.
        this.rewardsViewModel = rewardsViewModel;
    }

    @Override
    public void setProfileViewModel(@Nullable HelpCenterViewModel profileViewModel) {
        this.profileViewModel = profileViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value does the job here, because executeBindings never reads which bits
            // are set; it only makes hasPendingBindings true until the next pass.
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    private HelpCenterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 holds an included shimmer layout, so it is wrapped in its own binding through
        // RecentOrderShimmerBinding.bind and left null when that slot was not filled. The 0 means
        // no local fields are observed.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[16], (EditText) bindings[18], (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[19], (AppCompatImageView) bindings[17], (LinearLayoutCompat) bindings[15], (LinearLayoutCompat) bindings[14], (LinearLayoutCompat) bindings[10], bindings[2] != null ? RecentOrderShimmerBinding.bind((View) bindings[2]) : null, (RecyclerView) bindings[20], (ShimmerFrameLayout) bindings[5], (ShimmerFrameLayout) bindings[8], (TextView) bindings[13], (TextView) bindings[6], (TextView) bindings[9], (TextView) bindings[21], (TextView) bindings[4], (TextView) bindings[7], (ViewPager2) bindings[11], (UnderlinePageIndicator) bindings[12]);
        this.mboundView0 = (LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayoutCompat) bindings[1];
        // Both container tags are cleared before setRootTag ties this binding to the root view.
        this.mboundView1.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
