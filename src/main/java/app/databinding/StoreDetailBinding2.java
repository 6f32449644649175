/*
 * Binds a store detail screen to a StoreViewModel. Two TextViews take text from the model's
 * LiveData, and an included timing layout in slot 5 receives the model itself. Local ids 0 and 1
 * track the LiveData from getPhotoCountText and getStoreName, and id 2 tracks the included
 * binding; each sets one bit in mDirtyFlags. executeBindings reads and clears those bits and
 * re-registers the LiveData. It sets text only where the matching bit is set, then runs the timing
 * binding.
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
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.evnemex.app.R;
import com.evnemex.app.core.viewpager_indicator.UnderlinePageIndicator;

public class StoreDetailBinding2 extends StoreBannerBinding {

    /**
     * The timing layout is included directly in the root (index 0), and its binding is placed in
     * slot 5.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * 1 and 2 are the two LiveData fields, 4 the timing binding, 8 a new view model and 16 a full
     * rebind.
     */
    private long mDirtyFlags;

    public StoreDetailBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots; slots 3 and 4 hold plain views that are bound through their bind calls only
        // when present.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private StoreDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3, (AppCompatImageView) bindings[10], (AppCompatImageView) bindings[6], (UnderlinePageIndicator) bindings[9], (bindings[4] != null) ? ShimmerAddItemBinding.bind((View) bindings[4]) : null, (ViewPager2) bindings[8], (ShimmerFrameLayout) bindings[7], (StoreListBinding2) bindings[5], (bindings[3] != null) ? SearchToolbarBinding.bind((View) bindings[3]) : null, (TextView) bindings[2], (TextView) bindings[1]);
        this.mDirtyFlags = -1;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.storeTiming);
        this.subtitle.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        IncludedLayouts includedLayouts = new IncludedLayouts(11);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"store_timing_layout"}, new int[]{5}, new int[]{R.layout.store_timing_layout});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.toolbar, 3);
        sparseIntArray.put(R.id.layoutPaymentMode, 4);
        sparseIntArray.put(R.id.imgShare, 6);
        sparseIntArray.put(R.id.shimmerGetLink, 7);
        sparseIntArray.put(R.id.pager, 8);
        sparseIntArray.put(R.id.indicator, 9);
        sparseIntArray.put(R.id.imgExpand, 10);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 is in every mask (27, 25, 26, 24), so a full rebind reapplies both texts and the
            // model.
            this.mDirtyFlags = 16;
        }
        this.storeTiming.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.storeTiming.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true for fieldId 0 makes the base class schedule a rebind; unknown ids return
        // false.
        switch (localFieldId) {
            case 0:
                return onChangeTitle((MutableLiveData) object, fieldId);
            case 1:
                return onChangeSubtitle((MutableLiveData) object, fieldId);
            case 2:
                return onChangeBannerInclude((StoreListBinding2) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTitle(MutableLiveData<String> mutableLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSubtitle(MutableLiveData<String> mutableLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBannerInclude(StoreListBinding2 headerInclude2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setStoreViewModel(@Nullable com.evnemex.app.store.presentation.viewModel.StoreViewModel storeViewModel) {
        // Bit 8 is also in every mask, so a new model refreshes both texts and is passed to
        // storeTiming.
        this.storeViewModel = storeViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String subtitle2 = null;
        String title2 = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        com.evnemex.app.store.presentation.viewModel.StoreViewModel viewmodel = this.storeViewModel;
        // 27 is 16+8+2+1, so bit 4 alone, a timing-binding change, skips the model reads.
        if ((dirtyFlags & 27) != 0) {
            // 25 is 16+8+1; a null model or LiveData leaves the string null, and that null is what
            // setText receives.
            if ((dirtyFlags & 25) != 0) {
                LiveData<String> liveData2;
                if (viewmodel != null) {
                    liveData2 = viewmodel.getPhotoCountText();
                } else {
                    liveData2 = null;
                }
                // Re-registering under id 0 moves observation to the current LiveData, or drops it
                // for a null model.
                updateLiveDataRegistration(0, liveData2);
                if (liveData2 != null) {
                    subtitle2 = (String) liveData2.getValue();
                }
            }
            if ((dirtyFlags & 26) != 0) {
                LiveData<String> liveData;
                if (viewmodel != null) {
                    liveData = viewmodel.getStoreName();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(1, liveData);
                if (liveData != null) {
                    title2 = (String) liveData.getValue();
                }
            }
        }
        // 24 is 16+8, so only a model change or full rebind reaches the timing binding; for
        // example, dirty=1 gives 1&24=0 and it is skipped.
        if ((dirtyFlags & 24) != 0) {
            this.storeTiming.setViewModel(viewmodel);
        }
        // Text is set only when its own bit (2 here, 1 below), bit 8 or bit 16 is set, so a view
        // whose source did not change keeps its text.
        if ((dirtyFlags & 26) != 0) {
            TextViewBindingAdapter.setText(this.subtitle, title2);
        }
        if ((dirtyFlags & 25) != 0) {
            TextViewBindingAdapter.setText(this.title, subtitle2);
        }
        // Always runs, so work flagged by bit 4 is applied inside the child.
        ViewDataBinding.executeBindingsOn(this.storeTiming);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
