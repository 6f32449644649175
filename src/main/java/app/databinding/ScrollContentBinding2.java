/*
 * Abstract holder for a scrolling screen: a NestedScrollView, a LinearLayoutCompat, a title and an
 * icon. It also holds four included layouts, each exposed through its own binding:
 * StarCollectBinding, TierTableBinding, RewardsBinding10 and StoreListBinding4. Callers reach an
 * include's views through that child binding, and a concrete subclass supplies everything at
 * construction.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ScrollContentBinding2 extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat contentLayout;
    @NonNull
    public final android.widget.ImageView iconImage;
    @NonNull
    public final TierTableBinding detailInclude;
    @NonNull
    public final RewardsBinding10 actionInclude;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final StarCollectBinding headerInclude;
    @NonNull
    public final StoreListBinding4 listInclude;

    /**
     * Arguments follow this parameter order, not the field order. Each include argument must be
     * the binding of its matching type.
     */
    protected ScrollContentBinding2(Object bindingComponent, View root, int localFieldCount
            , android.widget.ImageView iconImage
            , StarCollectBinding headerInclude
            , TierTableBinding detailInclude
            , RewardsBinding10 actionInclude
            , StoreListBinding4 listInclude
            , androidx.core.widget.NestedScrollView scrollView
            , androidx.appcompat.widget.LinearLayoutCompat contentLayout
            , android.widget.TextView titleText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
        this.headerInclude = headerInclude;
        this.detailInclude = detailInclude;
        this.actionInclude = actionInclude;
        this.listInclude = listInclude;
        this.scrollView = scrollView;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
    }
}
