/*
 * Binds a rewards banner layout to a RewardsViewModel and shows or hides the root ConstraintLayout
 * from the model's banner-visibility LiveData. setViewModel stores the model and sets bit 0x2, a
 * change in the observed LiveData comes through onFieldChange and sets 0x1, and invalidateAll sets
 * 0x4. executeBindings takes and clears the flags under the lock. If any of the three bits was
 * set, it re-registers the LiveData in slot 0 and applies the unboxed value as the root's
 * visibility. The three mapped children are only held by the superclass.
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
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.evnemex.app.R;
import com.evnemex.app.rewards.presentation.viewmodel.RewardsViewModel;

public class BenefitsBindingImpl extends RewardsBinding6 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tvYourBenefits, 1);
        sViewsWithIds.put(R.id.rvBenefitsList, 2);
        sViewsWithIds.put(R.id.tvBenefitsLearnMore, 3);
    }

    // 0x1: banner visibility data, 0x2: view model, 0x4: full rebind
    private long mDirtyFlags;

    {
        // -1 sets every bit, so the first executeBindings runs the visibility update.
        this.mDirtyFlags = -1;
    }

    public BenefitsBindingImpl(@Nullable final DataBindingComponent dataBindingComponent,
                               @NonNull final View view) {
        // 4 slots: the root at 0 and the three mapped children at 1 to 3.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        final long j;
        synchronized (this) {
            // Reading and clearing the flags in one locked step means a change flagged after this
            // point starts another pass and is not lost.
            j = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Copied once, so the rest of the pass works with a single model.
        final RewardsViewModel rewardsViewModel = viewModel;
        // 0x7 covers all three flags; for example, after only setViewModel, j is 0x2 and changed
        // is 0x2, so the update runs.
        final long changed = j & 0x7L;
        int visibilityValue = 0;
        if (changed != 0x0L) {
            LiveData<Integer> visibility = null;
            if (rewardsViewModel != null) {
                visibility = rewardsViewModel.getBannerVisibility();
            }
            // Registering in slot 0 moves the observer to the current model's LiveData, and with
            // null it drops the old registration; slot 0 is the id onFieldChange checks.
            updateLiveDataRegistration(0, visibility);
            final Integer n = (visibility != null) ? visibility.getValue() : null;
            // safeUnbox turns a null value (no model, or no value yet) into 0, which is
            // View.VISIBLE.
            visibilityValue = ViewDataBinding.safeUnbox(n);
        }
        if (changed != 0x0L) {
            // The integer is applied directly as a View visibility constant, so the LiveData must
            // hold VISIBLE, INVISIBLE or GONE.
            rootLayout.setVisibility(visibilityValue);
        }
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // Only field slot 0 is registered; any other id returns false and requests no rebind.
        return n == 0 && onChangeBannerVisibility(
                (androidx.lifecycle.MutableLiveData<Integer>) o, n2);
    }

    @Override
    public void setViewModel(@Nullable final RewardsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x2 marks the model as changed; notifyPropertyChanged with id 7 informs property
            // listeners, and requestRebind schedules executeBindings.
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(7);
        super.requestRebind();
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
            // Assigns 0x4 instead of OR-ing it in; any bit within 0x7 makes executeBindings redo
            // the whole update.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    private boolean onChangeBannerVisibility(final androidx.lifecycle.MutableLiveData<Integer> liveData,
                                             final int n) {
        // Only change id 0 sets the data flag and returns true, which requests a rebind; other ids
        // are ignored.
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    private BenefitsBindingImpl(final DataBindingComponent dataBindingComponent, final View view,
                                final Object[] array) {
        // Field count 1 reserves the single LiveData slot; the array order differs from the id
        // order, so slot 2 (list) is passed before slots 3 and 1.
        super(dataBindingComponent, view, 1, (ConstraintLayout) array[0], (RecyclerView) array[2], (TextView) array[3], (TextView) array[1]);
        this.rootLayout.setTag((Object) null);
        setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
