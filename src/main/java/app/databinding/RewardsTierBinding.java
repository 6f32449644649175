/*
 * Fills two text views of a rewards header from a ProfileData summary. One shows the tier text
 * followed by a space and a string resource; the other shows the current star balance. Only the
 * summary setter and invalidateAll set dirty bits. executeBindings takes and clears the bits and
 * writes both texts when 0x1 or 0x4 is set. No LiveData is observed, so the texts change only when
 * a new summary is set or the binding is invalidated.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evnemex.app.R;

public class RewardsTierBinding extends RewardsStatusBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    static {
        // There are no includes. The ten views found by id fill slots 3 to 12 of the thirteen-slot
        // array, which leaves slots 0 to 2 for the root and two tagged text views.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgHeaderBg, 3);
        sViewsWithIds.put(R.id.ivMyStarBucks, 4);
        sViewsWithIds.put(R.id.tvWelcomeTitle, 5);
        sViewsWithIds.put(R.id.vRoundedGreenBg, 6);
        sViewsWithIds.put(R.id.imgWhiteCircle, 7);
        sViewsWithIds.put(R.id.cpiBar, 8);
        sViewsWithIds.put(R.id.imgStar, 9);
        sViewsWithIds.put(R.id.tvUserScoreEarn, 10);
        sViewsWithIds.put(R.id.tvMilestoneReachMsg, 11);
        sViewsWithIds.put(R.id.tvKnowMore, 12);
    }

    /**
     * Bit 0x1 marks a new summary and 0x4 a full invalidation. The value starts as all ones until
     * the constructor's invalidateAll sets it to 0x4.
     */
    private long dirtyFlags = -1L;

    public RewardsTierBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private RewardsTierBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // An observed-field count of 0 means nothing is registered for change callbacks, which
        // matches onFieldChange always returning false.
        super(bindingComponent, root, 0
                , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[8]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (com.airbnb.lottie.LottieAnimationView) bindings[9]
                , (com.google.android.material.card.MaterialCardView) bindings[7]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[5]
                , (android.view.View) bindings[6]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pointsText.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L;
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
    public void setRewardsViewModel(@Nullable com.evnemex.app.rewards.presentation.viewmodel.RewardsViewModel RewardsViewModel) {
        this.rewardsViewModel = RewardsViewModel;
    }

    @Override
    public void setRewardsSummary(@Nullable app.api.model.ProfileData RewardsSummary) {
        this.rewardsSummary = RewardsSummary;
        synchronized(this) {
            // 0x1 is inside the 0x5 mask, so the next pass rewrites both texts.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        app.api.model.ProfileData profileData = this.rewardsSummary;
        java.lang.String profileDataTierName = null;
        java.lang.String profileDataTierPoints = null;
        java.lang.String profileDataTierNameProfileDataTierPointsProfileDataTier = null;

        // Example: after setRewardsSummary the bits are 0x1, and 0x1 & 0x5 is nonzero. With a tier
        // of "Gold" and a string resource reading "Tier", the first text becomes "Gold Tier".
        if ((dirtyFlags & 0x5L) != 0) {



                if (profileData != null) {
                    // read profileData.tierName
                    profileDataTierName = profileData.getTier();
                    // read profileData.tierPoints
                    profileDataTierPoints = profileData.getCurrentStarBalance();
                }


                // read (profileData.tierName + " ") + pointsText.getResources().getString(R.string.tier)
                profileDataTierNameProfileDataTierPointsProfileDataTier = (profileDataTierName + " ") + this.pointsText.getResources().getString(R.string.tier);
                // read ("" + profileData.tierPoints)
                profileDataTierPoints = ("" + profileDataTierPoints);
        }
        // The same 0x5 mask guards the writes, so the texts are set only in a pass where they were
        // computed above.
        if ((dirtyFlags & 0x5L) != 0) {

            // pointsText receives the combined tier text, and valueText receives the balance
            // string.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pointsText, profileDataTierNameProfileDataTierPointsProfileDataTier);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, profileDataTierPoints);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
