/*
 * Binds the track order layout and drives its two included child bindings, the
 * AbstractRatingFormBinding at slot 3 and the ShimmerListBinding5 at slot 4, as observable fields
 * 0 and 1. A change in either child reaches onFieldChange and sets bit 0x1 or 0x2 in dirtyFlags,
 * while invalidateAll sets 0x8, invalidates both children and requests a rebind. executeBindings
 * has no views of its own to set, so it clears the flags and runs the children's pending bindings.
 * hasPendingBindings checks this binding first and then each child.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.evnemex.app.R;
import com.evnemex.app.core.viewpager_indicator.UnderlinePageIndicator;

public class TrackOrderBinding3 extends TrackOrderBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ConstraintLayout orderContainer;
    @NonNull
    public final ConstraintLayout layoutHeader;
    /**
     * Bit 0x1 marks field 0, 0x2 field 1 and 0x8 a full invalidation; no code here tests a single
     * bit, only whether any bit is set.
     */
    private long dirtyFlags;

    public TrackOrderBinding3(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 13, includes, viewIds));
    }

    /**
     * Field 1: only property id 0 counts as a change, setting 0x2 and returning true so a rebind
     * is requested; any other id returns false.
     */
    private boolean onChangeShimmerList(ShimmerListBinding5 shimmerListBinding5, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Field 0, the child held in layoutRating, sets 0x1 in the same way.
     */
    private boolean onChangeReferScreen(AbstractRatingFormBinding layoutRating, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Each id must keep the type its child binding was registered with, or the cast throws.
     */
    @Override
    protected boolean onFieldChange(int fieldId, Object instance, int index) {
        switch (fieldId) {
            case 0: {
                return onChangeReferScreen((AbstractRatingFormBinding) instance, index);
            }
            case 1: {
                return onChangeShimmerList((ShimmerListBinding5) instance, index);
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable final com.evnemex.app.track_order.presentation.viewModel.TrackOrderViewModel viewModel) {
        // Stores the model in mViewModel; no flag is set and no rebind is requested here.
        this.mViewModel = viewModel;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8L;
        }
        layoutRating.invalidateAll();
        shimmerList.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Clearing first means a child change that arrives during the child passes sets a new bit
        // and requests another rebind.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // Each child runs its own pending bindings here, so a change inside a child is drawn
        // during this binding's pass.
        ViewDataBinding.executeBindingsOn(layoutRating);
        ViewDataBinding.executeBindingsOn(shimmerList);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.layoutRating.hasPendingBindings()) {
            return true;
        }
        if (this.shimmerList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    static {
        // Slot 1 includes layout_order_feedback as slot 3, and slot 2 includes
        // personal_detail_refer_screen as slot 4; slots 5 to 12 are found by resource id.
        includes = new ViewDataBinding.IncludedLayouts(13);
        includes.setIncludes(1, new String[]{"layout_order_feedback"}, new int[]{3}, new int[]{R.layout.layout_order_feedback});
        includes.setIncludes(2, new String[]{"personal_detail_refer_screen"}, new int[]{4}, new int[]{R.layout.personal_detail_refer_screen});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.ivProductImg, 5);
        viewIds.put(R.id.indicator, 6);
        viewIds.put(R.id.tvCancel, 7);
        viewIds.put(R.id.tvTitle, 8);
        viewIds.put(R.id.lavShare, 9);
        viewIds.put(R.id.tvRateYourItem, 10);
        viewIds.put(R.id.rVwOrder, 11);
        viewIds.put(R.id.tvViewOrderDetails, 12);
    }

    private TrackOrderBinding3(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // The 2 is the count of observable fields, matching ids 0 and 1 in onFieldChange.
        super(dataBindingComponent, view, 2, (UnderlinePageIndicator) array[6], (ViewPager2) array[5], (LottieAnimationView) array[9], (ShimmerListBinding5) array[4], (AbstractRatingFormBinding) array[3], (RecyclerView) array[11], (TextView) array[7], (TextView) array[10], (TextView) array[8], (TextView) array[12]);
        this.dirtyFlags = -1;
        // Links each child to this binding as its parent before invalidateAll cascades into them.
        this.setContainedBinding(this.shimmerList);
        this.setContainedBinding(this.layoutRating);
        this.rootLayout = (ConstraintLayout) array[0];
        this.rootLayout.setTag((Object) null);
        this.orderContainer = (ConstraintLayout) array[1];
        this.orderContainer.setTag((Object) null);
        this.layoutHeader = (ConstraintLayout) array[2];
        this.layoutHeader.setTag((Object) null);
        this.setRootTag(view);
        // Runs after every slot is assigned; it replaces the -1 set above with 0x8 and invalidates
        // both children.
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
