/*
 * Wraps a speaker item layout whose root is a ConstraintLayout, giving typed access to its card,
 * images and text views. bind is the only way to build an instance. It takes the root itself as
 * the container, then finds each child by id in a fixed order. If a child is missing, it throws a
 * NullPointerException naming the first id it cannot find.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.evnemex.app.R;

import androidx.viewbinding.ViewBindings;

public final class SpeakerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind passes the root for both.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CardView speakerCard;

  @NonNull
  public final TextView speakerDescription;

  @NonNull
  public final ShapeableImageView speakerIcon;

  @NonNull
  public final ImageView speakerImage;

  @NonNull
  public final TextView speakerName;

  @NonNull
  public final TextView speakerTitle;

  @NonNull
  public final TextView speakerLabel;

  /**
   * Private, so bind, which checks every child, is the only path to an instance.
   */
  private SpeakerItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
      @NonNull CardView speakerCard, @NonNull TextView speakerDescription,
      @NonNull ShapeableImageView speakerIcon, @NonNull ImageView speakerImage,
      @NonNull TextView speakerName, @NonNull TextView speakerTitle, @NonNull TextView speakerLabel) {
    this.rootView = rootView;
    this.container = container;
    this.speakerCard = speakerCard;
    this.speakerDescription = speakerDescription;
    this.speakerIcon = speakerIcon;
    this.speakerImage = speakerImage;
    this.speakerName = speakerName;
    this.speakerTitle = speakerTitle;
    this.speakerLabel = speakerLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpeakerItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Breaking out of this block skips the return and leaves id set to the lookup that failed.
    missingId: {
      // The root serves as the container, so it needs no lookup and can never be reported missing.
      // A root that is not a ConstraintLayout throws ClassCastException here instead.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.main_layout;
      // Field names differ from the layout ids; the id in each lookup is what must exist in the
      // layout.
      CardView speakerCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (speakerCard == null) {
        break missingId;
      }

      id = R.id.speakerDescription;
      TextView speakerDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (speakerDescription == null) {
        break missingId;
      }

      id = R.id.speakerIcon;
      // A view found under the id but of another class fails the cast with ClassCastException, not
      // the missing-view error.
      ShapeableImageView speakerIcon = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (speakerIcon == null) {
        break missingId;
      }

      id = R.id.speaker_image_view;
      ImageView speakerImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (speakerImage == null) {
        break missingId;
      }

      id = R.id.speakerName;
      TextView speakerName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (speakerName == null) {
        break missingId;
      }

      id = R.id.speakerTitle;
      TextView speakerTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (speakerTitle == null) {
        break missingId;
      }

      // Example: if both speakerIcon and tvSpeaker are absent, the lookups stop at speakerIcon, so
      // only that id appears in the message.
      id = R.id.tvSpeaker;
      TextView speakerLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (speakerLabel == null) {
        break missingId;
      }

      return new SpeakerItemBinding((ConstraintLayout) rootView, container, speakerCard,
          speakerDescription, speakerIcon, speakerImage, speakerName, speakerTitle, speakerLabel);
    }
    // getResourceName gives the full package:type/entry name of the failing id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
