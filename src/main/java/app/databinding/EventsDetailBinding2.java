/*
 * Holds typed references to the views of an event detail screen so that a subclass can bind an
 * EventViewModel to them. The views include containers, icons, text fields, a scroll view, a
 * related-items RecyclerView and a shimmer layout. Several included layouts are exposed as their
 * own binding objects. Every reference is final and set once in the constructor. The view model
 * lives in the bindable viewModel field and is supplied through the abstract setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnemex.app.events.presentation.viewmodel.EventViewModel;

public abstract class EventsDetailBinding2 extends ViewDataBinding {

    @Bindable
    protected EventViewModel viewModel;

    @NonNull
    public final TextView headerTitle;

    /**
     * Included layout exposed as its binding object rather than as a plain view; its own views are
     * reached through it.
     */
    @NonNull
    public final OrderListBinding headerBar;

    @NonNull
    public final ConstraintLayout eventsContainer;

    @NonNull
    public final ConstraintLayout eventsCard;

    @NonNull
    public final ConstraintLayout dateContainer;

    @NonNull
    public final ConstraintLayout locationContainer;

    @NonNull
    public final ConstraintLayout priceContainer;

    @NonNull
    public final ConstraintLayout ticketContainer;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView shareIcon;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView calendarIcon;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView locationIcon;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView priceIcon;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ticketIcon;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView backIcon;

    /**
     * These three included layouts are exposed through their own binding classes, each holding the
     * views of that layout.
     */
    @NonNull
    public final CardDetailsBaseBinding footerSection;

    @NonNull
    public final ErrorLayoutBinding bannerSection;

    @NonNull
    public final BillDetailBinding detailSection;

    /**
     * Scrolling container for the detail content; being a NestedScrollView, it can cooperate with
     * nested scrolling children.
     */
    @NonNull
    public final androidx.core.widget.NestedScrollView contentScroll;

    /**
     * No adapter or layout manager is set on this list here, so the screen using this binding must
     * supply them.
     */
    @NonNull
    public final RecyclerView relatedList;

    /**
     * Shimmer frame layout; nothing here starts or stops its shimmer, so that is up to the caller.
     */
    @NonNull
    public final com.facebook.shimmer.ShimmerFrameLayout loadingShimmer;

    /**
     * Included layout bound as a SearchToolbarBinding, so its inner views are reached through that
     * object.
     */
    @NonNull
    public final SearchToolbarBinding relatedCard;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView locationText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final TextView organizerText;

    @NonNull
    public final TextView capacityText;

    @NonNull
    public final TextView tagText;

    @NonNull
    public final TextView ctaText;

    @NonNull
    public final TextView ratingText;

    @NonNull
    public final TextView reviewText;

    @NonNull
    public final TextView shareText;

    /**
     * Held as a plain View, so only generic View properties such as visibility and layout can be
     * driven through it.
     */
    @NonNull
    public final View divider;

    /**
     * Stores each view exactly as passed. Subclasses pass the views by position, and many
     * parameters share the TextView or ConstraintLayout type. A reordered argument would still
     * compile but attach a field to the wrong view.
     */
    protected EventsDetailBinding2(Object bindingComponent,View root, int localFieldCount,TextView headerTitle,OrderListBinding headerBar,ConstraintLayout eventsContainer,ConstraintLayout eventsCard,ConstraintLayout dateContainer,ConstraintLayout locationContainer,ConstraintLayout priceContainer,ConstraintLayout ticketContainer,androidx.appcompat.widget.AppCompatImageView shareIcon,androidx.appcompat.widget.AppCompatImageView calendarIcon,androidx.appcompat.widget.AppCompatImageView locationIcon,androidx.appcompat.widget.AppCompatImageView priceIcon,androidx.appcompat.widget.AppCompatImageView ticketIcon,androidx.appcompat.widget.AppCompatImageView backIcon,CardDetailsBaseBinding footerSection,ErrorLayoutBinding bannerSection,BillDetailBinding detailSection,androidx.core.widget.NestedScrollView contentScroll,RecyclerView relatedList,com.facebook.shimmer.ShimmerFrameLayout loadingShimmer,SearchToolbarBinding relatedCard,TextView titleText,TextView dateText,TextView locationText,TextView priceText,TextView descriptionText,TextView organizerText,TextView capacityText,TextView tagText,TextView ctaText,TextView ratingText,TextView reviewText,TextView shareText,View divider){
        // The binding component, root and observable field count go to ViewDataBinding first, as
        // Java requires before any field is assigned.
        super(bindingComponent,root,localFieldCount);
        this.headerTitle=headerTitle;
        this.headerBar=headerBar;
        this.eventsContainer=eventsContainer;
        this.eventsCard=eventsCard;
        this.dateContainer=dateContainer;
        this.locationContainer=locationContainer;
        this.priceContainer=priceContainer;
        this.ticketContainer=ticketContainer;
        this.shareIcon=shareIcon;
        this.calendarIcon=calendarIcon;
        this.locationIcon=locationIcon;
        this.priceIcon=priceIcon;
        this.ticketIcon=ticketIcon;
        this.backIcon=backIcon;
        this.footerSection=footerSection;
        this.bannerSection=bannerSection;
        this.detailSection=detailSection;
        this.contentScroll=contentScroll;
        this.relatedList=relatedList;
        this.loadingShimmer=loadingShimmer;
        this.relatedCard=relatedCard;
        this.titleText=titleText;
        this.dateText=dateText;
        this.locationText=locationText;
        this.priceText=priceText;
        this.descriptionText=descriptionText;
        this.organizerText=organizerText;
        this.capacityText=capacityText;
        this.tagText=tagText;
        this.ctaText=ctaText;
        this.ratingText=ratingText;
        this.reviewText=reviewText;
        this.shareText=shareText;
        this.divider=divider;
    }

    /**
     * Declared abstract so each concrete binding decides how a new EventViewModel, or null,
     * reaches the views.
     */
    public abstract void setViewModel(@Nullable EventViewModel viewModel);
}
