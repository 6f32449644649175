/*
 * Binds a view state's two LiveData values to a layout: the count sets the title's visibility and
 * the subtitle string fills the subtitle text. setViewState stores the state and marks it dirty,
 * and observers registered during executeBindings mark their own bits through onFieldChange.
 * executeBindings copies and clears that bit set under the object lock, then updates only the
 * views whose bits are set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evnemex.app.R;

public class CountBadgeBinding extends ViewStateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views with only an id take slots 3 to 5 of the bindings array; slots 0 to 2 hold the
        // root and the two text views that carry expressions.
        sViewsWithIds.put(R.id.addMinusBtnGroup, 3);
        sViewsWithIds.put(R.id.minusBtn, 4);
        sViewsWithIds.put(R.id.addBtn, 5);
    }

    public CountBadgeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private CountBadgeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, 0 for the count LiveData and 1 for the subtitle LiveData. The views
        // follow the super constructor's parameter order, so slot 5 comes first.
        super(bindingComponent, root, 2, (ImageView) bindings[5], (ConstraintLayout) bindings[0],
                (Group) bindings[3], (ImageView) bindings[4], (TextView) bindings[1], (TextView) bindings[2]);
        // Removes the binding tags that mapBindings used to find these views, and setRootTag
        // stores this binding on the root view.
        rootLayout.setTag(null);
        titleText.setTag(null);
        subtitleText.setTag(null);
        setRootTag(root);
        // Sets bit 0x8 and schedules the first pass, replacing the all-ones start value that
        // dirtyFlags got from its initializer.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCount((MutableLiveData<Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelText((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0x1 and returns true, which makes the base class schedule a rebind;
     * any other id changes nothing.
     */
    private boolean onChangeViewModelCount(MutableLiveData<Integer> ViewModelCount, int fieldId) {
        switch (fieldId) {
            case  0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }

        }
        return false;
    }
    private boolean onChangeViewModelText(MutableLiveData<String> ViewModelText, int fieldId) {
        switch (fieldId) {
            case  0: {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }

        }
        return false;
    }

    private long dirtyFlags = 0xffffffffffffffffL;
    @Override
    public void setViewState(@Nullable app.search.viewholders.ProductDetailViewModel ViewState) {
        this.viewState = ViewState;
        synchronized(this) {
            // Bit 0x4 is in both masks 0xd and 0xe, so a new state makes the next pass re-read the
            // count and the subtitle and move both observers to the new LiveData.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing in one locked step means a change that arrives while views update
        // sets a fresh bit for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        app.search.viewholders.ProductDetailViewModel VIEWMODEL = this.viewState;
        String ViewModelTextGetValue = null;
        int ViewModelCountGetValueViewGONEViewVISIBLE = 0;
        LiveData<Integer> ViewModelCount;
        LiveData<String> ViewModelText;
        // Example: after only a subtitle change the flags are 0x2; 0x2 & 0xd is 0, so the count is
        // not read, while 0x2 & 0xe is nonzero, so the subtitle is read and set.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                // read viewState.count
                if (VIEWMODEL != null) {
                    ViewModelCount = VIEWMODEL.getCount();
                } else {
                    ViewModelCount = null;
                }
                // Observes this LiveData as local field 0 and drops the observer on any earlier
                // one; null only removes the old registration.
                updateLiveDataRegistration(0, ViewModelCount);

                // read viewState.count.getValue()
                ViewModelCountGetValueViewGONEViewVISIBLE = ViewDataBinding.safeUnbox(
                        (ViewModelCount != null) ? ViewModelCount.getValue() : null);
            }
            if ((dirtyFlags & 0xeL) != 0) {
                // read viewState.subtitle
                ViewModelText = VIEWMODEL != null ? VIEWMODEL.getSubtitle() : null;
                updateLiveDataRegistration(1, ViewModelText);

                // read viewState.subtitle.getValue()
                if (ViewModelText != null) {
                    ViewModelTextGetValue = ViewModelText.getValue();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // A positive count hides the view and a zero count shows it. A null viewState, LiveData or
            // value gives 0.
            this.titleText.setVisibility(ViewModelCountGetValueViewGONEViewVISIBLE > 0 ? View.GONE : View.VISIBLE);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, ViewModelTextGetValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of ORing, because 0x8 alone is enough: it is in both 0xd and 0xe.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }
    /* flag mapping
        flag 0 (0x1L): viewState.count
        flag 1 (0x2L): viewState.subtitle
        flag 2 (0x4L): viewState
        flag 3 (0x8L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
