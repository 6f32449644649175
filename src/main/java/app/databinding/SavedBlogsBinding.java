/*
 * Binds a saved-articles screen and drives the visibility of two views from an Integer LiveData
 * that the view model exposes. mapBindings fills a ten-slot array of views, and slot 3 is wrapped
 * as a separate toolbar binding. Setting the view model or invalidating requests a rebind.
 * executeBindings then re-subscribes to the LiveData and applies its value. Each later change of
 * that value comes back through onFieldChange and marks the binding dirty again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.evnemex.app.R;
import com.evnemex.app.blog.presentation.viewmodel.BlogViewModel;

public class SavedBlogsBinding extends BlogListBinding4 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root and slots 1 and 2 are left out of this map, while the seven listed
        // ids take slots 3 to 9 of the ten-slot array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.txtArticles, 4);
        sViewsWithIds.put(R.id.viewUnderline, 5);
        sViewsWithIds.put(R.id.imgError, 6);
        sViewsWithIds.put(R.id.rvSavedBlog, 7);
        sViewsWithIds.put(R.id.clBottomBarShadow, 8);
        sViewsWithIds.put(R.id.imgNext, 9);
    }

    // Bit 0: visibility LiveData, bit 1: view model, bit 2: full rebind
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    public SavedBlogsBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 10, sIncludes, sViewsWithIds));
    }

    private boolean onChangeLiveData(MutableLiveData<Integer> liveData, int n) {
        if (n == 0) {
            synchronized (this) {
                // Only a whole-value change, field id 0, sets bit 0. Any other field id is ignored
                // and returns false.
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int n, Object object, int n2) {
        if (n == 0) {
            return this.onChangeLiveData((MutableLiveData) object, n2);
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable BlogViewModel blogViewModel) {
        this.viewModel = blogViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long l;
        synchronized (this) {
            l = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        BlogViewModel blogViewModel = this.viewModel;
        int n = 0;
        // Mask 7 covers all three flag bits, so any pending change re-reads the view model and
        // re-registers its LiveData in slot 0. That registration is what routes later value
        // changes to onFieldChange.
        if ((l & 7) != 0L) {
            // A null view model yields a null LiveData, and registering null clears the slot-0
            // subscription.
            LiveData liveData = blogViewModel != null ? blogViewModel.getPaddingStart() : null;
            this.updateLiveDataRegistration(0, liveData);
            // safeUnbox turns a null value into 0, which is View.VISIBLE, so both views show until
            // the LiveData holds a value. For example, a value of 8 (View.GONE) hides both views.
            n = ViewDataBinding.safeUnbox(liveData != null ? (Integer) liveData.getValue() : null);
        }
        if ((l & 7) != 0L) {
            this.contentLayout.setVisibility(n);
            this.titleText.setVisibility(n);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    private SavedBlogsBinding(DataBindingComponent dataBindingComponent, View view, Object[] objectArray) {
        // The toolbar slot is bound with SearchToolbarBinding.bind only when that view exists;
        // otherwise null is passed.
        super(dataBindingComponent, view, 1, (MaterialCardView) objectArray[8], (AppCompatImageView) objectArray[6],
                (AppCompatImageView) objectArray[9], (ConstraintLayout) objectArray[1], (RecyclerView) objectArray[7],
                objectArray[3] != null ? SearchToolbarBinding.bind((View) objectArray[3]) : null,
                (TextView) objectArray[2], (TextView) objectArray[4], (View) objectArray[5]);
        this.rootLayout = (ConstraintLayout) objectArray[0];
        this.rootLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.titleText.setTag(null);
        this.setRootTag(view);
        // invalidateAll sets the flags to 4, which passes mask 7, so the first executeBindings
        // reads and subscribes to the LiveData.
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
