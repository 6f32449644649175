/*
 * Holds typed references to a discount badge whose root is a CardView, built by the static bind
 * method from an inflated root. bind looks up three children by id in a fixed order and stops at
 * the first one that is absent. At that point id still holds the failed lookup, which becomes the
 * error message. The root itself is stored twice, as the returned root and as cardContainer.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.imageview.ShapeableImageView;
import com.evnemex.app.R;

public final class DiscountBadgeBinding implements ViewBinding {
  @NonNull
  private final CardView rootCard;

  @NonNull
  public final ImageView discountBackground;

  @NonNull
  public final ShapeableImageView discountIcon;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final CardView cardContainer;

  private DiscountBadgeBinding(@NonNull CardView rootCard,
      @NonNull ImageView discountBackground, @NonNull ShapeableImageView discountIcon,
      @NonNull TextView discountText, @NonNull CardView cardContainer) {
    this.rootCard = rootCard;
    this.discountBackground = discountBackground;
    this.discountIcon = discountIcon;
    this.discountText = discountText;
    this.cardContainer = cardContainer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootCard;
  }

  @NonNull
  public static DiscountBadgeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump to the single error path below while id keeps
    // the id that failed.
    missingId: {
      id = R.id.discount_bg;
      ImageView discountBackground = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (discountBackground == null) {
        break missingId;
      }

      id = R.id.discount_icon;
      ShapeableImageView discountIcon = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (discountIcon == null) {
        break missingId;
      }

      id = R.id.discount_text;
      TextView discountText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      // The root is not searched for: the same CardView object fills both the root and this field,
      // and the cast throws ClassCastException if the root is some other view.
      CardView cardContainer = (CardView) rootView;

      return new DiscountBadgeBinding((CardView) rootView, discountBackground, discountIcon,
          discountText, cardContainer);
    }
    // getResourceName turns the failing numeric id into its full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
