/*
 * Abstract data-binding holder for a screen with a CollapsingToolbarLayout, a banner image, a
 * LinearLayout of content and a ViewPager2. A concrete subclass resolves these four views and
 * passes them to the protected constructor, which stores them after ViewDataBinding takes the
 * component, root and observed-field count.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class ToolbarPagerBinding extends ViewDataBinding {
    @NonNull
    public final CollapsingToolbarLayout toolbarLayout;
    @NonNull
    public final ImageView bannerImage;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final ViewPager2 viewPager;

    protected ToolbarPagerBinding(Object bindingComponent, View view, int idx, CollapsingToolbarLayout toolbarLayout,
                                  ImageView bannerImage,
                                  LinearLayout contentLayout,
                                  ViewPager2 viewPager) {
        super(bindingComponent, view, idx);
        this.toolbarLayout = toolbarLayout;
        this.bannerImage = bannerImage;
        this.contentLayout = contentLayout;
        this.viewPager = viewPager;
    }
}
