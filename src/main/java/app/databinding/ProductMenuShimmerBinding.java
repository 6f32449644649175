/*
 * Binds a screen whose NestedScrollView root at slot 0 wraps a ConstraintLayout at slot 1 that
 * includes four copies of item_product_menu_shimmer, each bound as a ShimmerHeaderBinding. It
 * binds no expressions of its own. Invalidation, pending checks, lifecycle owner and rebinding are
 * passed to the four included bindings, always in first-to-fourth order.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evnemex.app.R;

public class ProductMenuShimmerBinding extends ScrollableDetailsBinding  {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = new ViewDataBinding.IncludedLayouts(9);
		// The same layout is included four times inside slot 1, at slots 2 to 5; slots 6 to 8 come
		// from view ids, which gives the 9 used in mapBindings.
		sIncludes.setIncludes(1, new String[]{"item_product_menu_shimmer", "item_product_menu_shimmer", "item_product_menu_shimmer", "item_product_menu_shimmer"}, new int[]{2, 3, 4, 5}, new int[]{R.layout.item_product_menu_shimmer, R.layout.item_product_menu_shimmer, R.layout.item_product_menu_shimmer, R.layout.item_product_menu_shimmer});
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.tvTitle,6);
		sViewsWithIds.put(R.id.tvBarista,7);
		sViewsWithIds.put(R.id.scrollView,8);
	}
	@NonNull
	private final ConstraintLayout rootLayout;

	public ProductMenuShimmerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
	}

	private ProductMenuShimmerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The 4 is the count of observed local fields, one per included binding, matching the
		// onFieldChange cases 0 to 3.
		super(bindingComponent, root, 4
			, (ShimmerHeaderBinding) bindings[2], (ShimmerHeaderBinding) bindings[3], (ShimmerHeaderBinding) bindings[4], (ShimmerHeaderBinding) bindings[5]
			, (NestedScrollView) bindings[0], (NestedScrollView) bindings[8], (TextView) bindings[7]
			, (TextView) bindings[6]);
		setContainedBinding(this.shimmerMenuFirst);
		setContainedBinding(this.shimmerMenuSecond);
		setContainedBinding(this.shimmerMenuThird);
		setContainedBinding(this.shimmerMenuFourth);
		// Slot 0 is the NestedScrollView root passed to the superclass; the ConstraintLayout at
		// slot 1 is kept here privately.
		this.rootLayout = (ConstraintLayout) bindings[1];
		this.rootLayout.setTag(null);
		this.rootScrollView.setTag(null);
		setRootTag(root);
		invalidateAll();

	}

	/**
	 * Bits 0x1 to 0x8 track the four included bindings and 0x20 full invalidation; executeBindings
	 * clears them all without reading which ones were set.
	 */
	private long dirtyFlags = -1;
	@Override
	public void invalidateAll() {
		synchronized(this) {
			dirtyFlags = 32;
		}
		// Each included binding is invalidated too, so a full refresh also redraws the four rows.
		shimmerMenuFirst.invalidateAll();
		shimmerMenuSecond.invalidateAll();
		shimmerMenuThird.invalidateAll();
		shimmerMenuFourth.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		// True while this binding or any of the four includes has dirty flags; the checks stop at
		// the first hit.
		synchronized(this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		if (shimmerMenuFirst.hasPendingBindings()) {
			return true;
		}
		if (shimmerMenuSecond.hasPendingBindings()) {
			return true;
		}
		if (shimmerMenuThird.hasPendingBindings()) {
			return true;
		}
		if (shimmerMenuFourth.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		shimmerMenuFirst.setLifecycleOwner(lifecycleOwner);
		shimmerMenuSecond.setLifecycleOwner(lifecycleOwner);
		shimmerMenuThird.setLifecycleOwner(lifecycleOwner);
		shimmerMenuFourth.setLifecycleOwner(lifecycleOwner);
	}

	/**
	 * Local field ids 0 to 3 map to bits 0x1, 0x2, 0x4 and 0x8; any other id returns false and
	 * schedules nothing.
	 */
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onChangeMenuFirst((ShimmerHeaderBinding) object, fieldId);
			case 1 :
				return onChangeMenuSecond((ShimmerHeaderBinding) object, fieldId);
			case 2 :
				return onChangeMenuThird((ShimmerHeaderBinding) object, fieldId);
			case 3 :
				return onChangeMenuFourth((ShimmerHeaderBinding) object, fieldId);
		}
		return false;
	}
	// field id 0 stands for a change of the whole included binding
	private boolean onChangeMenuFirst(ShimmerHeaderBinding ShimmerMenuFirst, int fieldId) {
		// Returning true tells ViewDataBinding to request a rebind; any other field id returns
		// false.
		if (fieldId == 0) {
			synchronized(this) {
					dirtyFlags |= 0x1;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeMenuSecond(ShimmerHeaderBinding ShimmerMenuSecond, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					dirtyFlags |= 0x2;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeMenuThird(ShimmerHeaderBinding ShimmerMenuThird, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					dirtyFlags |= 0x4;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeMenuFourth(ShimmerHeaderBinding ShimmerMenuFourth, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					dirtyFlags |= 0x8;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		synchronized(this) {
			this.dirtyFlags = 0;
		}
		// Each included binding runs its own pending work here, in the same order as the fields.
		executeBindingsOn(shimmerMenuFirst);
		executeBindingsOn(shimmerMenuSecond);
		executeBindingsOn(shimmerMenuThird);
		executeBindingsOn(shimmerMenuFourth);

	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
