/*
 * Holds fixed references to a carousel's views: a ConstraintLayout container, an
 * UnderlinePageIndicator, a ViewPager2 and a caption TextView. A subclass locates the views and
 * passes them to the constructor, which assigns each to a public final field. It declares no
 * bindable variable.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.evnemex.app.core.viewpager_indicator.UnderlinePageIndicator;

public abstract class CarouselBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final UnderlinePageIndicator pageIndicator;
    @NonNull
    public final ViewPager2 pager;
    @NonNull
    public final TextView captionView;

    /**
     * Each view parameter has a different type except captionView, so the compiler rejects most
     * swapped arguments.
     */
    protected CarouselBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              ConstraintLayout container, UnderlinePageIndicator pageIndicator,
                              ViewPager2 pager, TextView captionView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.pageIndicator = pageIndicator;
        this.pager = pager;
        this.captionView = captionView;
    }
}
