package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.evnemex.app.core.viewpager_indicator.UnderlinePageIndicator;

/**
 * Base of the collapsing popular-card include (layout_collaps_popular_card): the collapsing container, the
 * pager's indicator and the pager. Written from PopularBlogBinding's constructor and PopularBlogFragment's reads.
 */
public abstract class CollapsingPagerBinding2 extends ViewDataBinding {
    @NonNull
    public final CollapsingToolbarLayout popularBlogContainer;
    @NonNull
    public final UnderlinePageIndicator pageIndicator;
    @NonNull
    public final ViewPager2 vpPopularBlogPager;

    protected CollapsingPagerBinding2(Object bindingComponent, View root, int localFieldCount,
            CollapsingToolbarLayout popularBlogContainer, UnderlinePageIndicator pageIndicator, ViewPager2 vpPopularBlogPager) {
        super(bindingComponent, root, localFieldCount);
        this.popularBlogContainer = popularBlogContainer;
        this.pageIndicator = pageIndicator;
        this.vpPopularBlogPager = vpPopularBlogPager;
    }
}
