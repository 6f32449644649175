/*
 * Binds a dialog layout with a RelativeLayout root at slot 0 and six id-tagged views at slots 1 to
 * 6 into AppUpdateConfirmationDialogBinding. It observes nothing and binds no expressions, so
 * invalidateAll only sets one flag and executeBindings only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnemex.app.R;

public class UpdateDialogBinding extends AppUpdateConfirmationDialogBinding  {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		// The 7 passed to mapBindings is the root plus these six slots.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.topIconImg,1);
		sViewsWithIds.put(R.id.bottomLeftIconImg,2);
		sViewsWithIds.put(R.id.bottomRightIconImg,3);
		sViewsWithIds.put(R.id.tvInfo,4);
		sViewsWithIds.put(R.id.tvRemindLater,5);
		sViewsWithIds.put(R.id.tvUpdateNow,6);
	}
	@NonNull
	private final RelativeLayout rootLayout;

	public UpdateDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
	}

	private UpdateDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Arguments follow the superclass parameter order: the two bottom icons (slots 2 and 3)
		// come before the top icon (slot 1), then slots 4 to 6 in order.
		super(bindingComponent, root, 0
			, (ImageView) bindings[2], (ImageView) bindings[3], (ImageView) bindings[1]
			, (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6]);
		this.rootLayout = (RelativeLayout) bindings[0];
		// Clears the tag the root layout carried for mapping; setRootTag then stores this binding
		// on the root view.
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();

	}

	private long dirtyFlags = -1;
	@Override
	public void invalidateAll() {
		synchronized(this) {
			dirtyFlags = 1;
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
