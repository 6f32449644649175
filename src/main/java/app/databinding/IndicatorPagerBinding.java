/*
 * Abstract data-binding holder pairing a ViewPager2 with an UnderlinePageIndicator and a title
 * text view. A concrete subclass resolves the three views and passes them to the protected
 * constructor, which stores them as public final fields once ViewDataBinding has received the
 * component, root and observed-field count.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.evnemex.app.core.viewpager_indicator.UnderlinePageIndicator;

public abstract class IndicatorPagerBinding extends ViewDataBinding {
    @NonNull
    public final UnderlinePageIndicator pageIndicator;
    @NonNull
    public final ViewPager2 viewPager;
    @NonNull
    public final TextView titleView;

    protected IndicatorPagerBinding(Object bindingComponent, View view, int idx, UnderlinePageIndicator pageIndicator,
                                    ViewPager2 viewPager,
                                    TextView titleView) {
        super(bindingComponent, view, idx);
        this.pageIndicator = pageIndicator;
        this.viewPager = viewPager;
        this.titleView = titleView;
    }
}
