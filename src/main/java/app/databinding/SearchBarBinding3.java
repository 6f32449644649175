/*
 * Binding for a search bar layout that drives two views' visibility from a SearchViewModel's
 * LiveData. setViewModel stores the model and marks bit 0x4. Each rebind reads
 * getMenuPlaceholderVisibility and getMenuVisibility and registers them as local fields 0 and 1,
 * so later value changes set bits 0x1 and 0x2 through onFieldChange. It then applies the values to
 * the search EditText and the shimmer layout. Dirty bits are swapped out under a lock at the start
 * of executeBindings, so changes that arrive during a rebind wait for the next one.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.evnemex.app.R;
import com.evnemex.app.search.presentation.viewModel.SearchViewModel;

public class SearchBarBinding3 extends SearchBarBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags = -1;

    @NonNull
    private final ConstraintLayout rootLayout;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2, the EditText and the ShimmerFrameLayout whose visibility is bound, have
        // no id entry here; slot 0 is the root.
        sViewsWithIds.put(R.id.etSearchShimmer, 3);
        sViewsWithIds.put(R.id.imgClearSearch, 4);
    }

    public SearchBarBinding3(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, sIncludes, sViewsWithIds));
    }

    /**
     * Handles local field 1 only. Field id 0 means the LiveData value changed, which sets bit 0x2.
     */
    private boolean onChangeMenuVisibility(androidx.lifecycle.MutableLiveData<Integer> pMenuVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles local field 0, the menu placeholder LiveData registered in executeBindings, and sets
     * bit 0x1.
     */
    private boolean onChangeFlagLiveData(androidx.lifecycle.MutableLiveData<Integer> pFlagLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFlagLiveData((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 1 :
                return onChangeMenuVisibility((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable SearchViewModel viewModel) {
        // Bit 0x4 makes both branches of executeBindings reread the model, since masks 0xd and 0xe
        // each include it.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and then zeroing under the lock lets new changes set fresh bits while this
            // rebind works from its snapshot.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int menuVisibilityGetValue = 0;
        Integer menuVisibilityValue = null;
        SearchViewModel pViewModel = viewModel;
        int viewModelMenuPlaceholderVisibilityGetValue = 0;
        Integer menuPlaceholderVisibilityValue = null;
        LiveData<Integer> viewModelMenuPlaceholderVisibility = null;
        LiveData<Integer> viewModelMenuVisibility = null;

        // Bit map: 0x1 is the placeholder LiveData, 0x2 the menu LiveData, 0x4 the view model and
        // 0x8 a full invalidation; 0xd is 0x1|0x4|0x8 and 0xe is 0x2|0x4|0x8. Example: if only the
        // menu LiveData changes, the flags are 0x2, 0x2&0xd is 0 and 0x2&0xe is 2, so only the
        // shimmer layout is updated.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {

                    if (pViewModel != null) {
                        // read viewModel.getMenuPlaceholderVisibility()
                        viewModelMenuPlaceholderVisibility = pViewModel.getMenuPlaceholderVisibility();
                    }
                // Registering, even with null, swaps the LiveData observed as local field 0, so a
                // new view model drops the old model's observer.
                updateLiveDataRegistration(0, viewModelMenuPlaceholderVisibility);


                    if (viewModelMenuPlaceholderVisibility != null) {
                        // read viewModel.getMenuPlaceholderVisibility().getValue()
                        menuPlaceholderVisibilityValue = viewModelMenuPlaceholderVisibility.getValue();
                    }


                        // safeUnbox turns a null value into 0, which as a visibility is
                        // View.VISIBLE, so a missing model or value shows the view.
                        viewModelMenuPlaceholderVisibilityGetValue = ViewDataBinding.safeUnbox(menuPlaceholderVisibilityValue);
            }
            if ((dirtyFlags & 0xeL) != 0) {

                        if (pViewModel != null) {
                            // read viewModel.getMenuVisibility()
                            viewModelMenuVisibility = pViewModel.getMenuVisibility();
                        }
                // Same registration for local field 1, whose changes set bit 0x2.
                updateLiveDataRegistration(1, viewModelMenuVisibility);


                    if (viewModelMenuVisibility != null) {
                        // read viewModel.getMenuVisibility().getValue()
                        menuVisibilityValue = viewModelMenuVisibility.getValue();
                    }


                        menuVisibilityGetValue = ViewDataBinding.safeUnbox(menuVisibilityValue);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.searchEditText.setVisibility(viewModelMenuPlaceholderVisibilityGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.shimmerLayout.setVisibility(menuVisibilityGetValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 0x8 alone matches both masks, so a full invalidation refreshes both views.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    private SearchBarBinding3(DataBindingComponent component, View root, Object[] bindings) {
        // Local field count 2 covers the two LiveData registrations made in executeBindings.
        super(component, root, 2
            , (EditText) bindings[1]
            , (TextView) bindings[3]
            , (AppCompatImageView) bindings[4]
            , (ShimmerFrameLayout) bindings[2]
            );
        this.searchEditText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.shimmerLayout.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
