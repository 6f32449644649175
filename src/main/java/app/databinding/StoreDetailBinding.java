/*
 * Holds references to a layout's views: a container, two images, a rating bar, two RecyclerViews,
 * five text views and a divider. A subclass finds these views and passes them to the protected
 * constructor. That constructor stores them after the ViewDataBinding base is set up with the root
 * and the local field count.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class StoreDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final RecyclerView reviewList;

  @NonNull
  public final RecyclerView photoList;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView addressView;

  @NonNull
  public final TextView phoneView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final ImageView badgeIcon;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final View divider;

  protected StoreDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, ImageView icon, AppCompatRatingBar ratingBar,
      RecyclerView reviewList, RecyclerView photoList, TextView titleView, TextView addressView,
      TextView phoneView, TextView subtitleView, ImageView badgeIcon, TextView priceView,
      View divider) {
    // Fields are assigned in parameter order. The RecyclerViews come fourth and fifth and the
    // ImageViews second and tenth, so a subclass has to pass them in exactly that order to reach
    // the right fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.icon = icon;
    this.ratingBar = ratingBar;
    this.reviewList = reviewList;
    this.photoList = photoList;
    this.titleView = titleView;
    this.addressView = addressView;
    this.phoneView = phoneView;
    this.subtitleView = subtitleView;
    this.badgeIcon = badgeIcon;
    this.priceView = priceView;
    this.divider = divider;
  }
}
