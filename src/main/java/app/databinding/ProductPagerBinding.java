/*
 * Abstract binding base for a pager screen with a ShimmerFrameLayout, a RecyclerView, a ViewPager2
 * with an UnderlinePageIndicator, three text views and a bindable OrderViewModel. Subclasses pass
 * the views into the constructor and implement setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ProductPagerBinding extends ViewDataBinding {
    @NonNull
    public final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout;    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recycler;    @NonNull
    public final com.evnemex.app.core.viewpager_indicator.UnderlinePageIndicator indicator;    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 pager;    @NonNull
    public final android.widget.TextView titleText;    @NonNull
    public final android.widget.TextView subtitleText;    @NonNull
    public final android.widget.TextView messageText;

/**
 * Bindable property that the constructor leaves null until a subclass stores a view model.
 */
@Bindable
protected com.evnemex.app.order.presentation.viewModel.OrderViewModel viewModel;
/**
 * Each of the seven views is stored in the field of the same name. The pager and its indicator are
 * only held here; no link is made between them.
 */
protected ProductPagerBinding(Object _bindingComponent, View _root, int _localFieldcount, com.facebook.shimmer.ShimmerFrameLayout shimmerLayout, androidx.recyclerview.widget.RecyclerView recycler, com.evnemex.app.core.viewpager_indicator.UnderlinePageIndicator indicator, androidx.viewpager2.widget.ViewPager2 pager, android.widget.TextView titleText, android.widget.TextView subtitleText, android.widget.TextView messageText) {
        super(_bindingComponent, _root, _localFieldcount);
        this.shimmerLayout = shimmerLayout;        this.recycler = recycler;        this.indicator = indicator;        this.pager = pager;        this.titleText = titleText;        this.subtitleText = subtitleText;        this.messageText = messageText;
    }
public abstract void setViewModel(@Nullable com.evnemex.app.order.presentation.viewModel.OrderViewModel viewModel);
}
