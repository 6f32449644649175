/*
 * Data-binding implementation for a settings screen with a LinearLayoutCompat root and three rows,
 * each a ConstraintLayout with an icon, an underline view, a label and an arrow. mapBindings
 * collects sixteen views, and the private constructor reorders them into the superclass's
 * parameter order, tags the root and marks the binding dirty. No variables or observable fields
 * are bound, so executeBindings only clears the dirty flags, and onFieldChange and setVariable
 * always return false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnemex.app.R;

public class SettingsBindingImpl extends ActivityBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Ids are grouped five per row, in slots 1 to 5, 6 to 10 and 11 to 15; slot 0 is the root.
        sparseIntArray.put(R.id.clFeedback, 1);
        sViewsWithIds.put(R.id.ivFeedback, 2);
        sViewsWithIds.put(R.id.feedbackUnderLine, 3);
        sViewsWithIds.put(R.id.tvFeedback, 4);
        sViewsWithIds.put(R.id.ivFeedBackArrow, 5);
        sViewsWithIds.put(R.id.clChangePassword, 6);
        sViewsWithIds.put(R.id.ivChangePassword, 7);
        sViewsWithIds.put(R.id.changePasswordUnderLine, 8);
        sViewsWithIds.put(R.id.tvChangePasswrod, 9);
        sViewsWithIds.put(R.id.ivChangePasswordArrow, 10);
        sViewsWithIds.put(R.id.clDeleteAccount, 11);
        sViewsWithIds.put(R.id.ivDeleteAccount, 12);
        sViewsWithIds.put(R.id.deleteAccountUnderLine, 13);
        sViewsWithIds.put(R.id.tvDeleteAccount, 14);
        sViewsWithIds.put(R.id.ivDeleteAccountArrow, 15);
    }

    private long mDirtyFlags;

    {
        // -1 keeps every bit set until the constructor's invalidateAll resets the flags to 1.
        this.mDirtyFlags = -1;
    }

    public SettingsBindingImpl(@Nullable final DataBindingComponent dataBindingComponent,
                               @NonNull final View view) {
        // 16 is the root plus fifteen mapped children.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 16, sIncludes, sViewsWithIds));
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
            // Only bit 1 is used; executeBindings clears it.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    private SettingsBindingImpl(final DataBindingComponent dataBindingComponent, final View view,
                                final Object[] array) {
        // Arguments are grouped by type, not by row: the root, one underline, three row layouts,
        // two underlines, six images, then three labels. The feedback row's slots 1 to 5 are
        // therefore spread over several argument positions, and any new view must go at its
        // matching superclass parameter.
        super(dataBindingComponent, view, 0, (LinearLayoutCompat) array[0], (View) array[8], (ConstraintLayout) array[6], (ConstraintLayout) array[11], (ConstraintLayout) array[1], (View) array[13], (View) array[3], (AppCompatImageView) array[7], (AppCompatImageView) array[10], (AppCompatImageView) array[12], (AppCompatImageView) array[15], (AppCompatImageView) array[5], (AppCompatImageView) array[2], (TextView) array[9], (TextView) array[14], (TextView) array[4]);
        // account is the superclass field filled from slot 0. It is cleared before
        // setRootTag stores this binding.
        this.account.setTag((Object) null);
        setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
