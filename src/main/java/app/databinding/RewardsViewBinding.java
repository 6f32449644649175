/*
 * Keeps a rewards screen in step with four LiveData values from a RewardsViewModel, which set the
 * RecyclerView's visibility, the image's rotation, the learn-more text and the container's
 * visibility. Each LiveData is registered in its own observer slot, 0 to 3. When one emits,
 * onFieldChange routes the slot to a handler that sets that slot's dirty bit, and the next
 * executeBindings re-reads and applies only the values whose bits are set. setViewModel and
 * invalidateAll set higher bits that every mask includes, so a new view model or a full
 * invalidation refreshes all four views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.evnemex.app.R;
import com.evnemex.app.rewards.presentation.viewmodel.RewardsViewModel;

public class RewardsViewBinding extends RewardsListBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only the two static text views are mapped by id, into slots 4 and 5; slots 0 to 3 hold
        // the views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        RewardsViewBinding.sViewsWithIds.put(R.id.tvHowItWorksTitle, 4);
        RewardsViewBinding.sViewsWithIds.put(R.id.tvTierRulesDescription, 5);
    }

    // Bits 0-3: the view model's live data fields, bit 4: the view model, bit 5: full rebind.
    private long dirtyFlags;

    public RewardsViewBinding(@Nullable final DataBindingComponent component, @NonNull final View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, RewardsViewBinding.sIncludes, RewardsViewBinding.sViewsWithIds));
    }

    private RewardsViewBinding(final DataBindingComponent component, final View view, final Object[] array) {
        // The 4 is the number of LiveData observer slots, matching the indices 0 to 3 used by
        // updateLiveDataRegistration and onFieldChange.
        super(component, view, 4, (ConstraintLayout)array[0], (ImageView)array[1], (RecyclerView)array[2], (TextView)array[4], (TextView)array[3], (TextView)array[5]);
        this.dirtyFlags = -1L;
        this.container.setTag((Object)null);
        this.imageView.setTag((Object)null);
        this.recyclerView.setTag((Object)null);
        this.tvLearnMore.setTag((Object)null);
        this.setRootTag(view);
        // Replaces the -1 with bit 5 alone and requests a rebind, so the first executeBindings
        // refreshes every bound view.
        this.invalidateAll();
    }

    /**
     * Slot 0 handler for the progress-visibility LiveData; only field id 0 counts as a change, and
     * any other id leaves the flags alone and returns false.
     */
    private boolean onChangeDetailsVisibility(final MutableLiveData<Integer> mutableLiveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 3 handler: the LiveData it watches is the view model's error visibility, and bit 3
     * drives the container's visibility.
     */
    private boolean onChangeHeaderVisibility(final MutableLiveData<Integer> mutableLiveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeLearnMoreText(final MutableLiveData<String> mutableLiveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeRotation(final MutableLiveData<Integer> mutableLiveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copies and clears the flags under the lock, so changes that arrive while the views
            // are being updated set fresh bits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final RewardsViewModel viewModel = this.viewModel;
        int detailsVisibility;
        int rotation;
        String learnMoreText;
        int errorVisibility;
        // Each mask below is one LiveData bit plus 0x30, the view-model and full-rebind bits. For
        // example, flags 0x4 match only 0x34, so just the learn-more text is re-read and set.
        if ((0x3FL & dirtyFlags) != 0x0L) {
            if ((dirtyFlags & 0x31L) != 0x0L) {
                LiveData<Integer> progressVisibility;
                if (viewModel != null) {
                    progressVisibility = viewModel.getProgressVisibility();
                }
                else {
                    progressVisibility = null;
                }
                // Moves the slot-0 observer to the current view model's LiveData; passing null
                // when there is no view model drops the old observer.
                this.updateLiveDataRegistration(0, progressVisibility);
                // safeUnbox turns a missing value into 0, so a null view model or an unset
                // LiveData yields visibility 0, which is View.VISIBLE.
                detailsVisibility = ViewDataBinding.safeUnbox(progressVisibility != null ? progressVisibility.getValue() : null);
            }
            else {
                detailsVisibility = 0;
            }
            if ((dirtyFlags & 0x32L) != 0x0L) {
                LiveData<Integer> imageHeight;
                if (viewModel != null) {
                    imageHeight = viewModel.getImageHeight();
                }
                else {
                    imageHeight = null;
                }
                this.updateLiveDataRegistration(1, imageHeight);
                // The Integer from getImageHeight becomes the value passed to setRotation, in
                // degrees; null gives 0.
                rotation = ViewDataBinding.safeUnbox(imageHeight != null ? imageHeight.getValue() : null);
            }
            else {
                rotation = 0;
            }
            if ((dirtyFlags & 0x34L) != 0x0L) {
                LiveData<String> learnMore;
                if (viewModel != null) {
                    learnMore = viewModel.getLearnMoreText();
                }
                else {
                    learnMore = null;
                }
                this.updateLiveDataRegistration(2, learnMore);
                if (learnMore != null) {
                    learnMoreText = learnMore.getValue();
                }
                else {
                    learnMoreText = null;
                }
            }
            else {
                learnMoreText = null;
            }
            if ((dirtyFlags & 0x38L) != 0x0L) {
                LiveData<Integer> errorVisibilityData;
                if (viewModel != null) {
                    errorVisibilityData = viewModel.getErrorVisibility();
                }
                else {
                    errorVisibilityData = null;
                }
                this.updateLiveDataRegistration(3, errorVisibilityData);
                errorVisibility = ViewDataBinding.safeUnbox(errorVisibilityData != null ? errorVisibilityData.getValue() : null);
            }
            else {
                errorVisibility = 0;
            }
        }
        else {
            // No bit in 0x3F is set, so nothing below is applied and these defaults never reach a
            // view.
            learnMoreText = null;
            detailsVisibility = 0;
            rotation = 0;
            errorVisibility = 0;
        }
        // Each view is updated under the same mask that decided whether its value was read, so a
        // default from a skipped branch is never written.
        if ((dirtyFlags & 0x38L) != 0x0L) {
            this.container.setVisibility(errorVisibility);
        }
        // View.setRotation exists only from SDK 11 onward, so older versions skip it.
        if ((dirtyFlags & 0x32L) != 0x0L && ViewDataBinding.getBuildSdkInt() >= 11) {
            this.imageView.setRotation((float)rotation);
        }
        if ((dirtyFlags & 0x31L) != 0x0L) {
            this.recyclerView.setVisibility(detailsVisibility);
        }
        if ((dirtyFlags & 0x34L) != 0x0L) {
            TextViewBindingAdapter.setText(this.tvLearnMore, learnMoreText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 32L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        if (n == 0) {
            return this.onChangeDetailsVisibility((MutableLiveData<Integer>)o, n2);
        }
        if (n == 1) {
            return this.onChangeRotation((MutableLiveData<Integer>)o, n2);
        }
        if (n == 2) {
            return this.onChangeLearnMoreText((MutableLiveData<String>)o, n2);
        }
        // Slots outside 0 to 3 return false, meaning no rebind is needed.
        return n == 3 && this.onChangeHeaderVisibility((MutableLiveData<Integer>)o, n2);
    }

    @Override
    public void setViewModel(@Nullable final RewardsViewModel viewModel) {
        // The field is set before the flag, so the rebind sees the new view model; bit 4 makes
        // every mask in executeBindings match.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
