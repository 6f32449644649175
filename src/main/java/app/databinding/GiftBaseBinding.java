/*
 * An abstract base that a binding subclass fills. Its constructor takes nine views already looked
 * up from the inflated layout and stores them in public final fields, so callers reach each view
 * directly and the references never change after construction.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class GiftBaseBinding extends ViewDataBinding {
    @NonNull
  public final ConstraintLayout rootLayout;
    @NonNull
  public final TextView titleText;
    @NonNull
  public final ImageView iconImage;
    @NonNull
  public final ImageView closeImage;
    @NonNull
  public final ImageView imageView;
    @NonNull
  public final ConstraintLayout detailLayout;
    @NonNull
  public final TextView messageText;
    @NonNull
  public final TextView scheduleText;
    @NonNull
  public final TextView viewDetailsText;
  protected GiftBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout
        , TextView titleText
        , ImageView iconImage
        , ImageView closeImage
        , ImageView imageView
        , ConstraintLayout detailLayout
        , TextView messageText
        , TextView scheduleText
        , TextView viewDetailsText
        ) {
    // The local field count sizes ViewDataBinding's table of source observers, so a subclass can
    // only register sources under ids below that count.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.closeImage = closeImage;
    this.imageView = imageView;
    this.detailLayout = detailLayout;
    this.messageText = messageText;
    this.scheduleText = scheduleText;
    this.viewDetailsText = viewDetailsText;
  }
}
