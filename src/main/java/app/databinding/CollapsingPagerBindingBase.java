/*
 * Exposes a collapsing toolbar, a linear container and a ViewPager2 to subclasses as final fields.
 * The protected constructor sets them once, after ViewDataBinding has been initialised with the
 * binding component, the root view and the count of observed fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class CollapsingPagerBindingBase extends ViewDataBinding {

    @NonNull
    public final CollapsingToolbarLayout toolbar;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final ViewPager2 pager;

    protected CollapsingPagerBindingBase(Object bindingComponent, View root, int localFieldCount, com.google.android.material.appbar.CollapsingToolbarLayout toolbar, android.widget.LinearLayout container, androidx.viewpager2.widget.ViewPager2 pager) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.container = container;
        this.pager = pager;
    }

}
