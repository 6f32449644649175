/*
 * Binds a collapsing payment header to a PaymentViewModel, using one LiveData to set the
 * visibility of a banner pager, its page indicator and an overlay view together. A three-bit mask
 * tracks what is stale: bit 0 when the observed LiveData reports a change, bit 1 when a view model
 * is set, and bit 2 from invalidateAll. executeBindings re-reads the LiveData whenever any of
 * these bits is set and applies the same value to all three views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.evnemex.app.R;
import com.evnemex.app.core.viewpager_indicator.UnderlinePageIndicator;
import com.evnemex.app.payment.presentation.viewmodel.PaymentViewModel;

public class HeaderBinding2 extends PaymentToolbarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of untagged views to slots 4 to 9 of the ten-slot view array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts fully set; the constructor's invalidateAll narrows it to bit 2.
     */
    private long mDirtyFlags = -1L;
    /**
     * Slot 3 is kept here rather than passed to the superclass, so only this binding changes its
     * visibility.
     */
    @NonNull
    private final View overlayView;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.clHeader, 5);
        sViewsWithIds.put(R.id.tvTitle, 6);
        sViewsWithIds.put(R.id.imgBack, 7);
        sViewsWithIds.put(R.id.imgSearch, 8);
        sViewsWithIds.put(R.id.llBannerCardParent, 9);
    }

    public HeaderBinding2(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view,
                ViewDataBinding.mapBindings(dataBindingComponent, view, 10,
                        sIncludes, sViewsWithIds));
    }

    /**
     * Only a whole-object change (field id 0) of the banner visibility LiveData marks bit 0 and
     * asks for a rebind.
     */
    private boolean onChangeVisibility(MutableLiveData<Integer> mutableLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeVisibility((MutableLiveData<Integer>) object, fieldId);
    }

    /**
     * Bit 1 lies in the mask 7 tested by executeBindings, so the new model's banner visibility
     * LiveData is fetched and registered on the next pass.
     */
    @Override
    public void setViewModel(@Nullable PaymentViewModel paymentViewModel) {
        this.viewModel = paymentViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        PaymentViewModel paymentViewModel = this.viewModel;
        // 7 covers bits 0 to 2, so any kind of staleness leads to a reload.
        long visibilityDirty = dirtyFlags & 7L;
        int visibility = 0;
        if (visibilityDirty != 0L) {
            LiveData liveData;
            if (paymentViewModel != null) {
                liveData = paymentViewModel.getBannerVisibility();
            } else {
                liveData = null;
            }
            updateLiveDataRegistration(0, liveData);
            // A missing view model or a null value unboxes to 0, which is View.VISIBLE, so the
            // banner shows by default.
            visibility = safeUnbox(liveData != null ? (Integer) liveData.getValue() : null);
        }
        // The same value goes to all three views, so the overlay, indicator and pager appear and
        // disappear as one.
        if (visibilityDirty != 0L) {
            this.overlayView.setVisibility(visibility);
            this.pageIndicator.setVisibility(visibility);
            this.vpCardPager.setVisibility(visibility);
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
            // Bit 2 alone is enough because the mask in executeBindings includes it.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    private HeaderBinding2(DataBindingComponent dataBindingComponent, View view, Object[] views) {
        // Passes 1 as the count of observed slots; slot 3 is not handed to the superclass and is
        // read just below.
        super(dataBindingComponent, view, 1, (ConstraintLayout) views[5], (CollapsingToolbarLayout) views[0], (ImageView) views[7], (ImageView) views[8], (ConstraintLayout) views[9], (Toolbar) views[4], (TextView) views[6], (UnderlinePageIndicator) views[2], (ViewPager2) views[1]);
        this.collapsingToolbar.setTag(null);
        this.overlayView = (View) views[3];
        this.overlayView.setTag(null);
        this.pageIndicator.setTag(null);
        this.vpCardPager.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
