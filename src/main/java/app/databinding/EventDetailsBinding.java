/*
 * Holds final references to every view and included-layout binding of an event details layout,
 * plus a bindable EventViewModel slot. The class is abstract: a subclass locates the views and
 * passes them to the single constructor, which stores them after ViewDataBinding is set up. The
 * subclass also implements setViewModel. No getter for viewModel is declared here, so code that
 * holds only this type cannot read the model back. The fields fall into three kinds: plain
 * widgets, loading shimmers and bindings of included layouts, and each is reached through its own
 * field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.evnemex.app.events.presentation.viewmodel.EventViewModel;

public abstract class EventDetailsBinding extends ViewDataBinding {

    /**
     * primaryButton and secondaryButton are both AppCompatButton, so their constructor arguments
     * can be swapped without a compile error.
     */
    @NonNull
    public final AppCompatButton primaryButton;

    @NonNull
    public final AppCompatButton secondaryButton;

    /**
     * loadingShimmer is one of three ShimmerFrameLayout fields, with relatedShimmer and
     * reviewShimmer. Each is a separate view, so starting or stopping one leaves the other two as
     * they are.
     */
    @NonNull
    public final ShimmerFrameLayout loadingShimmer;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * headerSection is an included-layout binding typed OrderListBinding. Reach its views through
     * its own fields, not through this class.
     */
    @NonNull
    public final OrderListBinding headerSection;

    /**
     * heroImage is declared as ImageView, and the icon fields below are AppCompatImageView, a
     * subclass of it. An icon can therefore be passed in this slot without a compile error.
     */
    @NonNull
    public final ImageView heroImage;

    /**
     * The six ConstraintLayout fields, contentLayout through footerLayout, share one type and sit
     * next to each other in the constructor, so the argument order there must match the field
     * order.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ConstraintLayout dateLayout;

    @NonNull
    public final ConstraintLayout venueLayout;

    @NonNull
    public final ConstraintLayout priceLayout;

    @NonNull
    public final ConstraintLayout reviewLayout;

    @NonNull
    public final ConstraintLayout footerLayout;

    /**
     * actionSection is the FeedbackFormBinding of an included layout. Like headerSection, it
     * exposes its child views through its own fields.
     */
    @NonNull
    public final FeedbackFormBinding actionSection;

    /**
     * shareIcon, favoriteIcon, backIcon, calendarIcon, locationIcon and priceIcon are all
     * AppCompatImageView, so the compiler does not catch a swap among them.
     */
    @NonNull
    public final AppCompatImageView shareIcon;

    @NonNull
    public final AppCompatImageView favoriteIcon;

    @NonNull
    public final AppCompatImageView backIcon;

    @NonNull
    public final AppCompatImageView calendarIcon;

    @NonNull
    public final AppCompatImageView locationIcon;

    @NonNull
    public final AppCompatImageView priceIcon;

    /**
     * reviewSection, infoSection and mapSection are bindings of included layouts with three
     * different declared types, and their views hang off their own fields.
     */
    @NonNull
    public final ErrorLayoutBinding reviewSection;

    @NonNull
    public final BillDetailBinding infoSection;

    @NonNull
    public final OrderLocationBinding mapSection;

    @NonNull
    public final NestedScrollView scrollView;

    /**
     * ticketList and relatedList share the type RecyclerView, so each must receive the list view
     * its name refers to; the compiler cannot tell them apart.
     */
    @NonNull
    public final RecyclerView ticketList;

    @NonNull
    public final RecyclerView relatedList;

    @NonNull
    public final ShimmerFrameLayout relatedShimmer;

    @NonNull
    public final ShimmerFrameLayout reviewShimmer;

    /**
     * progressSection is typed SearchToolbarBinding, an included-layout binding, and its views are
     * reached through that binding's fields.
     */
    @NonNull
    public final SearchToolbarBinding progressSection;

    /**
     * The eighteen TextView fields from eventName to footerPrice, together with titleText and
     * subtitleText, make twenty parameters of one type. The constructor stores each by position,
     * so an argument in the wrong place compiles and shows text in the wrong view.
     */
    @NonNull
    public final TextView eventName;

    @NonNull
    public final TextView eventDate;

    @NonNull
    public final TextView eventVenue;

    @NonNull
    public final TextView eventPrice;

    @NonNull
    public final TextView ticketCount;

    @NonNull
    public final TextView ticketPrice;

    @NonNull
    public final TextView ticketDescription;

    @NonNull
    public final TextView reviewTitle;

    @NonNull
    public final TextView reviewBody;

    @NonNull
    public final TextView reviewRating;

    @NonNull
    public final TextView infoTitle;

    @NonNull
    public final TextView infoBody;

    @NonNull
    public final TextView mapLabel;

    @NonNull
    public final TextView mapAddress;

    @NonNull
    public final TextView relatedTitle;

    @NonNull
    public final TextView relatedSubtitle;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final TextView footerPrice;

    /**
     * divider is typed as a plain View, the widest type here, so any view can be passed in this
     * slot.
     */
    @NonNull
    public final View divider;

    @Bindable
    protected EventViewModel viewModel;

    protected EventDetailsBinding(final Object _bindingComponent,
                                  final View _root,
                                  final int _localFieldCount,
                                  final AppCompatButton primaryButton,
                                  final AppCompatButton secondaryButton,
                                  final ShimmerFrameLayout loadingShimmer,
                                  final TextView titleText,
                                  final TextView subtitleText,
                                  final OrderListBinding headerSection,
                                  final ImageView heroImage,
                                  final ConstraintLayout contentLayout,
                                  final ConstraintLayout dateLayout,
                                  final ConstraintLayout venueLayout,
                                  final ConstraintLayout priceLayout,
                                  final ConstraintLayout reviewLayout,
                                  final ConstraintLayout footerLayout,
                                  final FeedbackFormBinding actionSection,
                                  final AppCompatImageView shareIcon,
                                  final AppCompatImageView favoriteIcon,
                                  final AppCompatImageView backIcon,
                                  final AppCompatImageView calendarIcon,
                                  final AppCompatImageView locationIcon,
                                  final AppCompatImageView priceIcon,
                                  final ErrorLayoutBinding reviewSection,
                                  final BillDetailBinding infoSection,
                                  final OrderLocationBinding mapSection,
                                  final NestedScrollView scrollView,
                                  final RecyclerView ticketList,
                                  final RecyclerView relatedList,
                                  final ShimmerFrameLayout relatedShimmer,
                                  final ShimmerFrameLayout reviewShimmer,
                                  final SearchToolbarBinding progressSection,
                                  final TextView eventName,
                                  final TextView eventDate,
                                  final TextView eventVenue,
                                  final TextView eventPrice,
                                  final TextView ticketCount,
                                  final TextView ticketPrice,
                                  final TextView ticketDescription,
                                  final TextView reviewTitle,
                                  final TextView reviewBody,
                                  final TextView reviewRating,
                                  final TextView infoTitle,
                                  final TextView infoBody,
                                  final TextView mapLabel,
                                  final TextView mapAddress,
                                  final TextView relatedTitle,
                                  final TextView relatedSubtitle,
                                  final TextView footerText,
                                  final TextView footerPrice,
                                  final View divider) {
        // _localFieldCount goes to ViewDataBinding together with the component and root. The view
        // fields are assigned only after that call returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.loadingShimmer = loadingShimmer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.headerSection = headerSection;
        this.heroImage = heroImage;
        this.contentLayout = contentLayout;
        this.dateLayout = dateLayout;
        this.venueLayout = venueLayout;
        this.priceLayout = priceLayout;
        this.reviewLayout = reviewLayout;
        this.footerLayout = footerLayout;
        this.actionSection = actionSection;
        this.shareIcon = shareIcon;
        this.favoriteIcon = favoriteIcon;
        this.backIcon = backIcon;
        this.calendarIcon = calendarIcon;
        this.locationIcon = locationIcon;
        this.priceIcon = priceIcon;
        this.reviewSection = reviewSection;
        this.infoSection = infoSection;
        this.mapSection = mapSection;
        this.scrollView = scrollView;
        this.ticketList = ticketList;
        this.relatedList = relatedList;
        this.relatedShimmer = relatedShimmer;
        this.reviewShimmer = reviewShimmer;
        this.progressSection = progressSection;
        this.eventName = eventName;
        this.eventDate = eventDate;
        this.eventVenue = eventVenue;
        this.eventPrice = eventPrice;
        this.ticketCount = ticketCount;
        this.ticketPrice = ticketPrice;
        this.ticketDescription = ticketDescription;
        this.reviewTitle = reviewTitle;
        this.reviewBody = reviewBody;
        this.reviewRating = reviewRating;
        this.infoTitle = infoTitle;
        this.infoBody = infoBody;
        this.mapLabel = mapLabel;
        this.mapAddress = mapAddress;
        this.relatedTitle = relatedTitle;
        this.relatedSubtitle = relatedSubtitle;
        this.footerText = footerText;
        this.footerPrice = footerPrice;
        this.divider = divider;
    }

    /**
     * Accepts null, per its annotation, and its body lives in the subclass.
     */
    public abstract void setViewModel(@Nullable final EventViewModel viewModel);

}
