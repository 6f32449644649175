/*
 * Base binding that keeps final references to a collapsing toolbar, a tab container and a pager.
 * The constructor fills them once, and a concrete subclass reads them.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Data-binding for a collapsing toolbar, a linear layout and a pager.
 */
public abstract class CollapsingPagerBinding extends ViewDataBinding {

    @NonNull public final CollapsingToolbarLayout toolbar;
    @NonNull public final LinearLayout tabContainer;
    @NonNull public final ViewPager2 pager;

    protected CollapsingPagerBinding(Object component, View root, int idx,
                                      CollapsingToolbarLayout toolbar,
                                      LinearLayout tabContainer,
                                      ViewPager2 pager) {
        // idx goes to ViewDataBinding as its local field count, which is the number of observable
        // slots a subclass may register.
        super(component, root, idx);
        this.toolbar      = toolbar;
        this.tabContainer = tabContainer;
        this.pager        = pager;
    }
}
