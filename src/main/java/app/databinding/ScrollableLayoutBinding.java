/*
 * Abstract binding for a scrolling screen whose NestedScrollView wraps a LinearLayoutCompat.
 * Alongside an icon and a caption, it holds four nested bindings for included sections: star
 * collection, tier table, rewards and store list. All eight references arrive through the
 * protected constructor and are stored as public final fields for callers to reach directly.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

public abstract class ScrollableLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconImage;

    /**
     * These section fields hold bindings for included layouts rather than views. Their own fields
     * give access to the inner views.
     */
    @NonNull
    public final StarCollectBinding sectionOne;

    @NonNull
    public final TierTableBinding sectionTwo;

    @NonNull
    public final RewardsBinding10 sectionThree;

    @NonNull
    public final StoreListBinding4 sectionFour;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final LinearLayoutCompat contentLayout;

    @NonNull
    public final TextView captionText;

    /**
     * The root and local field count go to ViewDataBinding; every other argument is stored
     * unchanged.
     */
    protected ScrollableLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView iconImage, StarCollectBinding sectionOne, TierTableBinding sectionTwo, RewardsBinding10 sectionThree,
            StoreListBinding4 sectionFour, NestedScrollView scrollView, LinearLayoutCompat contentLayout, TextView captionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.sectionOne = sectionOne;
        this.sectionTwo = sectionTwo;
        this.sectionThree = sectionThree;
        this.sectionFour = sectionFour;
        this.scrollView = scrollView;
        this.contentLayout = contentLayout;
        this.captionText = captionText;
    }
}
