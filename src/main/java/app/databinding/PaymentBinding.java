package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.evnemex.app.core.viewpager_indicator.UnderlinePageIndicator;
import com.evnemex.app.payment.presentation.viewmodel.PaymentViewModel;

/**
 * Payment screen binding with 22 final view fields, each set once in the constructor. The
 * constructor leaves paymentViewModel unset.
 */
public abstract class PaymentBinding extends ViewDataBinding {

    @Bindable
    protected PaymentViewModel paymentViewModel;
    @NonNull
    public final ConstraintLayout topLayout;
    @NonNull
    public final ConstraintLayout cardLayout;
    @NonNull
    public final ConstraintLayout addressLayout;
    @NonNull
    public final ConstraintLayout summaryLayout;
    @NonNull
    public final View separatorTop;
    @NonNull
    public final AppCompatImageView logoImage;
    @NonNull
    public final ItemRowBinding3 couponBar;
    @NonNull
    public final BaseLocationErrorBinding toolbar;
    @NonNull
    public final RewardsBinding11 paymentMethods;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final View separatorBottom;
    @NonNull
    public final NestedScrollView contentScroll;
    @NonNull
    public final RewardsTabsBinding walletCard;
    @NonNull
    public final View divider;
    @NonNull
    public final SearchToolbarBinding loadingView;
    @NonNull
    public final View separatorMiddle;
    @NonNull
    public final TextView amountText;
    @NonNull
    public final TextView taxText;
    @NonNull
    public final TextView totalText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final ViewPager2 cardPager;
    @NonNull
    public final UnderlinePageIndicator pageIndicator;

    /**
     * Four ConstraintLayouts, four plain Views and four TextViews share types. Argument order
     * alone keeps, for example, amountText, taxText and totalText apart.
     */
    protected PaymentBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4, View view2, AppCompatImageView appCompatImageView, ItemRowBinding3 itemRowBinding, BaseLocationErrorBinding orderSummaryBinding, RewardsBinding11 rewardsBinding, SwipeRefreshLayout swipeRefreshLayout, View view3, NestedScrollView nestedScrollView, RewardsTabsBinding rewardsTabsBinding, View view4, SearchToolbarBinding searchToolbarBinding, View view5, TextView textView, TextView textView2, TextView textView3, TextView textView4, ViewPager2 viewPager2, UnderlinePageIndicator underlinePageIndicator) {
        super(obj, view, i);
        this.topLayout = constraintLayout;
        this.cardLayout = constraintLayout2;
        this.addressLayout = constraintLayout3;
        this.summaryLayout = constraintLayout4;
        this.separatorTop = view2;
        this.logoImage = appCompatImageView;
        this.couponBar = itemRowBinding;
        this.toolbar = orderSummaryBinding;
        this.paymentMethods = rewardsBinding;
        this.refreshLayout = swipeRefreshLayout;
        this.separatorBottom = view3;
        this.contentScroll = nestedScrollView;
        this.walletCard = rewardsTabsBinding;
        this.divider = view4;
        this.loadingView = searchToolbarBinding;
        this.separatorMiddle = view5;
        this.amountText = textView;
        this.taxText = textView2;
        this.totalText = textView3;
        this.hintText = textView4;
        // cardPager and pageIndicator are stored side by side. Nothing in this class attaches the
        // indicator to the pager.
        this.cardPager = viewPager2;
        this.pageIndicator = underlinePageIndicator;
    }

    /**
     * Null is accepted.
     */
    public abstract void setPaymentViewModel(@Nullable PaymentViewModel viewModel);
}
