/*
 * Binds a help-center form. It maps the root, an inner ConstraintLayout holding three included
 * layouts, and id-tagged views into RewardsSearchBinding, then drives two LiveData visibilities
 * and a comment text watcher from a RewardsViewModel. setViewModel and LiveData changes set bits
 * in dirtyFlags and request a rebind; executeBindings reads and clears those bits under the lock,
 * then updates only the views whose bits are set. Invalidation, pending checks, lifecycle owner
 * and rebinding are each passed on to the three contained bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.evnemex.app.R;
import com.evnemex.app.rewards.presentation.viewmodel.RewardsViewModel;

public class HelpCenterBinding2 extends RewardsSearchBinding  {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		// Slot 1, the inner ConstraintLayout, holds the three included layouts, which mapBindings
		// places at slots 4, 5 and 6; the 17 here and in mapBindings must equal the highest slot
		// plus one.
		sIncludes = new ViewDataBinding.IncludedLayouts(17);
		sIncludes.setIncludes(1, new String[]{"layout_help_center_guest_mobile", "layout_help_center_recent_order", "layout_help_center_stolen_card"}, new int[]{4, 5, 6}, new int[]{R.layout.layout_help_center_guest_mobile, R.layout.layout_help_center_recent_order, R.layout.layout_help_center_stolen_card});
		sViewsWithIds = new SparseIntArray();
		// Slot 3 is a plain View found by id; the constructor binds it with
		// SearchToolbarBinding.bind, or passes null when the view is absent.
		sViewsWithIds.put(R.id.helpCenterToolbar,3);
		sViewsWithIds.put(R.id.guideline,7);
		sViewsWithIds.put(R.id.tvSelectQueryLabel,8);
		sViewsWithIds.put(R.id.tvSelectItem,9);
		sViewsWithIds.put(R.id.imgSpinnerIndicator,10);
		sViewsWithIds.put(R.id.imgDescIcon,11);
		sViewsWithIds.put(R.id.tvCommentTitle,12);
		sViewsWithIds.put(R.id.shimmerSubmit,13);
		sViewsWithIds.put(R.id.tvSubmit,14);
		sViewsWithIds.put(R.id.llSpinnerDropDown,15);
		sViewsWithIds.put(R.id.rvDropdownList,16);
	}
	@NonNull
	private final ConstraintLayout rootLayout;
	@NonNull
	private final ConstraintLayout secondaryLayout;
	private HelpCenterBinding2.TextChangeListener listener;

	public HelpCenterBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
	}

	private HelpCenterBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The 5 is the count of observed local fields, ids 0 to 4, matching the cases in
		// onFieldChange.
		super(bindingComponent, root, 5
			, (EditText) bindings[2], (Guideline) bindings[7]
			, bindings[3]!=null?SearchToolbarBinding.bind((View)bindings[3]):null, (AppCompatImageView) bindings[11]
			, (AppCompatImageView) bindings[10], (InputFieldBinding) bindings[4]
			, (IconTextBinding2) bindings[5], (IconTextBinding3) bindings[6], (MaterialCardView) bindings[15]
			, (RecyclerView) bindings[16], (ShimmerFrameLayout) bindings[13], (TextView) bindings[12]
			, (TextView) bindings[9], (TextView) bindings[8], (TextView) bindings[14]
			);
		this.edtComment.setTag(null);
		// Marks each included binding as contained, so its rebinds run through this binding.
		setContainedBinding(this.includedGuestMobileUI);
		setContainedBinding(this.viewCardDetails);
		setContainedBinding(this.recentOrderCard);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.secondaryLayout = (ConstraintLayout) bindings[1];
		this.secondaryLayout.setTag(null);
		setRootTag(root);
		invalidateAll();

	}

	/**
	 * Bits 0x1 to 0x10 stand for local fields 0 to 4, 0x20 for the view model and 0x40 for full
	 * invalidation; the -1 is replaced by invalidateAll in the constructor.
	 */
	private long dirtyFlags = -1;
	@Override
	public void invalidateAll() {
		synchronized(this) {
			dirtyFlags = 64;
		}
		// Included bindings are invalidated too, so a full refresh redraws their views as well.
		includedGuestMobileUI.invalidateAll();
		viewCardDetails.invalidateAll();
		recentOrderCard.invalidateAll();
		requestRebind();
	}

	/**
	 * True if this binding or any included binding still has dirty bits; the checks stop at the
	 * first hit.
	 */
	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		if (includedGuestMobileUI.hasPendingBindings()) {
			return true;
		}
		if (viewCardDetails.hasPendingBindings()) {
			return true;
		}
		if (recentOrderCard.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public void setViewModel(@Nullable RewardsViewModel viewModel) {
		this.viewModel = viewModel;
		synchronized(this) {
			// Bit 0x20 makes executeBindings re-read both LiveData values, rebuild the text
			// listener and pass the view model to the guest-mobile include.
			dirtyFlags |= 0x20;
		}
		notifyPropertyChanged(7);
		super.requestRebind();
	}

	@Override
	public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		// Included bindings get the same owner, so their LiveData observations follow this
		// screen's lifecycle.
		includedGuestMobileUI.setLifecycleOwner(lifecycleOwner);
		viewCardDetails.setLifecycleOwner(lifecycleOwner);
		recentOrderCard.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Each local field id maps to one bit: 0 to 0x1, 1 to 0x2, 2 to 0x4, 3 to 0x8, 4 to 0x10.
		switch (localFieldId) {
			case 0 :
				return onChangeQueryLabel((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
			case 1 :
				return onChangeRecentOrder((IconTextBinding3) object, fieldId);
			case 2 :
				return onChangeGuestMobile((InputFieldBinding) object, fieldId);
			case 3 :
				return onChangeStolenCard((IconTextBinding2) object, fieldId);
			case 4 :
				return onChangeDropdownFlag((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
		}
		return false;
	}
	// field id 0 stands for a change of the whole observed object
	private boolean onChangeQueryLabel(androidx.lifecycle.MutableLiveData<Integer> QueryLabel, int fieldId) {
		// Sets bit 0x1 and returns true, which schedules a rebind; any other field id leaves the
		// flags untouched and returns false.
		if (fieldId == 0) {
			synchronized(this) {
					dirtyFlags |= 0x1;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeRecentOrder(IconTextBinding3 RecentOrder, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					dirtyFlags |= 0x2;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeGuestMobile(InputFieldBinding GuestMobile, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					dirtyFlags |= 0x4;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeStolenCard(IconTextBinding2 StolenCard, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					dirtyFlags |= 0x8;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeDropdownFlag(androidx.lifecycle.MutableLiveData<Integer> DropdownFlag, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					dirtyFlags |= 0x10;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			// Flags are copied and cleared under the lock, so changes that arrive during the view
			// updates set fresh bits for the next pass.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		RewardsViewModel viewModel = this.viewModel;
		int tierVisibility = 0;
		int msrVisibility = 0;
		HelpCenterBinding2.TextChangeListener commentTextListener = null;

		// 0x71 is the union of the three masks below; for example, a change to local field 4 alone
		// (0x10) skips the 0x61 and 0x60 blocks and only re-reads the second LiveData.
		if ((dirtyFlags & 0x71L) != 0) {
			if ((dirtyFlags & 0x61L) != 0) {
				LiveData viewModelTierVisibility = null;
				if (viewModel != null) {
					viewModelTierVisibility = viewModel.getTierVisibility();
				}
				// Registers the LiveData as local field 0, so its changes set bit 0x1; passing
				// null drops any earlier registration.
				updateLiveDataRegistration(0, viewModelTierVisibility);
				// safeUnbox turns a missing value into 0, so a null view model or an empty
				// LiveData leaves the include at visibility 0 (View.VISIBLE).
				tierVisibility = safeUnbox(viewModelTierVisibility != null ? (Integer) viewModelTierVisibility.getValue() : null);
			}
			if ((dirtyFlags & 0x60L) != 0 && viewModel != null) {
				// the listener object is reused and only pointed at the current view model
				HelpCenterBinding2.TextChangeListener textChangeListener = this.listener;
				if (textChangeListener == null) {
					textChangeListener = new HelpCenterBinding2.TextChangeListener();
					this.listener = textChangeListener;
				}
				commentTextListener = textChangeListener.setValue(viewModel);
			}
			if ((dirtyFlags & 0x70L) != 0) {
				LiveData viewModelMsrVisibility = null;
				if (viewModel != null) {
					viewModelMsrVisibility = viewModel.getMsrVisibility();
				}
				// Registered as local field 4, whose changes set bit 0x10 and bring this block
				// back.
				updateLiveDataRegistration(4, viewModelMsrVisibility);
				msrVisibility = safeUnbox(viewModelMsrVisibility != null ? (Integer) viewModelMsrVisibility.getValue() : null);
			}
		}

		if ((dirtyFlags & 0x60L) != 0) {
			// With a null view model, commentTextListener stays null and the comment field gets no
			// on-change listener.
			TextViewBindingAdapter.setTextWatcher(this.edtComment, null, commentTextListener, null, null);
			this.includedGuestMobileUI.setViewModel(viewModel);
		}
		if ((dirtyFlags & 0x61L) != 0) {
			this.includedGuestMobileUI.getRoot().setVisibility(tierVisibility);
		}
		if ((dirtyFlags & 0x70L) != 0) {
			this.viewCardDetails.getRoot().setVisibility(msrVisibility);
		}
		executeBindingsOn(this.includedGuestMobileUI);
		executeBindingsOn(this.viewCardDetails);
		executeBindingsOn(this.recentOrderCard);

	}

	/**
	 * Forwards each text change of the comment field, with its start, before and count values, to
	 * onCommentTextChanged of the stored view model.
	 */
	public static class TextChangeListener implements TextViewBindingAdapter.OnTextChanged {
		private RewardsViewModel value;
		public HelpCenterBinding2.TextChangeListener setValue(RewardsViewModel value) {
			this.value = value;
			// Returning null for a null view model lets the caller install no listener instead of
			// one with no target.
			return value == null ? null : this;
		}

		@Override
		public void onTextChanged(CharSequence text, int start, int before, int count) {
			this.value.onCommentTextChanged(text, start, before, count);
		}
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
