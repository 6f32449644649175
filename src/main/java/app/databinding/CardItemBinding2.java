/*
 * Binds a card item layout by looking up four child views by id under a MaterialCardView root, and
 * fails at once if any of them is absent. bind is the only way to get an instance, because the
 * constructor is private.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.evnemex.app.R;

import androidx.viewbinding.ViewBindings;

public final class CardItemBinding2 implements ViewBinding {
  @NonNull
  private final MaterialCardView root;

  @NonNull
  public final ImageView imgCard;

  @NonNull
  public final TextView tvCardName;

  @NonNull
  public final TextView tvCardNumber;

  @NonNull
  public final TextView tvCardholderName;

  private CardItemBinding2(@NonNull MaterialCardView root, @NonNull ImageView imgCard,
      @NonNull TextView tvCardName, @NonNull TextView tvCardNumber,
      @NonNull TextView tvCardholderName) {
    this.root = root;
    this.imgCard = imgCard;
    this.tvCardName = tvCardName;
    this.tvCardNumber = tvCardNumber;
    this.tvCardholderName = tvCardholderName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return root;
  }

  @NonNull
  public static CardItemBinding2 bind(@NonNull View view) {
    // id holds the view id that was looked up last, so a missing view can be reported
    int id;
    // The labelled block lets each failed lookup jump straight to the error path. A binding is
    // returned only when the end is reached with all four views found.
    missingId: {
      id = R.id.imgCard;
      ImageView imgCard = (ImageView) ViewBindings.findChildViewById(view, id);
      if (imgCard == null) {
        break missingId;
      }

      id = R.id.tvCardName;
      TextView tvCardName = (TextView) ViewBindings.findChildViewById(view, id);
      if (tvCardName == null) {
        break missingId;
      }

      id = R.id.tvCardNumber;
      TextView tvCardNumber = (TextView) ViewBindings.findChildViewById(view, id);
      if (tvCardNumber == null) {
        break missingId;
      }

      id = R.id.tvCardholderName;
      TextView tvCardholderName = (TextView) ViewBindings.findChildViewById(view, id);
      if (tvCardholderName == null) {
        break missingId;
      }

      // The view passed in must itself be a MaterialCardView. Otherwise this cast throws
      // ClassCastException, even though all the children were found.
      return new CardItemBinding2((MaterialCardView) view, imgCard, tvCardName, tvCardNumber,
          tvCardholderName);
    }
    // Example: if imgCard and tvCardName are found but tvCardNumber is not, id still holds the
    // tvCardNumber id, and the message names that resource.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
