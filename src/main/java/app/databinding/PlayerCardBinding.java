/*
 * Abstract binding base for a media card. It holds a media3 PlayerView, a thumbnail, the enclosing
 * material card and one more image, each stored once in a final field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

import com.google.android.material.card.MaterialCardView;

/**
 * Data-binding for a PlayerView in a media card.
 */
public abstract class PlayerCardBinding extends ViewDataBinding {

    @NonNull public final PlayerView playerView;
    /**
     * thumbnailView and imageView are separate fields of different types, AppCompatImageView and
     * ImageView, set from distinct arguments.
     */
    @NonNull public final AppCompatImageView thumbnailView;
    @NonNull public final MaterialCardView cardView;
    @NonNull public final ImageView imageView;

    protected PlayerCardBinding(Object component, View root, int idx,
                                 PlayerView playerView, AppCompatImageView thumbnailView,
                                 MaterialCardView cardView, ImageView imageView) {
        // idx becomes ViewDataBinding's local field count.
        super(component, root, idx);
        this.playerView    = playerView;
        this.thumbnailView = thumbnailView;
        this.cardView      = cardView;
        this.imageView     = imageView;
    }
}
