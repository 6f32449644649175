/*
 * Base binding for a collapsing toolbar with a pager. It holds nine view references as public
 * final fields, filled once by the constructor from the views a subclass has found, and declares
 * no binding logic of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.evnemex.app.core.viewpager_indicator.UnderlinePageIndicator;

public abstract class PagerToolbarBinding extends ViewDataBinding  {

    @NonNull
    public final ConstraintLayout toolbarBackground;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ConstraintLayout bannerContainer;
    @NonNull
    public final UnderlinePageIndicator pagerIndicator;
    @NonNull
    public final ImageView searchButton;
    @NonNull
    public final ViewPager2 vpCardPager;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Subclasses must pass the views in this parameter order, which differs from the field order:
     * bannerContainer comes second and searchButton fifth. localFieldCount goes straight to
     * ViewDataBinding and sets how many observable fields a subclass can register.
     */
    protected PagerToolbarBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout toolbarBackground, ConstraintLayout bannerContainer, CollapsingToolbarLayout collapsingToolbar, ImageView imgBack, ImageView searchButton, Toolbar toolbar, TextView titleText, UnderlinePageIndicator pagerIndicator, ViewPager2 vpCardPager) {
        super(bindingComponent, root, localFieldCount);
        this.toolbarBackground = toolbarBackground;
        this.bannerContainer = bannerContainer;
        this.collapsingToolbar = collapsingToolbar;
        this.imgBack = imgBack;
        this.searchButton = searchButton;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.pagerIndicator = pagerIndicator;
        this.vpCardPager = vpCardPager;
    }
}
