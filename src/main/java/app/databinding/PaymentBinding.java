/*
 * Holds a payment screen's views, included layout bindings and one bindable PaymentViewModel. The
 * constructor copies its twenty-two view arguments into final fields by position, a subclass must
 * implement setPaymentViewModel, and getPaymentViewModel reads back the protected field. Nothing
 * here updates a view.
 */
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

public abstract class PaymentBinding extends ViewDataBinding {

    /**
     * The constructor leaves it null, so getPaymentViewModel returns null until something assigns
     * it.
     */
    @Bindable
    protected PaymentViewModel paymentViewModel;
    @NonNull
    public final ConstraintLayout topLayout;
    @NonNull
    public final ConstraintLayout cardLayout;
    @NonNull
    public final ConstraintLayout clMainParent;
    @NonNull
    public final ConstraintLayout clTabContent;
    @NonNull
    public final View greenView;
    @NonNull
    public final AppCompatImageView imgRightArrow;
    /**
     * Included layouts are held as their bindings: includedBaristaCard, noCardsLayout,
     * includedRecentRewards, shimmerLayout and toolbar.
     */
    @NonNull
    public final ItemRowBinding3 includedBaristaCard;
    @NonNull
    public final BaseLocationErrorBinding noCardsLayout;
    @NonNull
    public final RewardsBinding11 includedRecentRewards;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final View rewardBg;
    @NonNull
    public final NestedScrollView scrlContent;
    @NonNull
    public final RewardsTabsBinding shimmerLayout;
    @NonNull
    public final View tabRoundedGreenBg;
    @NonNull
    public final SearchToolbarBinding toolbar;
    @NonNull
    public final View topCornorRoundView;
    @NonNull
    public final TextView tvLoadCardTab;
    @NonNull
    public final TextView tvOtherCardView;
    @NonNull
    public final TextView tvPastTransactionsTab;
    @NonNull
    public final TextView tvPayAtStoreTab;
    @NonNull
    public final ViewPager2 vpCards;
    @NonNull
    public final UnderlinePageIndicator pageIndicator;

    /**
     * Four ConstraintLayouts, four plain Views and four TextViews share types. Argument order
     * alone keeps, for example, amountText, tvOtherCardView and tvPastTransactionsTab apart.
     */
    protected PaymentBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4, View view2, AppCompatImageView appCompatImageView, ItemRowBinding3 itemRowBinding, BaseLocationErrorBinding orderSummaryBinding, RewardsBinding11 rewardsBinding, SwipeRefreshLayout swipeRefreshLayout, View view3, NestedScrollView nestedScrollView, RewardsTabsBinding rewardsTabsBinding, View view4, SearchToolbarBinding searchToolbarBinding, View view5, TextView textView, TextView textView2, TextView textView3, TextView textView4, ViewPager2 viewPager2, UnderlinePageIndicator underlinePageIndicator) {
        super(obj, view, i);
        // The ConstraintLayouts map in order: constraintLayout to topLayout, constraintLayout2 to
        // cardLayout, constraintLayout3 to clMainParent, constraintLayout4 to clTabContent.
        this.topLayout = constraintLayout;
        this.cardLayout = constraintLayout2;
        this.clMainParent = constraintLayout3;
        this.clTabContent = constraintLayout4;
        // The View arguments start at view2 because view is the root passed to super: view2 goes
        // to greenView, view3 to rewardBg, view4 to tabRoundedGreenBg and view5 to
        // topCornorRoundView.
        this.greenView = view2;
        this.imgRightArrow = appCompatImageView;
        this.includedBaristaCard = itemRowBinding;
        // The orderSummaryBinding parameter is stored as noCardsLayout.
        this.noCardsLayout = orderSummaryBinding;
        this.includedRecentRewards = rewardsBinding;
        this.refreshLayout = swipeRefreshLayout;
        this.rewardBg = view3;
        this.scrlContent = nestedScrollView;
        this.shimmerLayout = rewardsTabsBinding;
        this.tabRoundedGreenBg = view4;
        this.toolbar = searchToolbarBinding;
        this.topCornorRoundView = view5;
        // The TextViews map in order, from textView to tvLoadCardTab through textView4 to
        // tvPayAtStoreTab.
        this.tvLoadCardTab = textView;
        this.tvOtherCardView = textView2;
        this.tvPastTransactionsTab = textView3;
        this.tvPayAtStoreTab = textView4;
        // vpCards and pageIndicator are stored side by side. Nothing in this class attaches the
        // indicator to the pager.
        this.vpCards = viewPager2;
        this.pageIndicator = underlinePageIndicator;
    }

    public abstract void setPaymentViewModel(@Nullable PaymentViewModel viewModel);

    @Nullable
    public PaymentViewModel getPaymentViewModel() {
        return paymentViewModel;
    }
}
