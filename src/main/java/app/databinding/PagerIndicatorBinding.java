/*
 * Abstract holder pairing a ViewPager2 with an UnderlinePageIndicator, both stored as final,
 * non-null fields. A concrete subclass supplies them, and no binding variables are declared.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PagerIndicatorBinding extends ViewDataBinding {
    @NonNull
    public final com.evnemex.app.core.viewpager_indicator.UnderlinePageIndicator pageIndicator;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;

    protected PagerIndicatorBinding(Object bindingComponent, View root, int localFieldCount
            , com.evnemex.app.core.viewpager_indicator.UnderlinePageIndicator pageIndicator
            , androidx.viewpager2.widget.ViewPager2 viewPager
        ) {
        super(bindingComponent, root, localFieldCount);
        this.pageIndicator = pageIndicator;
        this.viewPager = viewPager;
    }
}
