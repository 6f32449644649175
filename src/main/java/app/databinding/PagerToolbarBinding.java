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

/**
 * Holds the views of the pager-with-toolbar layout for subclasses to bind. Every field is non-null
 * and assigned once in the constructor.
 */
public abstract class PagerToolbarBinding extends ViewDataBinding  {

    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final ImageView headerImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final UnderlinePageIndicator pageIndicator;
    @NonNull
    public final ImageView shareImage;
    @NonNull
    public final ViewPager2 viewPager;
    @NonNull
    public final Toolbar toolbar;

    /**
     * localFieldCount is passed unchanged to ViewDataBinding and must cover every local field id
     * the subclass observes.
     */
    protected PagerToolbarBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout contentLayout, ConstraintLayout rootLayout, CollapsingToolbarLayout collapsingToolbar, ImageView headerImage, ImageView shareImage, Toolbar toolbar, TextView titleText, UnderlinePageIndicator pageIndicator, ViewPager2 viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.contentLayout = contentLayout;
        this.rootLayout = rootLayout;
        this.collapsingToolbar = collapsingToolbar;
        this.headerImage = headerImage;
        this.shareImage = shareImage;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.pageIndicator = pageIndicator;
        this.viewPager = viewPager;
    }
}
