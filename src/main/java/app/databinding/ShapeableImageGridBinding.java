/*
 * View binding for a MaterialCardView root that holds four ShapeableImageView children. The static
 * bind method looks up the four children by id and constructs the binding only when all four are
 * found; otherwise it throws, naming the first missing id.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.evnemex.app.R;

import androidx.viewbinding.ViewBindings;

public final class ShapeableImageGridBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootCard;

  @NonNull
  public final ShapeableImageView imageOne;

  @NonNull
  public final ShapeableImageView imageTwo;

  @NonNull
  public final ShapeableImageView imageThree;

  @NonNull
  public final ShapeableImageView imageFour;

  private ShapeableImageGridBinding(@NonNull MaterialCardView rootCard,
      @NonNull ShapeableImageView imageOne, @NonNull ShapeableImageView imageTwo,
      @NonNull ShapeableImageView imageThree, @NonNull ShapeableImageView imageFour) {
    this.rootCard = rootCard;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootCard;
  }

  @NonNull
  public static ShapeableImageGridBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so after a break it still holds the id that came back
    // null.
    int id;
    // The labeled block gives one exit for every missing view, and reaching the return skips the
    // error path below.
    missingId: {
      id = R.id.r1;
      ShapeableImageView imageOne = (ShapeableImageView) ViewBindings.findChildViewById(rootView, R.id.r1);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.r2;
      ShapeableImageView imageTwo = (ShapeableImageView) ViewBindings.findChildViewById(rootView, R.id.r2);
      if (imageTwo == null) {
        break missingId;
      }

      id = R.id.r3;
      ShapeableImageView imageThree = (ShapeableImageView) ViewBindings.findChildViewById(rootView, R.id.r3);
      if (imageThree == null) {
        break missingId;
      }

      id = R.id.r4;
      ShapeableImageView imageFour = (ShapeableImageView) ViewBindings.findChildViewById(rootView, R.id.r4);
      if (imageFour == null) {
        break missingId;
      }

      // The root is cast without a check, so a root of another type fails here with
      // ClassCastException.
      return new ShapeableImageGridBinding((MaterialCardView) rootView, imageOne, imageTwo,
          imageThree, imageFour);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
