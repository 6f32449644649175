/*
 * Declares the ten views of the page as public final fields. The generated subclass fills them
 * once through the protected constructor, which also hands the root and local field count on to
 * ViewDataBinding. The class has no binding logic of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of a featured-event page (item_pager_upcoming_events), as FeaturedEventPagerAdapter reads them.
 */
public abstract class ItemPagerUpcomingEventsBinding extends ViewDataBinding {
    /**
     * Each field is assigned once in the constructor and never replaced, so a held reference stays
     * valid for the binding's life.
     */
    @NonNull public final View layoutEventContainer;
    @NonNull public final ImageView imgEventImage;
    @NonNull public final RecyclerView rvEventTags;
    @NonNull public final TextView txtEventStatus;
    @NonNull public final TextView txtEventName;
    @NonNull public final TextView txtEventDescription;
    @NonNull public final View layoutEventInfo;
    @NonNull public final TextView txtEventTime;
    @NonNull public final View layoutLiveEvent;
    @NonNull public final TextView btnEventAction;

    /**
     * Argument order must match the subclass's call, which passes slots 1 to 10 in this same
     * order. Swapping two TextView arguments still compiles but puts the wrong view in a field.
     */
    protected ItemPagerUpcomingEventsBinding(Object bindingComponent, View root, int localFieldCount, View layoutEventContainer,
            ImageView imgEventImage, RecyclerView rvEventTags, TextView txtEventStatus, TextView txtEventName,
            TextView txtEventDescription, View layoutEventInfo, TextView txtEventTime, View layoutLiveEvent, TextView btnEventAction) {
        super(bindingComponent, root, localFieldCount);
        this.layoutEventContainer = layoutEventContainer;
        this.imgEventImage = imgEventImage;
        this.rvEventTags = rvEventTags;
        this.txtEventStatus = txtEventStatus;
        this.txtEventName = txtEventName;
        this.txtEventDescription = txtEventDescription;
        this.layoutEventInfo = layoutEventInfo;
        this.txtEventTime = txtEventTime;
        this.layoutLiveEvent = layoutLiveEvent;
        this.btnEventAction = btnEventAction;
    }
}
