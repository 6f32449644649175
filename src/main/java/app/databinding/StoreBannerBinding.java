package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.evnemex.app.core.viewpager_indicator.UnderlinePageIndicator;

/**
 * Holds the views of the store banner layout, three included layouts exposed as their own
 * bindings, and the bindable StoreViewModel.
 */
public abstract class StoreBannerBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView prevArrow;
    @NonNull
    public final AppCompatImageView nextArrow;
    @NonNull
    public final UnderlinePageIndicator pageIndicator;
    @NonNull
    public final ShimmerAddItemBinding tabBar;
    @NonNull
    public final ViewPager2 bannerPager;
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;
    @NonNull
    public final StoreListBinding2 bannerInclude;
    @NonNull
    public final SearchToolbarBinding progressInclude;
    @Bindable
    protected com.evnemex.app.store.presentation.viewModel.StoreViewModel storeViewModel;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;

    /**
     * Arguments are positional. prevArrow and nextArrow share a type, as do titleView and
     * subtitleView. If a subclass swaps either pair, the code still compiles and binds the wrong
     * view.
     */
    protected StoreBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 AppCompatImageView prevArrow, AppCompatImageView nextArrow,
                                 UnderlinePageIndicator pageIndicator, ShimmerAddItemBinding tabBar,
                                 ViewPager2 bannerPager, ShimmerFrameLayout shimmerLayout,
                                 StoreListBinding2 bannerInclude, SearchToolbarBinding progressInclude,
                                 TextView titleView, TextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.prevArrow = prevArrow;
        this.nextArrow = nextArrow;
        this.pageIndicator = pageIndicator;
        this.tabBar = tabBar;
        this.bannerPager = bannerPager;
        this.shimmerLayout = shimmerLayout;
        this.bannerInclude = bannerInclude;
        this.progressInclude = progressInclude;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    /**
     * Accepts null. The concrete subclass implements it.
     */
    public abstract void setStoreViewModel(@Nullable com.evnemex.app.store.presentation.viewModel.StoreViewModel storeViewModel);
}
