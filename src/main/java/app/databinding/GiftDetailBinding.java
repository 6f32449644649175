/*
 * Abstract data binding for a screen bound to an ECardViewModel. Its app bar, layouts, scroll
 * containers, image, two RecyclerViews and four text views are public final fields, along with
 * three nested bindings of included layouts. A concrete subclass maps the views, calls the
 * constructor with them and implements setViewModel to store the model in viewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.evnemex.app.gift.presentation.viewModel.ECardViewModel;

public abstract class GiftDetailBinding extends ViewDataBinding {

    // region Fields

    @Bindable
    protected ECardViewModel viewModel;

    @NonNull
    public final AppBarLayout appBar;
    /**
     * Holds the binding of an included layout rather than a view, as do collapsingToolbar and
     * includedCard; their views are reached through those bindings.
     */
    @NonNull
    public final ItemRowBinding3 baristaMsgCardlayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    /**
     * Both a ScrollView and a NestedScrollView are exposed, and each refers to its own view in the
     * layout.
     */
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final ConstraintLayout footerLayout;
    @NonNull
    public final ImageView backgroundImage;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final RecyclerView rVwCategory;
    @NonNull
    public final RecyclerView secondaryRecycler;
    @NonNull
    public final NestedScrollView nestedScroll;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView actionText;

    @NonNull
    public final PagerToolbarBinding collapsingToolbar;
    @NonNull
    public final GiftCardSectionBinding includedCard;

    // endregion

    // region Constructor

    protected GiftDetailBinding(final Object bindingComponent, final View root, final int localFieldCount, final AppBarLayout appBar, final ItemRowBinding3 baristaMsgCardlayout, final ConstraintLayout contentLayout, final ScrollView scrollView, final ConstraintLayout headerLayout, final ConstraintLayout footerLayout, final PagerToolbarBinding collapsingToolbar, final ImageView backgroundImage, final CoordinatorLayout coordinatorLayout, final RecyclerView rVwCategory, final RecyclerView secondaryRecycler, final NestedScrollView nestedScroll, final GiftCardSectionBinding includedCard, final TextView titleText, final TextView subtitleText, final TextView priceText, final TextView actionText) {
        // The arguments after localFieldCount are positional, and the nested bindings sit between
        // the views in the parameter list, so a subclass must pass everything in exactly this
        // order.
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.backgroundImage = backgroundImage;
        this.coordinatorLayout = coordinatorLayout;
        this.rVwCategory = rVwCategory;
        this.secondaryRecycler = secondaryRecycler;
        this.nestedScroll = nestedScroll;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.actionText = actionText;

        // Every final field must be assigned once in this constructor or the class will not
        // compile; the order of these assignments does not matter.
        this.baristaMsgCardlayout = baristaMsgCardlayout;
        this.collapsingToolbar = collapsingToolbar;
        this.includedCard = includedCard;
    }

    // endregion

    // region Setter

    public abstract void setViewModel(@Nullable ECardViewModel viewModel);

    // endregion
}
