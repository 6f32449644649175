/*
 * Binds a ConstraintLayout screen whose root is slot 0 and whose five id-tagged views are slots 1
 * to 5, and passes those views to ShimmerDetailsBinding. It observes nothing and binds no
 * expressions, so a rebind only clears its dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.evnemex.app.R;

public class CancelContinueBinding extends ShimmerDetailsBinding  {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		// Maps each view id to its slot in the array from mapBindings; the count of 6 passed there
		// covers the root plus these five slots.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.tvCancel,1);
		sViewsWithIds.put(R.id.tvPageTitle,2);
		sViewsWithIds.put(R.id.tvPageDescription,3);
		sViewsWithIds.put(R.id.tvContinue,4);
		sViewsWithIds.put(R.id.shimmerContinue,5);
	}
	@NonNull
	private final ConstraintLayout rootLayout;

	public CancelContinueBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
	}

	private CancelContinueBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Arguments follow the superclass parameter order, not slot order: slot 5
		// (shimmerContinue) goes first, then slots 1, 4, 3 and 2.
		super(bindingComponent, root, 0
			, (ShimmerFrameLayout) bindings[5], (TextView) bindings[1], (TextView) bindings[4]
			, (TextView) bindings[3], (TextView) bindings[2]);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();

	}

	private long dirtyFlags = -1;
	@Override
	public void invalidateAll() {
		synchronized(this) {
			// Bit 0x2 is the only flag used here; any nonzero value makes hasPendingBindings
			// return true until executeBindings resets it.
			dirtyFlags = 2;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (dirtyFlags != 0) {
				return true;
			}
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

	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
