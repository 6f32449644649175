/*
 * Binds a layout whose container at slot 1 includes three sub-layouts; the class evaluates no
 * expressions itself. mapBindings fills 30 slots, and the private constructor passes them to
 * ReviewCardBinding in its parameter order, links the three includes as children and calls
 * invalidateAll. When an include reports a change, onFieldChange sets one dirty bit and a rebind
 * follows, and executeBindings clears the bits and runs each include in turn. The lifecycle owner,
 * pending checks and invalidation are forwarded to all three includes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evnemex.app.R;

public class ProductReviewBinding extends ReviewCardBinding {

    private static final IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        // Slot 1 holds three includes placed in child slots 2, 3 and 4; 30 is the total slot count
        // that mapBindings fills.
        INCLUDES = new IncludedLayouts(30);
        INCLUDES.setIncludes(1, new String[]{"layout_from_detail", "subscription_redeem_screen", "personal_detail_refer_screen"},
            new int[]{2, 3, 4},
            new int[]{R.layout.layout_from_detail,
                R.layout.subscription_redeem_screen,
                R.layout.personal_detail_refer_screen});
        // Slots 5 to 29 are views found by ID and get references only.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.ivProductImg, 5);
        VIEWS_WITH_IDS.put(R.id.tvTitle, 6);
        VIEWS_WITH_IDS.put(R.id.lavShare, 7);
        VIEWS_WITH_IDS.put(R.id.shimmerShareLink, 8);
        VIEWS_WITH_IDS.put(R.id.tvRateYourItem, 9);
        VIEWS_WITH_IDS.put(R.id.bottomShadow, 10);
        VIEWS_WITH_IDS.put(R.id.imgItemImage, 11);
        VIEWS_WITH_IDS.put(R.id.tvOrderStatus, 12);
        VIEWS_WITH_IDS.put(R.id.image_check, 13);
        VIEWS_WITH_IDS.put(R.id.tvItemName, 14);
        VIEWS_WITH_IDS.put(R.id.tvItemPrice, 15);
        VIEWS_WITH_IDS.put(R.id.tvOfferApplied, 16);
        VIEWS_WITH_IDS.put(R.id.tvIsCustomised, 17);
        VIEWS_WITH_IDS.put(R.id.ratingBar, 18);
        VIEWS_WITH_IDS.put(R.id.tvGetLink, 19);
        VIEWS_WITH_IDS.put(R.id.shimmerGetLink, 20);
        VIEWS_WITH_IDS.put(R.id.rvQuickReviewList, 21);
        VIEWS_WITH_IDS.put(R.id.cardStarEarnParent, 22);
        VIEWS_WITH_IDS.put(R.id.tvRewardEarnTitle, 23);
        VIEWS_WITH_IDS.put(R.id.tvCheckProgress, 24);
        VIEWS_WITH_IDS.put(R.id.tvMessageStart, 25);
        VIEWS_WITH_IDS.put(R.id.tvReferFriendEarnedStarts, 26);
        VIEWS_WITH_IDS.put(R.id.tvMessageEnd, 27);
        VIEWS_WITH_IDS.put(R.id.tvChatWithUs, 28);
        VIEWS_WITH_IDS.put(R.id.tvCancel, 29);
    }
    
    private long dirtyFlags;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ConstraintLayout secondaryLayout;

    public ProductReviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 30, INCLUDES, VIEWS_WITH_IDS));
    }

    /**
     * Each of the three handlers accepts only fieldId 0 and sets its own bit: 0x1 for local id 0,
     * 0x2 for id 1 and 0x4 for id 2. Any other fieldId returns false.
     */
    private boolean onChangeFromDetailModel(ShimmerListBinding5 fromDetailModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRedeemModel(CardLayoutBinding2 redeemModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeReferModel(ShimmerHeaderBinding2 referModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local id is cast to one include's type: 0 to ShimmerListBinding5 (slot 4), 1 to
        // CardLayoutBinding2 (slot 2) and 2 to ShimmerHeaderBinding2 (slot 3).
        switch (localFieldId) {
        case 0 :
            return onChangeFromDetailModel((ShimmerListBinding5) object, fieldId);
        case 1 :
            return onChangeRedeemModel((CardLayoutBinding2) object, fieldId);
        case 2 :
            return onChangeReferModel((ShimmerHeaderBinding2) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The includes get the same owner, so any LiveData they observe follows this binding's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.infoBinding.setLifecycleOwner(lifecycleOwner);
        this.statsBinding.setLifecycleOwner(lifecycleOwner);
        this.actionBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        // No view here depends on the bits, so the pass clears them and then runs the three
        // includes in a fixed order.
        synchronized(this) {
            dirtyFlags = 0;
        }
        executeBindingsOn(infoBinding);
        executeBindingsOn(statsBinding);
        executeBindingsOn(actionBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        // Own bits are checked first, then each include in turn; the first pending one ends the
        // check.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (infoBinding.hasPendingBindings()) {
            return true;
        }
        if (statsBinding.hasPendingBindings()) {
            return true;
        }
        if (actionBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 lies above the three include bits and marks a full rebind; each include is
            // invalidated as well before the rebind is requested.
            dirtyFlags = 16;
        }
        infoBinding.invalidateAll();
        statsBinding.invalidateAll();
        actionBinding.invalidateAll();
        requestRebind();
    }

    private ProductReviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the local field count, one per include. Arguments follow the superclass's parameter
        // order, so slot numbers appear out of sequence; for example, bindings[4] is passed before
        // bindings[2] and bindings[3].
        super(bindingComponent, root, 3
            , (android.view.View) bindings[10]
            , (com.google.android.material.card.MaterialCardView) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (com.airbnb.lottie.LottieAnimationView) bindings[7]
            , (ShimmerListBinding5) bindings[4]
            , (CardLayoutBinding2) bindings[2]
            , (ShimmerHeaderBinding2) bindings[3]
            , (androidx.appcompat.widget.AppCompatRatingBar) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[20]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[8]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[6]
            );
        // The flags stay all ones until invalidateAll below sets them to 0x10.
        this.dirtyFlags = -1;
        // setContainedBinding makes this binding the container of each include, so a rebind that
        // an include requests goes through this binding.
        setContainedBinding(this.actionBinding);
        setContainedBinding(this.infoBinding);
        setContainedBinding(this.statsBinding);
        // Slots 0 and 1 are the two containers this class keeps privately; slot 1 is the container
        // that holds the three includes.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondaryLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.secondaryLayout.setTag(null);
        // setRootTag stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
