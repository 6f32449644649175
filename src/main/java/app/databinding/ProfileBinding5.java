/*
 * Fills three labels: an email label follows a String LiveData from ProfileViewModel, and two
 * labels are built from a ProfileData view state. setViewModel, setViewState and LiveData changes
 * each set a bit in mDirtyFlags and request a rebind. executeBindings copies and clears the bits
 * and refreshes only the labels whose inputs changed. Bit 0x1 is the LiveData slot, 0x2 the view
 * state, 0x4 the view model and 0x8 a full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.api.model.ProfileData;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.evnemex.app.R;
import com.evnemex.app.profile.presentation.viewModel.ProfileViewModel;

public class ProfileBinding5 extends ProfileFragmentBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewsWithIds = new SparseIntArray();
  static {
    // Views mapped by id take slots 4 to 26; slots 0 to 3 are the root and the three tagged labels
    // written in executeBindings.
    viewsWithIds.put(R.id.imgBack, 4);
    viewsWithIds.put(R.id.tvAccount, 5);
    viewsWithIds.put(R.id.imgNotificationIcon, 6);
    viewsWithIds.put(R.id.notificationBell, 7);
    viewsWithIds.put(R.id.imgSettingIcon, 8);
    viewsWithIds.put(R.id.scrollView, 9);
    viewsWithIds.put(R.id.imgTopIcon, 10);
    viewsWithIds.put(R.id.userProfileCardView, 11);
    viewsWithIds.put(R.id.imgUserProfile, 12);
    viewsWithIds.put(R.id.imgEditIcon, 13);
    viewsWithIds.put(R.id.lytTierAndLoginButton, 14);
    viewsWithIds.put(R.id.tvLoginSignUp, 15);
    viewsWithIds.put(R.id.imgBottomIcon, 16);
    viewsWithIds.put(R.id.imgBottomIconGuest, 17);
    viewsWithIds.put(R.id.topCornerShadow, 18);
    viewsWithIds.put(R.id.topCornerView, 19);
    viewsWithIds.put(R.id.accountOptionsRecycler, 20);
    viewsWithIds.put(R.id.imgLogoutIcon, 21);
    viewsWithIds.put(R.id.tvLogOut, 22);
    viewsWithIds.put(R.id.cardViewReferralContainer, 23);
    viewsWithIds.put(R.id.tvReferToFriend, 24);
    viewsWithIds.put(R.id.tvReferInfo, 25);
    viewsWithIds.put(R.id.tvShareInviteCode, 26);
  }
  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Every bit starts set until the constructor's invalidateAll replaces them with 0x8.
   */
  private long mDirtyFlags = -1L;

  public ProfileBinding5(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 27 slots is the highest index, 26, plus one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 27, includes, viewsWithIds));
  }

  private ProfileBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field slot, used for the email LiveData observed in executeBindings.
    super(bindingComponent, root, 1
        , (RecyclerView) bindings[20]
        , (MaterialCardView) bindings[23]
        , (AppCompatImageView) bindings[4]
        , (AppCompatImageView) bindings[16]
        , (AppCompatImageView) bindings[17]
        , (AppCompatImageView) bindings[13]
        , (AppCompatImageView) bindings[21]
        , (AppCompatImageView) bindings[6]
        , (AppCompatImageView) bindings[8]
        , (AppCompatImageView) bindings[10]
        , (AppCompatImageView) bindings[12]
        , (ConstraintLayout) bindings[14]
        , (LottieAnimationView) bindings[7]
        , (NestedScrollView) bindings[9]
        , (View) bindings[18]
        , (View) bindings[19]
        , (TextView) bindings[5]
        , (TextView) bindings[3]
        , (TextView) bindings[22]
        , (TextView) bindings[15]
        , (TextView) bindings[25]
        , (TextView) bindings[24]
        , (TextView) bindings[26]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        , (CardView) bindings[11]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Clears the tags mapBindings read for the three labels this binding writes to.
    this.labelEmail.setTag(null);
    this.labelStatus.setTag(null);
    this.labelAction.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is in both masks, 0xa and 0xd, so a full pass refreshes all three labels.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void setViewModel(@Nullable ProfileViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // 0x4 is only in mask 0xd, so a new view model refreshes the email label and moves the
        // observer but leaves the two view-state labels alone.
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  public void setViewState(@Nullable ProfileData ViewState) {
    this.mViewState = ViewState;
    synchronized(this) {
        // 0x2 is only in mask 0xa, so a new view state rebuilds just the two labels built from it.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the email LiveData registered in executeBindings; any other slot returns false and
    // causes no rebind.
    switch (localFieldId) {
        case 0 :
            return onChangeTierText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTierText(androidx.lifecycle.MutableLiveData<java.lang.String> TierText, int fieldId) {
    // LiveData changes arrive with fieldId 0. Setting 0x1 refreshes only the email label, since
    // 0x1 is in 0xd but not in 0xa.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    String tierTextGetValue = null;
    String ViewStatePoints = null;
    String ViewStateTierName = null;
    String ViewStateName = null;
    String ViewModelTierTextOverridePointsViewStateGetP0 = null;
    LiveData tierText = null;

    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Both variables are read once, so this pass works from a single pair even if a setter runs
    // meanwhile.
    ProfileData viewState = mViewState;
    ProfileViewModel viewModel = mViewModel;
    if ((dirtyFlags & 0xaL) != 0) {
    // With a null view state the three Strings stay null, and string concatenation turns each null
    // into the text "null" before it is joined with the rest.
    if (viewState != null) {
        // read viewState.name
        ViewStateName = viewState.getName();
        // read viewState.tierName
        ViewStateTierName = viewState.getTier();
        // read viewState.points
        ViewStatePoints = viewState.getCurrentStarBalance();
    }


        // For example, name "A", tier "Gold" and points "120" give labelStatus "A " followed by
        // the tier string resource, and labelAction "Gold 120".
        if((dirtyFlags & 0xaL) != 0) {
                // read viewState.name + " "
                ViewStateName = (ViewStateName) + (" ");
                // read viewState.tierName + " "
                ViewStateTierName = (ViewStateTierName) + (" ");
        }


        if((dirtyFlags & 0xaL) != 0) {
                // read (viewState.name + " ") + (@string/tier)
                ViewStateName = (ViewStateName) + (labelStatus.getResources().getString(R.string.tier));
        }


        if((dirtyFlags & 0xaL) != 0) {
                // read (viewState.tierName + " ") + (viewState.points)
                ViewModelTierTextOverridePointsViewStateGetP0 = (ViewStateTierName) + (ViewStatePoints);
        }
    }
    // 0xd is invalidation, view model or the LiveData slot. A null view model leaves tierText
    // null, which drops any earlier observer and sets the email text to null.
    if ((dirtyFlags & 0xdL) != 0) {
    if (viewModel != null) {
        // read viewModel.email
        tierText = viewModel.getEmail();
    }
        // Observing viewModel.getEmail() at slot 0 makes later value changes come back through
        // onFieldChange.
        updateLiveDataRegistration(0, tierText);


        if (tierText != null) {
                // read viewModel.email.getValue()
                tierTextGetValue = (String) tierText.getValue();
        }
    }
    if ((dirtyFlags & 0xdL) != 0) {
        // TextViewBindingAdapter.setText leaves the view untouched when the new text has the same
        // contents as the old.
        TextViewBindingAdapter.setText(this.labelEmail, tierTextGetValue);
    }
    // Both view-state labels share mask 0xa, so they are always updated together.
    if ((dirtyFlags & 0xaL) != 0) {
        TextViewBindingAdapter.setText(this.labelStatus, ViewStateName);
        TextViewBindingAdapter.setText(this.labelAction, ViewModelTierTextOverridePointsViewStateGetP0);
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
