/*
 * Holds references to a card layout's thumbnail image, media3 PlayerView, menu image and
 * MaterialCardView. A subclass finds these four views and passes them to the protected
 * constructor, which stores them after the ViewDataBinding base is set up.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

import com.google.android.material.card.MaterialCardView;

public abstract class VideoCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final PlayerView player;

  @NonNull
  public final AppCompatImageView menuButton;

  @NonNull
  public final MaterialCardView cardView;

  protected VideoCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView thumbnail, PlayerView player, AppCompatImageView menuButton,
      MaterialCardView cardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.thumbnail = thumbnail;
    this.player = player;
    this.menuButton = menuButton;
    this.cardView = cardView;
  }
}
