/*
 * Abstract holder for a collapsing-toolbar header. It holds a CollapsingToolbarLayout with a
 * Toolbar, a title, refresh and search buttons, two layouts, and a ViewPager2 paired with an
 * UnderlinePageIndicator. All views are final and non-null once constructed. The single binding
 * variable is a PaymentViewModel, which the concrete subclass sets through setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evnemex.app.payment.presentation.viewmodel.PaymentViewModel;

public abstract class PaymentToolbarBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final android.widget.ImageView refreshButton;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    public final android.widget.ImageView searchButton;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final com.evnemex.app.core.viewpager_indicator.UnderlinePageIndicator pageIndicator;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 vpCardPager;

    @Bindable
    protected PaymentViewModel viewModel;

    /**
     * Arguments are matched by position. contentLayout comes first here, although
     * collapsingToolbar is declared first among the fields.
     */
    protected PaymentToolbarBinding(Object bindingComponent, View root, int localFieldCount
            , androidx.constraintlayout.widget.ConstraintLayout contentLayout
            , com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar
            , android.widget.ImageView refreshButton
            , android.widget.ImageView searchButton
            , androidx.constraintlayout.widget.ConstraintLayout rootLayout
            , androidx.appcompat.widget.Toolbar toolbar
            , android.widget.TextView titleText
            , com.evnemex.app.core.viewpager_indicator.UnderlinePageIndicator pageIndicator
            , androidx.viewpager2.widget.ViewPager2 vpCardPager
        ) {
        super(bindingComponent, root, localFieldCount);
        this.contentLayout = contentLayout;
        this.collapsingToolbar = collapsingToolbar;
        this.refreshButton = refreshButton;
        this.searchButton = searchButton;
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.pageIndicator = pageIndicator;
        this.vpCardPager = vpCardPager;
    }
    /**
     * Accepts null, so a caller may clear the model. The concrete subclass decides how storing the
     * model is handled.
     */
    public abstract void setViewModel(@Nullable PaymentViewModel viewModel);
}
