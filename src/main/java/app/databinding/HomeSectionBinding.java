/*
 * Holds the views of an offer item layout: a parent ConstraintLayout, two images, a list, four
 * texts and a bottom view. A concrete subclass finds them and passes each to the constructor,
 * which stores it in a final field. There is no variable, so callers set the views directly.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class HomeSectionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clOfferParent;

  @NonNull
  public final AppCompatImageView imgProductImg;

  @NonNull
  public final AppCompatImageView imgVegNonveg;

  @NonNull
  public final RecyclerView rvMultiOffer;

  @NonNull
  public final TextView tvCustomizationName;

  @NonNull
  public final TextView tvItemPrice;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvQantity;

  @NonNull
  public final View viewBottom;

  protected HomeSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clOfferParent, AppCompatImageView imgProductImg, AppCompatImageView imgVegNonveg,
      RecyclerView rvMultiOffer, TextView tvCustomizationName, TextView tvItemPrice, TextView tvProductName,
      TextView tvQantity, View viewBottom) {
    // The local field count is handed to ViewDataBinding to size observer slots; the views are
    // only stored here and are not changed.
    super(_bindingComponent, _root, _localFieldCount);
    this.clOfferParent = clOfferParent;
    this.imgProductImg = imgProductImg;
    this.imgVegNonveg = imgVegNonveg;
    this.rvMultiOffer = rvMultiOffer;
    this.tvCustomizationName = tvCustomizationName;
    this.tvItemPrice = tvItemPrice;
    this.tvProductName = tvProductName;
    this.tvQantity = tvQantity;
    this.viewBottom = viewBottom;
  }
}
