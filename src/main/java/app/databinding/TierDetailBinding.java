/*
 * Binds a tier detail screen into RewardsHomeBinding. It maps a root ConstraintLayout, a
 * LinearLayoutCompat and a header ConstraintLayout at slots 0 to 2, one included
 * shimmer_tier_detail layout, two views bound separately by id, and further id-tagged views. It
 * binds no expressions and observes no fields; setViewModel and setRewardsItem only store their
 * values, and invalidation and rebinding are passed to the included binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.evnemex.app.R;
import com.evnemex.app.rewards.presentation.viewmodel.RewardsViewModel;

import app.api.model.ProfileData;

public class TierDetailBinding extends RewardsHomeBinding  {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = new ViewDataBinding.IncludedLayouts(20);
		// The shimmer_tier_detail layout is included inside the header at slot 2 and mapped to
		// slot 5; the 20 here and in mapBindings covers slots 0 to 19.
		sIncludes.setIncludes(2, new String[]{"shimmer_tier_detail"}, new int[]{5}, new int[]{R.layout.shimmer_tier_detail});
		sViewsWithIds = new SparseIntArray();
		// Slots 3 and 4 are plain views found by id; the constructor binds them with
		// TierTableBinding.bind and StarCollectBinding.bind, or passes null when a view is absent.
		sViewsWithIds.put(R.id.includedTierBenefitTable,3);
		sViewsWithIds.put(R.id.includedCollectStarView,4);
		sViewsWithIds.put(R.id.llNestedScrollView,6);
		sViewsWithIds.put(R.id.imgHeaderBg,7);
		sViewsWithIds.put(R.id.llTierTopContent,8);
		sViewsWithIds.put(R.id.imgStarBucksLogo,9);
		sViewsWithIds.put(R.id.tvDescription,10);
		sViewsWithIds.put(R.id.rVwTierContent,11);
		sViewsWithIds.put(R.id.clHeader,12);
		sViewsWithIds.put(R.id.imgBackButton,13);
		sViewsWithIds.put(R.id.tvPageTitle,14);
		sViewsWithIds.put(R.id.shimmerDetail,15);
		sViewsWithIds.put(R.id.clNoNetwork,16);
		sViewsWithIds.put(R.id.imgVwError,17);
		sViewsWithIds.put(R.id.tvErrorTitle,18);
		sViewsWithIds.put(R.id.tvErrorMsg,19);
	}
	@NonNull
	private final ConstraintLayout rootLayout;
	@NonNull
	private final LinearLayoutCompat benefitsLayout;
	@NonNull
	private final ConstraintLayout headerLayout;
	@Nullable
	private final AbstractImageBinding tierDetailInclude;

	public TierDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
	}

	@Override
	public void setViewModel(@Nullable RewardsViewModel viewModel) {
		// Only stores the view model: no dirty bit is set and no rebind is requested.
		this.viewModel = viewModel;
	}

	@Override
	public void setRewardsItem(@Nullable ProfileData rewardsItem) {
		// Likewise stored without setting a flag or requesting a rebind.
		this.rewardsItem = rewardsItem;
	}

	private TierDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Zero observed local fields; onFieldChange correspondingly returns false for every id.
		super(bindingComponent, root, 0
			, (ConstraintLayout) bindings[12], (ScrollView) bindings[16], (AppCompatImageView) bindings[13]
			, (AppCompatImageView) bindings[7], (AppCompatImageView) bindings[9], (AppCompatImageView) bindings[17]
			, bindings[4]!=null?StarCollectBinding.bind((View)bindings[4]):null
			, bindings[3]!=null?TierTableBinding.bind((View)bindings[3]):null, (NestedScrollView) bindings[6]
			, (LinearLayoutCompat) bindings[8], (RecyclerView) bindings[11], (ShimmerFrameLayout) bindings[15]
			, (TextView) bindings[10], (TextView) bindings[19], (TextView) bindings[18]
			, (TextView) bindings[14]);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.benefitsLayout = (LinearLayoutCompat) bindings[1];
		this.benefitsLayout.setTag(null);
		this.headerLayout = (ConstraintLayout) bindings[2];
		this.headerLayout.setTag(null);
		// The included binding comes already bound from mapBindings and is registered as
		// contained, so its rebinds run through this binding.
		this.tierDetailInclude = (AbstractImageBinding) bindings[5];
		setContainedBinding(this.tierDetailInclude);
		setRootTag(root);
		invalidateAll();

	}

	private long dirtyFlags = -1;
	@Override
	public void invalidateAll() {
		synchronized(this) {
			// Bit 0x4 is the only flag used here; the included binding is invalidated as well so
			// it redraws.
			dirtyFlags = 4;
		}
		tierDetailInclude.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		// Pending work in the included binding also counts.
		if (tierDetailInclude.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		synchronized(this) {
			this.dirtyFlags = 0;
		}
		// With nothing of its own to bind, a rebind clears the flags and then runs the included
		// binding.
		executeBindingsOn(tierDetailInclude);

	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
