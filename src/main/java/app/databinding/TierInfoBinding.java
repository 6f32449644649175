/*
 * Binds a tier summary into RewardsBinding9 from a ProfileData user. titleText shows the user's
 * getStarsRemaining value, and subtitleText shows the tier followed by the level_until string.
 * mDirtyFlags uses bit 2 for a new user and bit 8 from invalidateAll, and executeBindings redraws
 * both texts when either bit is set. setRewardsViewModel only stores its argument and marks
 * nothing dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.api.model.ProfileData;

import com.evnemex.app.R;
import com.evnemex.app.rewards.presentation.viewmodel.RewardsViewModel;

public class TierInfoBinding extends RewardsBinding9 {

    // region Id And View

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only slot 3 is mapped by id; slots 0 to 2 are found from view tags, giving 4 slots.
        TierInfoBinding.sViewsWithIds.put(R.id.tvTitle, 3);
    }

    // endregion

    // region Fields

    private long mDirtyFlags = -1L;

    // endregion

    // region Constructor

    public TierInfoBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4,
                TierInfoBinding.sIncludes, TierInfoBinding.sViewsWithIds));
    }

    private TierInfoBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slots are passed in the superclass's parameter order: root 0, then slots 2 and 1, then
        // the tvTitle view in slot 3.
        super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[3]);
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    // endregion

    // region Binding

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a setUser arriving during binding
            // sets bit 2 again for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // User
        ProfileData user = this.user;

        // User
        String userLevel = null;
        String userLevelUntil = null;
        String userLevelLevelUntilString = null;

        // 10 is 8|2, so either a new user or a full invalidation rebuilds both strings.
        if ((dirtyFlags & 10) != 0) {

            // User
            if (user != null) {
                // With a null user both values stay null, so titleText is cleared and the subtitle
                // becomes the empty string.
                userLevel = user.getTier();
                userLevelUntil = user.getStarsRemaining();
            }
            // The ternary wraps the whole concatenation. A null tier gives "", while a tier of
            // "Gold" gives "Gold " followed by the level_until string from the subtitle's
            // resources.
            userLevelLevelUntilString = userLevel == null ? "" : (userLevel + " ")
                    + this.subtitleText.getResources().getString(R.string.level_until);
        }

        // batch finished
        if ((dirtyFlags & 10) != 0) {

            // User
            TextViewBindingAdapter.setText(this.titleText, userLevelUntil);
            // TextViewBindingAdapter.setText skips the update when the new text matches the
            // current one.
            TextViewBindingAdapter.setText(this.subtitleText, userLevelLevelUntilString);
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
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    // endregion

    // region Setter

    @Override
    public void setRewardsViewModel(@Nullable final RewardsViewModel rewardsViewModel) {
        // Sets no dirty bit and requests no rebind, so neither text changes from this call.
        this.rewardsViewModel = rewardsViewModel;
    }

    @Override
    public void setUser(@Nullable final ProfileData user) {
        this.user = user;
        synchronized (this) {
            // Bit 2 lies inside mask 10, so the next executeBindings recomputes both texts.
            this.mDirtyFlags |= 2;
        }
        this.notifyPropertyChanged(9);
        super.requestRebind();
    }

    // endregion

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
