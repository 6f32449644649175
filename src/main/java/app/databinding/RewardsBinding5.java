/*
 * Holds final references to the included-layout bindings and container views of a rewards layout,
 * plus two bindable values: a ProfileData state and a RewardsViewModel. A subclass supplies the
 * bindings and views to the constructor and implements both setters. Only rewardsState has a
 * getter here. Most fields are bindings of included layouts, so their own views are reached
 * through those bindings.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.api.model.ProfileData;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.evnemex.app.rewards.presentation.viewmodel.RewardsViewModel;

public abstract class RewardsBinding5 extends ViewDataBinding {

    /**
     * Each of the nine section fields has its own declared binding type, from CardItemBinding to
     * RewardsStatusBinding, and none of them is a view.
     */
    @NonNull
    public final CardItemBinding headerSection;

    @NonNull
    public final RewardsBinding6 tierSection;

    @NonNull
    public final RewardsBinding7 balanceSection;

    @NonNull
    public final RewardsBinding9 offersSection;

    @NonNull
    public final RewardsListBinding2 redeemSection;

    @NonNull
    public final OfferCardBinding historySection;

    @NonNull
    public final RewardsBinding11 bannerSection;

    @NonNull
    public final RewardsBinding2 cardSection;

    @NonNull
    public final RewardsStatusBinding footerSection;

    /**
     * scrollView, refreshLayout and loadingShimmer are the only plain views, and refreshLayout is
     * an AndroidX SwipeRefreshLayout.
     */
    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final ShimmerFrameLayout loadingShimmer;

    /**
     * progress is an included SearchToolbarBinding, not a ShimmerFrameLayout; the shimmer here is
     * loadingShimmer.
     */
    @NonNull
    public final SearchToolbarBinding progress;

    @Bindable
    protected ProfileData rewardsState;

    /**
     * Unlike rewardsState, viewModel has no getter declared here.
     */
    @Bindable
    protected RewardsViewModel viewModel;

    protected RewardsBinding5(final Object _bindingComponent,
                              final View _root,
                              final int _localFieldCount,
                              final CardItemBinding headerSection,
                              final RewardsBinding6 tierSection,
                              final RewardsBinding7 balanceSection,
                              final RewardsBinding9 offersSection,
                              final RewardsListBinding2 redeemSection,
                              final OfferCardBinding historySection,
                              final RewardsBinding11 bannerSection,
                              final RewardsBinding2 cardSection,
                              final RewardsStatusBinding footerSection,
                              final NestedScrollView scrollView,
                              final SwipeRefreshLayout refreshLayout,
                              final ShimmerFrameLayout loadingShimmer,
                              final SearchToolbarBinding progress) {
        // ViewDataBinding receives the component, root and local field count first. The fields are
        // then stored in parameter order.
        super(_bindingComponent, _root, _localFieldCount);
        this.headerSection = headerSection;
        this.tierSection = tierSection;
        this.balanceSection = balanceSection;
        this.offersSection = offersSection;
        this.redeemSection = redeemSection;
        this.historySection = historySection;
        this.bannerSection = bannerSection;
        this.cardSection = cardSection;
        this.footerSection = footerSection;
        this.scrollView = scrollView;
        this.refreshLayout = refreshLayout;
        this.loadingShimmer = loadingShimmer;
        this.progress = progress;
    }

    public abstract void setViewModel(@Nullable final RewardsViewModel viewModel);

    /**
     * Returns the stored ProfileData, or null if nothing has been assigned.
     */
    public @Nullable ProfileData getRewardsState() {
        return rewardsState;
    }

    /**
     * Abstract, so each subclass decides how a new state reaches the field and the views. The
     * annotation allows null.
     */
    public abstract void setRewardsState(@Nullable final ProfileData rewardsState);

}
