/*
 * Binds three divider views of the events tab to visibility LiveData from EventViewModel: the main
 * progress value drives contentDivider, card loading drives topDivider and featured drives
 * bottomDivider. Each LiveData uses observer slot 0, 1 or 2, whose change handler sets dirty bit
 * 1, 2 or 4, while setViewModel sets bit 8 and invalidateAll bit 16. executeBindings reads and
 * clears these bits, then refreshes only the dividers whose mask matches.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evnemex.app.R;
import com.evnemex.app.events.presentation.viewmodel.EventViewModel;

public class EventsTabBinding extends EventsGuidelineBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mRoot;
    /**
     * Bits 1, 2 and 4 mark the three LiveData slots, 8 a new view model and 16 a full refresh; the
     * initial -1 holds them all.
     */
    private long mDirtyFlags = -1L;

    public EventsTabBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots 1 to 3 have no id entry below and are found by their binding tags; slot 4 is the
        // included toolbar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.guidelineStart, 5);
        sViewsWithIds.put(R.id.guidelineEnd, 6);
        sViewsWithIds.put(R.id.tvUpcoming, 7);
        sViewsWithIds.put(R.id.tvRegistered, 8);
        sViewsWithIds.put(R.id.tvSaved, 9);
    }

    @Override
    protected boolean onFieldChange(int i, Object object, int i2) {
        // The observer slot picks the handler: 0 goes to onChangeUpcomingCount, 1 to
        // onChangeRegisteredCount and 2 to onChangeSavedCount; any other slot is ignored.
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    return false;
                }
                return this.onChangeSavedCount((MutableLiveData<Integer>) object, i2);
            }
            return this.onChangeRegisteredCount((MutableLiveData<Integer>) object, i2);
        }
        return this.onChangeUpcomingCount((MutableLiveData<Integer>) object, i2);
    }

    @Override
    public void setViewModel(@Nullable final EventViewModel viewModel) {
        // The field is set before the flag so the pass requested below reads the new model; bit 8
        // is in all three masks, so every divider is recomputed.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a change that lands during the pass
            // sets new bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        EventViewModel viewModel = this.viewModel;
        // 0 is View.VISIBLE; a divider gets it when the view model is null or its LiveData holds
        // no value, since safeUnbox maps null to 0.
        int contentDividerVisibility = 0;
        int topDividerVisibility = 0;
        int bottomDividerVisibility = 0;

        if ((dirtyFlags & 31L) != 0L) {
            // 25 is 16|8|1: a full refresh, a new model, or a change in slot 0.
            if ((dirtyFlags & 25L) != 0L) {
                LiveData<Integer> mainProgressVisibility = null;

                if (viewModel != null) {
                    mainProgressVisibility = viewModel.getMainProgressVisibility();
                }
                // Points observer slot 0 at the current LiveData, so its later changes come back
                // through onFieldChange with index 0; a null argument leaves the slot unobserved.
                updateLiveDataRegistration(0, mainProgressVisibility);

                int value = ViewDataBinding.safeUnbox(mainProgressVisibility != null ? mainProgressVisibility.getValue() : null);
                contentDividerVisibility = value;
            }

            // 26 is 16|8|2, the slot 1 case.
            if ((dirtyFlags & 26L) != 0L) {
                LiveData<Integer> cardLoadingVisibility = null;

                if (viewModel != null) {
                    cardLoadingVisibility = viewModel.getCardLoadingVisibility();
                }
                updateLiveDataRegistration(1, cardLoadingVisibility);

                int value = ViewDataBinding.safeUnbox(cardLoadingVisibility != null ? cardLoadingVisibility.getValue() : null);
                topDividerVisibility = value;
            }

            // 28 is 16|8|4, the slot 2 case.
            if ((dirtyFlags & 28L) != 0L) {
                LiveData<Integer> featuredVisibility = null;

                if (viewModel != null) {
                    featuredVisibility = viewModel.getFeaturedVisibility();
                }
                updateLiveDataRegistration(2, featuredVisibility);

                int value = ViewDataBinding.safeUnbox(featuredVisibility != null ? featuredVisibility.getValue() : null);
                bottomDividerVisibility = value;
            }
        }

        // The setters reuse the same masks, so a change in slot 2 alone (flags 4) updates only
        // bottomDivider.
        if ((dirtyFlags & 26L) != 0L) {
            this.topDivider.setVisibility(topDividerVisibility);
        }
        if ((dirtyFlags & 28L) != 0L) {
            this.bottomDivider.setVisibility(bottomDividerVisibility);
        }
        if ((dirtyFlags & 25L) != 0L) {
            this.contentDivider.setVisibility(contentDividerVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 is in every mask, so the next pass re-reads all three LiveData values.
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    private boolean onChangeRegisteredCount(MutableLiveData<Integer> model, int fieldId) {
        // Only field id 0, a change of the whole value, marks the binding dirty; returning true
        // lets the base request a rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeSavedCount(MutableLiveData<Integer> model, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        return true;
    }

    private boolean onChangeUpcomingCount(MutableLiveData<Integer> model, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        return true;
    }

    private EventsTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observer slots; the toolbar slot is bound to its own
        // SearchToolbarBinding only when that view exists.
        super(bindingComponent, root, 3, (Guideline) bindings[6], (Guideline) bindings[5], (View) bindings[2], (View) bindings[3], (View) bindings[1], (bindings[4] != null) ? app.databinding.SearchToolbarBinding.bind((View) bindings[4]) : null, (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[7]);
        this.topDivider.setTag(null);
        this.bottomDivider.setTag(null);
        this.contentDivider.setTag(null);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
