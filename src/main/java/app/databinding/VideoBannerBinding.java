/*
 * Abstract binding base for a banner made of an image view, a media3 PlayerView, an AppCompat icon
 * and a FrameLayout container.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class VideoBannerBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView image;    @NonNull
    public final androidx.media3.ui.PlayerView player;    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView icon;    @NonNull
    public final android.widget.FrameLayout container;

/**
 * Stores the four views as given. No player is created or attached here; only the view is held.
 */
protected VideoBannerBinding(Object _bindingComponent, View _root, int _localFieldcount, android.widget.ImageView image, androidx.media3.ui.PlayerView player, androidx.appcompat.widget.AppCompatImageView icon, android.widget.FrameLayout container) {
        super(_bindingComponent, _root, _localFieldcount);
        this.image = image;        this.player = player;        this.icon = icon;        this.container = container;
    }

}
