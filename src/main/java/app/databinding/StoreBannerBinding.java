/*
 * Holds references to a store banner's views: two image views, a page indicator, a pager, a
 * shimmer layout, two TextViews and three included bindings for store actions, store timing and
 * the toolbar. A subclass passes them to the constructor, which stores each in a public final
 * field. The @Bindable StoreViewModel field is only written by the subclass's setStoreViewModel,
 * and no getter is declared here.
 */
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

public abstract class StoreBannerBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView imageLayout;
    @NonNull
    public final AppCompatImageView ivShare;
    @NonNull
    public final UnderlinePageIndicator pageIndicator;
    /**
     * storeActions, storeTiming and toolbar are included bindings, so their inner views are
     * reached through each one.
     */
    @NonNull
    public final ShimmerAddItemBinding storeActions;
    @NonNull
    public final ViewPager2 pager;
    @NonNull
    public final ShimmerFrameLayout shareProgress;
    @NonNull
    public final StoreListBinding2 storeTiming;
    @NonNull
    public final SearchToolbarBinding toolbar;
    @Bindable
    protected com.evnemex.app.store.presentation.viewModel.StoreViewModel storeViewModel;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;

    /**
     * Arguments are positional. imageLayout and ivShare share a type, as do title and
     * subtitle. If a subclass swaps either pair, the code still compiles and binds the wrong
     * view.
     */
    protected StoreBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 AppCompatImageView imageLayout, AppCompatImageView ivShare,
                                 UnderlinePageIndicator pageIndicator, ShimmerAddItemBinding storeActions,
                                 ViewPager2 pager, ShimmerFrameLayout shareProgress,
                                 StoreListBinding2 storeTiming, SearchToolbarBinding toolbar,
                                 TextView title, TextView subtitle) {
        // Forwards the local field count so ViewDataBinding can size its table of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageLayout = imageLayout;
        this.ivShare = ivShare;
        this.pageIndicator = pageIndicator;
        this.storeActions = storeActions;
        this.pager = pager;
        this.shareProgress = shareProgress;
        this.storeTiming = storeTiming;
        this.toolbar = toolbar;
        this.title = title;
        this.subtitle = subtitle;
    }

    /**
     * Subclasses store the argument in storeViewModel. The annotation allows null.
     */
    public abstract void setStoreViewModel(@Nullable com.evnemex.app.store.presentation.viewModel.StoreViewModel storeViewModel);
}
