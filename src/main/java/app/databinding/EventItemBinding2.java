/*
 * Binds an event list item. mapBindings fills twelve slots, made of the root card at 0 plus the
 * eleven ids registered in the static table. All of them go to the CardListBinding2 base in that
 * base's own parameter order. No variables are bound, so the lifecycle methods only move a dirty
 * flag: invalidateAll sets it and requests a rebind, hasPendingBindings reports it as nonzero, and
 * executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.evnemex.app.R;

public class EventItemBinding2 extends CardListBinding2 {

	// region Objects
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	/**
	 * Starts at -1 so the binding counts as pending until invalidateAll or executeBindings
	 * replaces the value.
	 */
	private long mDirtyFlags = -1L;

	// endregion

	// region Constructors
	public EventItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
	}

	private EventItemBinding2(
		DataBindingComponent bindingComponent,
		@NonNull View root,
		@Nullable Object[] bindings
	) {
		// The argument order is not the slot order. After the root card come slot 2 (image card),
		// slot 1 (main layout) and slot 3 (image), then the texts in slots 8, 4, 10, 9, 7, 6, 5
		// and 11. Moving one of these hands the base the wrong view, or fails a cast when the
		// types differ.
		super(
			bindingComponent,
			root,
			0,
			(MaterialCardView) bindings[0],
			(CardView) bindings[2],
			(ConstraintLayout) bindings[1],
			(ImageView) bindings[3],
			(TextView) bindings[8],
			(TextView) bindings[4],
			(TextView) bindings[10],
			(TextView) bindings[9],
			(TextView) bindings[7],
			(TextView) bindings[6],
			(TextView) bindings[5],
			(TextView) bindings[11]
		);
		// materialCardView is the base field filled from slot 0. Its tag is cleared once
		// mapBindings has located it.
		this.materialCardView.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
	// endregion

	// region Methods
	@Override
	protected void executeBindings() {
		synchronized (this) {
			this.mDirtyFlags = 0L;
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (this.mDirtyFlags != 0L) {
				return true;
			}

		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Any nonzero value reads as pending, and 0x2 is the only value this class sets.
			this.mDirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	// endregion

	// region Includes
	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.eventMainLayout, 1);
		sViewsWithIds.put(R.id.eventImageCardView, 2);
		sViewsWithIds.put(R.id.imgEvent, 3);
		sViewsWithIds.put(R.id.tvAbout, 4);
		sViewsWithIds.put(R.id.tvEventTypeFirst, 5);
		sViewsWithIds.put(R.id.tvEventTitle, 6);
		sViewsWithIds.put(R.id.tvEventSmallDesc, 7);
		sViewsWithIds.put(R.id.refundInitiated, 8);
		sViewsWithIds.put(R.id.tvEventDateAndTime, 9);
		sViewsWithIds.put(R.id.tvAmount, 10);
		sViewsWithIds.put(R.id.tvRegister, 11);
	}
	// endregion

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
