/*
 * Declares the views of a video card for a concrete binding to find and pass in. These are two
 * cards, three image views, a media3 PlayerView, a content container and four text views. There
 * are no bindable variables or binding steps here; each field is set once by the constructor and
 * stays final.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

public abstract class VideoCardBinding2 extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final CardView overlayCard;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final ImageView playIcon;

  /**
   * A media3 PlayerView, which renders video only once a Player is set on it.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView footerText;

  /**
   * Parameter order differs from field order, with cardView in the middle and overlayCard last;
   * both are CardViews, so a swap would compile and fill the wrong card.
   */
  protected VideoCardBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView thumbnailImage, ImageView playIcon, PlayerView playerView, TextView durationText,
      ImageView coverImage, ConstraintLayout contentLayout, TextView titleText, CardView cardView,
      TextView subtitleText, TextView footerText, CardView overlayCard) {
    // ViewDataBinding takes the local field count before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.thumbnailImage = thumbnailImage;
    this.playIcon = playIcon;
    this.playerView = playerView;
    this.durationText = durationText;
    this.coverImage = coverImage;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.cardView = cardView;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
    this.overlayCard = overlayCard;
  }
}
