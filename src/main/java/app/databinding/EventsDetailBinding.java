/*
 * Abstract holder for a large layout's views: progress bars, two org.webrtc renderers, a media3
 * PlayerView, two WebViews, lists, spinners, shimmer placeholders, icons and text fields, plus
 * twelve nested bindings for included layouts. A subclass supplies every view through the single
 * protected constructor, which stores each argument in the public final field of the same name.
 * The subclass also implements setEventsViewModel to keep an EventViewModel in eventsViewModel.
 * Callers reach views directly through the fields, but the children of an included layout are
 * reached through its nested binding object instead.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import org.webrtc.SurfaceViewRenderer;

/**
 * Adds no binding logic of its own: executeBindings and the other abstract ViewDataBinding methods
 * have to be implemented by a concrete subclass.
 */
public abstract class EventsDetailBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressFirst;

  @NonNull
  public final ProgressBar progressSecond;

  /**
   * One of two SurfaceViewRenderer fields; localRenderer is the other, and each is its own
   * surface, so a caller must pick the right one for each stream.
   */
  @NonNull
  public final SurfaceViewRenderer videoRenderer;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout bodyLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final ConstraintLayout overlayLayout;

  /**
   * Typed as a binding object, not a view, so the views of that included layout are read through
   * its fields; the same holds for actionBar, filterView, filterBar, navBar, tabBar, bannerStrip,
   * progressView, cardView, chipGroup, emptyState and searchBar.
   */
  @NonNull
  public final CollapsingPagerBinding bannerView;

  @NonNull
  public final ItemCardBaseBinding2 actionBar;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final DiscountBadgeBinding filterView;

  @NonNull
  public final ItemCardBaseBinding filterBar;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final AppCompatImageView shareIcon;

  @NonNull
  public final AppCompatImageView likeIcon;

  @NonNull
  public final AppCompatImageView bookmarkIcon;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final Spinner sortSpinner;

  @NonNull
  public final AppCompatImageView prevIcon;

  @NonNull
  public final AppCompatImageView nextIcon;

  @NonNull
  public final AppCompatImageView playIcon;

  @NonNull
  public final AppCompatImageView muteIcon;

  /**
   * First of two ShimmerFrameLayout fields, with shimmerList as the other, so code that starts or
   * hides a loading placeholder has to choose between them.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final AppCompatImageView menuIcon;

  @NonNull
  public final EventRegistrationBinding navBar;

  @NonNull
  public final LuckyDrawBinding tabBar;

  @NonNull
  public final RewardsBinding2 bannerStrip;

  @NonNull
  public final BaristaCardBinding progressView;

  @NonNull
  public final QuantityCounterBinding cardView;

  @NonNull
  public final OrderLocationBinding chipGroup;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final AppCompatImageView thumbnailIcon;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SurfaceViewRenderer localRenderer;

  @NonNull
  public final AppCompatImageView avatarIcon;

  @NonNull
  public final RecyclerView eventsList;

  @NonNull
  public final RecyclerView relatedList;

  @NonNull
  public final ShimmerFrameLayout shimmerList;

  /**
   * A ConstraintLayout Group: setting its visibility sets the visibility of every view it
   * references, so changing one referenced view alone can be overridden by the group.
   */
  @NonNull
  public final Group groupDetails;

  @NonNull
  public final SpeakerItemBinding emptyState;

  @NonNull
  public final Spinner typeSpinner;

  /**
   * webView and htmlView are two separate WebView instances, each with its own page and history.
   */
  @NonNull
  public final WebView webView;

  @NonNull
  public final SearchToolbarBinding searchBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView venueText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView hostText;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView linkText;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final WebView htmlView;

  @Bindable
  protected com.evnemex.app.events.presentation.viewmodel.EventViewModel eventsViewModel;

  /**
   * Matches arguments by position, not by name. Swapping two of the same type, such as the many
   * TextViews or AppCompatImageViews, still compiles but binds the wrong view. _localFieldCount
   * goes to ViewDataBinding and sizes its table of observed fields.
   */
  protected EventsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressFirst, ProgressBar progressSecond, SurfaceViewRenderer videoRenderer,
      ConstraintLayout contentLayout, ConstraintLayout headerLayout, ConstraintLayout bodyLayout,
      ConstraintLayout footerLayout, ConstraintLayout overlayLayout, CollapsingPagerBinding bannerView,
      ItemCardBaseBinding2 actionBar, AppCompatImageView backIcon, DiscountBadgeBinding filterView,
      ItemCardBaseBinding filterBar, PlayerView playerView, AppCompatImageView shareIcon,
      AppCompatImageView likeIcon, AppCompatImageView bookmarkIcon, AppCompatImageView closeIcon,
      Spinner sortSpinner, AppCompatImageView prevIcon, AppCompatImageView nextIcon,
      AppCompatImageView playIcon, AppCompatImageView muteIcon, ShimmerFrameLayout shimmerView,
      AppCompatImageView menuIcon, EventRegistrationBinding navBar, LuckyDrawBinding tabBar,
      RewardsBinding2 bannerStrip, BaristaCardBinding progressView, QuantityCounterBinding cardView,
      OrderLocationBinding chipGroup, FrameLayout frameContainer, AppCompatImageView thumbnailIcon,
      NestedScrollView scrollView, SurfaceViewRenderer localRenderer, AppCompatImageView avatarIcon,
      RecyclerView eventsList, RecyclerView relatedList, ShimmerFrameLayout shimmerList, Group groupDetails,
      SpeakerItemBinding emptyState, Spinner typeSpinner, WebView webView, SearchToolbarBinding searchBar,
      TextView titleText, TextView dateText, TextView venueText, TextView priceText,
      TextView descriptionText, TextView ratingText, TextView countText, TextView statusText,
      TextView hostText, TextView tagText, TextView linkText, TextView captionText, TextView footerText,
      TextView timeText, WebView htmlView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressFirst = progressFirst;
    this.progressSecond = progressSecond;
    this.videoRenderer = videoRenderer;
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
    this.bodyLayout = bodyLayout;
    this.footerLayout = footerLayout;
    this.overlayLayout = overlayLayout;
    this.bannerView = bannerView;
    this.actionBar = actionBar;
    this.backIcon = backIcon;
    this.filterView = filterView;
    this.filterBar = filterBar;
    this.playerView = playerView;
    this.shareIcon = shareIcon;
    this.likeIcon = likeIcon;
    this.bookmarkIcon = bookmarkIcon;
    this.closeIcon = closeIcon;
    this.sortSpinner = sortSpinner;
    this.prevIcon = prevIcon;
    this.nextIcon = nextIcon;
    this.playIcon = playIcon;
    this.muteIcon = muteIcon;
    this.shimmerView = shimmerView;
    this.menuIcon = menuIcon;
    this.navBar = navBar;
    this.tabBar = tabBar;
    this.bannerStrip = bannerStrip;
    this.progressView = progressView;
    this.cardView = cardView;
    this.chipGroup = chipGroup;
    this.frameContainer = frameContainer;
    this.thumbnailIcon = thumbnailIcon;
    this.scrollView = scrollView;
    this.localRenderer = localRenderer;
    this.avatarIcon = avatarIcon;
    this.eventsList = eventsList;
    this.relatedList = relatedList;
    this.shimmerList = shimmerList;
    this.groupDetails = groupDetails;
    this.emptyState = emptyState;
    this.typeSpinner = typeSpinner;
    this.webView = webView;
    this.searchBar = searchBar;
    this.titleText = titleText;
    this.dateText = dateText;
    this.venueText = venueText;
    this.priceText = priceText;
    this.descriptionText = descriptionText;
    this.ratingText = ratingText;
    this.countText = countText;
    this.statusText = statusText;
    this.hostText = hostText;
    this.tagText = tagText;
    this.linkText = linkText;
    this.captionText = captionText;
    this.footerText = footerText;
    this.timeText = timeText;
    this.htmlView = htmlView;
  }

  public abstract void setEventsViewModel(
      @Nullable com.evnemex.app.events.presentation.viewmodel.EventViewModel eventsViewModel);
}
