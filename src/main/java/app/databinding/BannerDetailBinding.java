/*
 * Keeps the banner detail screen in step with BannerDetailsViewModel. Each LiveData the view model
 * exposes, and each included layout binding, is watched under one local field id, and a change
 * only ORs a bit into dirtyFlags. The base class later calls executeBindings, which takes and
 * clears the flags under the instance lock. It then re-reads only the LiveData whose bits are set,
 * moves the observer registration to the current LiveData, pushes text or visibility into the
 * views, and finally runs every included binding. setViewModel and invalidateAll set bits that
 * every gated step tests, so after either call the whole screen is rebuilt on the next pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.evnemex.app.R;
import com.evnemex.app.home.presentation.viewmodel.BannerDetailsViewModel;

/**
 * Binds the banner detail layout to BannerDetailsViewModel. Bit 1 << n belongs to local field n for n = 0
 * to 12. 0x2000 is the view model and 0x4000 is a full rebind. The included-layout bits (fields 0,
 * 2, 7, 8, 11 and 12) never trigger a view-model read.
 */
public class BannerDetailBinding extends HomeBinding3 {

    /**
     * Tells mapBindings which included layouts sit inside which slot. The views in slot 1 hold the
     * layouts that fill slots 9 and 10, slot 4 holds slot 11, slot 5 holds slots 12, 14 and 15,
     * and slot 7 holds slot 13. The 24 matches the slot count passed to mapBindings.
     */
    @Nullable
    private static final IncludedLayouts INCLUDES;
    /**
     * Maps view ids that carry no binding expression to their slot in the bindings array, so the
     * constructor can pick them out by index. For example discountLayout lands in slot 8, which
     * the constructor wraps with DiscountBadgeBinding.
     */
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = new IncludedLayouts(24);
        INCLUDES.setIncludes(1, new String[] {"common_error_layout", "banner_detail_shimmer"}, new int[] {9, 10}, new int[] {R.layout.common_error_layout, R.layout.banner_detail_shimmer});
        INCLUDES.setIncludes(4, new String[] {"layout_details_image_card"}, new int[] {11}, new int[] {R.layout.layout_details_image_card});
        INCLUDES.setIncludes(5, new String[] {"banner_buy_today", "rewards_how_it_works", "banner_faq"}, new int[] {12, 14, 15}, new int[] {R.layout.banner_buy_today, R.layout.rewards_how_it_works, R.layout.banner_faq});
        INCLUDES.setIncludes(7, new String[] {"buy_item_shimmer"}, new int[] {13}, new int[] {R.layout.buy_item_shimmer});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.discountLayout, 8);
        VIEW_IDS.put(R.id.clHeader, 16);
        VIEW_IDS.put(R.id.imgBack, 17);
        VIEW_IDS.put(R.id.topCornerView, 18);
        VIEW_IDS.put(R.id.tvEventTypeFirst, 19);
        VIEW_IDS.put(R.id.imgShareEvent, 20);
        VIEW_IDS.put(R.id.bannerDescription, 21);
        VIEW_IDS.put(R.id.tv_learn_more, 22);
        VIEW_IDS.put(R.id.secondary_button, 23);
    }

    /**
     * Pending-change bits, read and written only while holding this object's lock. 0x2000 and
     * 0x4000 appear in every mask that executeBindings tests, so either of them forces all
     * view-model steps to run.
     */
    private long dirtyFlags;
    /**
     * Included binding from slot 10, registered as a child. executeBindings sets its root
     * visibility from getShimmerVisibility.
     */
    @Nullable
    private final ScrollContentBinding errorLayout;
    @NonNull
    private final ConstraintLayout contentLayout;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final CoordinatorLayout coordinatorLayout;

    /**
     * Flattens the inflated tree into 24 slots using INCLUDES and VIEW_IDS, then hands the array
     * to the private constructor.
     */
    public BannerDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, INCLUDES, VIEW_IDS));
    }

    /**
     * The super call declares 13 local fields, one per id 0 to 12 in onFieldChange, and casts each
     * slot to the type the parent expects. Slot 8 is only wrapped when mapBindings found a view
     * there; otherwise null is passed.
     */
    private BannerDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 13,
                (CarouselBinding) bindings[12],
                (WebView) bindings[21],
                (TextView) bindings[6], (ConstraintLayout) bindings[16], (CollapsingPagerBinding) bindings[11],
                (BaseLocationErrorBinding) bindings[9],
                bindings[8] != null ? DiscountBadgeBinding.bind((View) bindings[8]) : null,
                (AppCompatImageView) bindings[17],
                (AppCompatImageView) bindings[20], (ConstraintLayout) bindings[4],
                (BaseLocationErrorBinding) bindings[13],
                (ShimmerFrameLayout) bindings[7], (HomeBinding2) bindings[15], (NestedScrollView) bindings[3], (TextView) bindings[23],
                (RewardsListBinding) bindings[14], (View) bindings[18],
                (TextView) bindings[19], (TextView) bindings[22], (TextView) bindings[2]);
        // Starts with every bit set; invalidateAll at the end overwrites this with the full-rebind
        // bit alone.
        this.dirtyFlags = -1L;
        // Each included binding is registered as a child of this one. Clearing a bound view's tag
        // removes the marker that mapBindings used to locate it.
        setContainedBinding(this.RecBuyThemToday);
        this.titleText.setTag(null);
        setContainedBinding(this.headerLayout);
        setContainedBinding(this.commonErrorLayout);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.errorLayout = (ScrollContentBinding) bindings[10];
        setContainedBinding(this.errorLayout);
        this.contentLayout = (ConstraintLayout) bindings[5];
        this.contentLayout.setTag(null);
        this.imageCardLayout.setTag(null);
        setContainedBinding(this.buyItemShimmer);
        this.shimmerLayout.setTag(null);
        setContainedBinding(this.faqLayout);
        this.scrollView.setTag(null);
        setContainedBinding(this.tierRulesLayout);
        this.footerText.setTag(null);
        // Stores this binding on the root view so it can be found again from the view;
        // invalidateAll then queues the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Each onChange handler reacts only to variableId 0, the whole-object notification; any other
     * id returns false, so the change counts as unhandled. The bit is ORed in under the same lock
     * executeBindings uses to read and clear the flags, so a change arriving during a rebind
     * survives into the next one. Returning true lets the base class request a rebind.
     */
    private boolean onChangeCollapsingPagerState(CollapsingPagerBinding collapsingPagerState, int variableId) {
        if (variableId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onChangeShimmerState(BaseLocationErrorBinding shimmerState, int variableId) {
        if (variableId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x800L;
        }
        return true;
    }

    private boolean onChangeImageState(BaseLocationErrorBinding imageState, int variableId) {
        if (variableId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        return true;
    }

    private boolean onChangeErrorState(CarouselBinding errorState, int variableId) {
        if (variableId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        return true;
    }

    private boolean onChangeButtonState(HomeBinding2 buttonState, int variableId) {
        if (variableId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        return true;
    }

    private boolean onChangeShareState(RewardsListBinding shareState, int variableId) {
        if (variableId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x1000L;
        }
        return true;
    }

    /**
     * Field 6 sets 0x40. On the next pass only the 0x6040 step runs: it re-reads getPromotionTitle
     * and writes the value into footerText.
     */
    private boolean onChangeTitleText(MutableLiveData<String> titleText, int variableId) {
        if (variableId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        return true;
    }

    /**
     * Field 1 sets 0x2. The next pass runs the 0x6002 step, which reads getDescriptionText and
     * writes it into titleText.
     */
    private boolean onChangeDescriptionText(MutableLiveData<String> descriptionText, int variableId) {
        if (variableId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        return true;
    }

    /**
     * Field 9 sets 0x200. The 0x6200 step reads getContentVisibility and applies it to both
     * imageCardLayout and scrollView.
     */
    private boolean onChangeTopVisibility(MutableLiveData<Integer> topVisibility, int variableId) {
        if (variableId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x200L;
        }
        return true;
    }

    /**
     * Field 10 sets 0x400. The 0x6400 step reads getErrorVisibility into the root of
     * commonErrorLayout.
     */
    private boolean onChangeBottomVisibility(MutableLiveData<Integer> bottomVisibility, int variableId) {
        if (variableId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x400L;
        }
        return true;
    }

    /**
     * Field 5 sets 0x20. The 0x6020 step reads getFaqVisibility into the root of faqLayout.
     */
    private boolean onChangeLoadingVisibility(MutableLiveData<Integer> loadingVisibility, int variableId) {
        if (variableId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        return true;
    }

    /**
     * Field 4 sets 0x10. The 0x6010 step reads getCountVisibility into shimmerLayout.
     */
    private boolean onChangeCountVisibility(MutableLiveData<Integer> countVisibility, int variableId) {
        if (variableId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        return true;
    }

    /**
     * Field 3 sets 0x8. The 0x6008 step reads getShimmerVisibility into the root of errorLayout.
     */
    private boolean onChangeDiscountVisibility(MutableLiveData<Integer> discountVisibility, int variableId) {
        if (variableId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        return true;
    }

    /**
     * localFieldId is the slot a LiveData or child binding was registered under, so each case's
     * cast must match what executeBindings or the constructor registered there. Ids outside 0 to
     * 12 return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int variableId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCollapsingPagerState((CollapsingPagerBinding) object, variableId);
            case 1 :
                return onChangeDescriptionText((MutableLiveData<String>) object, variableId);
            case 2 :
                return onChangeButtonState((HomeBinding2) object, variableId);
            case 3 :
                return onChangeDiscountVisibility((MutableLiveData<Integer>) object, variableId);
            case 4 :
                return onChangeCountVisibility((MutableLiveData<Integer>) object, variableId);
            case 5 :
                return onChangeLoadingVisibility((MutableLiveData<Integer>) object, variableId);
            case 6 :
                return onChangeTitleText((MutableLiveData<String>) object, variableId);
            case 7 :
                return onChangeImageState((BaseLocationErrorBinding) object, variableId);
            case 8 :
                return onChangeErrorState((CarouselBinding) object, variableId);
            case 9 :
                return onChangeTopVisibility((MutableLiveData<Integer>) object, variableId);
            case 10 :
                return onChangeBottomVisibility((MutableLiveData<Integer>) object, variableId);
            case 11 :
                return onChangeShimmerState((BaseLocationErrorBinding) object, variableId);
            case 12 :
                return onChangeShareState((RewardsListBinding) object, variableId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.commonErrorLayout.setLifecycleOwner(lifecycleOwner);
        this.errorLayout.setLifecycleOwner(lifecycleOwner);
        this.headerLayout.setLifecycleOwner(lifecycleOwner);
        this.RecBuyThemToday.setLifecycleOwner(lifecycleOwner);
        this.buyItemShimmer.setLifecycleOwner(lifecycleOwner);
        this.tierRulesLayout.setLifecycleOwner(lifecycleOwner);
        this.faqLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Setting 0x2000, which every executeBindings step tests, makes the next pass re-read all
     * seven LiveData getters from the new object and move each registration to it. With null, each
     * registration is dropped, text becomes null, and each visibility becomes 0 through safeUnbox,
     * which is View.VISIBLE. notifyPropertyChanged(7) reports the change to property listeners
     * before the rebind is requested.
     */
    @Override
    public void setViewModel(@Nullable BannerDetailsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock. Changes that come in while the views are
        // updated therefore set fresh bits for another pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read once into a local, so every step in this pass works with the same object even if
        // setViewModel runs meanwhile.
        BannerDetailsViewModel viewModel = this.viewModel;
        int viewModelBottomVisibility = 0;
        int viewModelDiscountVisibility;
        int viewModelCountVisibility;
        int viewModelLoadingVisibility;
        int viewModelTopVisibility;
        String viewModelTitleTextValue;
        String viewModelDescriptionTextValue;

        // 0x667a is the union of the view-model field bits (fields 1, 3, 4, 5, 6, 9 and 10) plus
        // 0x2000 and 0x4000. When only included-layout bits are set, every read is skipped, and
        // the setters below are skipped too because their masks test the same bits.
        if ((dirtyFlags & 0x667aL) != 0L) {
            // Each step reads only when its own field bit, the view-model bit or the full-rebind
            // bit is set. Example: a description change sets 0x2, and 0x2 & 0x6002 is non-zero, so
            // getDescriptionText is read and re-registered under field 1. The other steps keep
            // defaults that are never written.
            if ((dirtyFlags & 0x6002L) != 0L) {
                LiveData<String> viewModelDescriptionText;
                if (viewModel != null) {
                    viewModelDescriptionText = viewModel.getDescriptionText();
                } else {
                    viewModelDescriptionText = null;
                }
                // Registering under field 1 switches the observer to this LiveData, or drops it on
                // null, so its next change routes to onChangeDescriptionText.
                updateLiveDataRegistration(1, viewModelDescriptionText);
                if (viewModelDescriptionText != null) {
                    viewModelDescriptionTextValue = viewModelDescriptionText.getValue();
                } else {
                    viewModelDescriptionTextValue = null;
                }
            } else {
                viewModelDescriptionTextValue = null;
            }

            if ((dirtyFlags & 0x6008L) != 0L) {
                LiveData<Integer> discountVisibility;
                if (viewModel != null) {
                    discountVisibility = viewModel.getShimmerVisibility();
                } else {
                    discountVisibility = null;
                }
                updateLiveDataRegistration(3, discountVisibility);
                // safeUnbox turns a missing LiveData or a null value into 0, so an unset
                // visibility leaves the view shown.
                viewModelDiscountVisibility = ViewDataBinding.safeUnbox(discountVisibility != null ? discountVisibility.getValue() : null);
            } else {
                viewModelDiscountVisibility = 0;
            }

            if ((dirtyFlags & 0x6010L) != 0L) {
                LiveData<Integer> countVisibility;
                if (viewModel != null) {
                    countVisibility = viewModel.getCountVisibility();
                } else {
                    countVisibility = null;
                }
                updateLiveDataRegistration(4, countVisibility);
                viewModelCountVisibility = ViewDataBinding.safeUnbox(countVisibility != null ? countVisibility.getValue() : null);
            } else {
                viewModelCountVisibility = 0;
            }

            if ((dirtyFlags & 0x6020L) != 0L) {
                LiveData<Integer> loadingVisibility;
                if (viewModel != null) {
                    loadingVisibility = viewModel.getFaqVisibility();
                } else {
                    loadingVisibility = null;
                }
                updateLiveDataRegistration(5, loadingVisibility);
                viewModelLoadingVisibility = ViewDataBinding.safeUnbox(loadingVisibility != null ? loadingVisibility.getValue() : null);
            } else {
                viewModelLoadingVisibility = 0;
            }

            if ((dirtyFlags & 0x6040L) != 0L) {
                LiveData<String> viewModelTitleText;
                if (viewModel != null) {
                    viewModelTitleText = viewModel.getPromotionTitle();
                } else {
                    viewModelTitleText = null;
                }
                updateLiveDataRegistration(6, viewModelTitleText);
                if (viewModelTitleText != null) {
                    viewModelTitleTextValue = viewModelTitleText.getValue();
                } else {
                    viewModelTitleTextValue = null;
                }
            } else {
                viewModelTitleTextValue = null;
            }

            if ((dirtyFlags & 0x6200L) != 0L) {
                LiveData<Integer> topVisibility;
                if (viewModel != null) {
                    // getContentVisibility feeds two views below: imageCardLayout and scrollView
                    // share this one value, so for example View.GONE hides both.
                    topVisibility = viewModel.getContentVisibility();
                } else {
                    topVisibility = null;
                }
                updateLiveDataRegistration(9, topVisibility);
                viewModelTopVisibility = ViewDataBinding.safeUnbox(topVisibility != null ? topVisibility.getValue() : null);
            } else {
                viewModelTopVisibility = 0;
            }

            // No else is needed here because viewModelBottomVisibility was set to 0 where it is
            // declared.
            if ((dirtyFlags & 0x6400L) != 0L) {
                LiveData<Integer> bottomVisibility;
                if (viewModel != null) {
                    bottomVisibility = viewModel.getErrorVisibility();
                } else {
                    bottomVisibility = null;
                }
                updateLiveDataRegistration(10, bottomVisibility);
                viewModelBottomVisibility = ViewDataBinding.safeUnbox(bottomVisibility != null ? bottomVisibility.getValue() : null);
            }
        } else {
            viewModelBottomVisibility = 0;
            viewModelTopVisibility = 0;
            viewModelDiscountVisibility = 0;
            viewModelCountVisibility = 0;
            viewModelLoadingVisibility = 0;
            viewModelDescriptionTextValue = null;
            viewModelTitleTextValue = null;
        }

        // Each write is gated by the same mask as its read, so a value is pushed only when it was
        // just computed. The description string goes into titleText, while the promotion title
        // goes into footerText further down.
        if ((dirtyFlags & 0x6002L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, viewModelDescriptionTextValue);
        }
        if ((dirtyFlags & 0x6400L) != 0L) {
            this.commonErrorLayout.getRoot().setVisibility(viewModelBottomVisibility);
        }
        if ((dirtyFlags & 0x6008L) != 0L) {
            this.errorLayout.getRoot().setVisibility(viewModelDiscountVisibility);
        }
        if ((dirtyFlags & 0x6200L) != 0L) {
            this.imageCardLayout.setVisibility(viewModelTopVisibility);
            this.scrollView.setVisibility(viewModelTopVisibility);
        }
        if ((dirtyFlags & 0x6010L) != 0L) {
            this.shimmerLayout.setVisibility(viewModelCountVisibility);
        }
        if ((dirtyFlags & 0x6020L) != 0L) {
            this.faqLayout.getRoot().setVisibility(viewModelLoadingVisibility);
        }
        // faqLayout receives the view model only when it is replaced or on a full rebind; LiveData
        // changes alone never pass it again.
        if ((dirtyFlags & 0x6000L) != 0L) {
            this.faqLayout.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x6040L) != 0L) {
            TextViewBindingAdapter.setText(this.footerText, viewModelTitleTextValue);
        }
        // Included bindings run after this binding's own writes, in the same fixed order each
        // pass.
        ViewDataBinding.executeBindingsOn(this.commonErrorLayout);
        ViewDataBinding.executeBindingsOn(this.errorLayout);
        ViewDataBinding.executeBindingsOn(this.headerLayout);
        ViewDataBinding.executeBindingsOn(this.RecBuyThemToday);
        ViewDataBinding.executeBindingsOn(this.buyItemShimmer);
        ViewDataBinding.executeBindingsOn(this.tierRulesLayout);
        ViewDataBinding.executeBindingsOn(this.faqLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true as soon as this binding or any of the seven included ones has pending work;
        // the checks stop at the first true.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (commonErrorLayout.hasPendingBindings()) {
            return true;
        }
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        if (headerLayout.hasPendingBindings()) {
            return true;
        }
        if (RecBuyThemToday.hasPendingBindings()) {
            return true;
        }
        if (buyItemShimmer.hasPendingBindings()) {
            return true;
        }
        if (tierRulesLayout.hasPendingBindings()) {
            return true;
        }
        if (faqLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x4000L;
        }
        commonErrorLayout.invalidateAll();
        errorLayout.invalidateAll();
        headerLayout.invalidateAll();
        RecBuyThemToday.invalidateAll();
        buyItemShimmer.invalidateAll();
        tierRulesLayout.invalidateAll();
        faqLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
