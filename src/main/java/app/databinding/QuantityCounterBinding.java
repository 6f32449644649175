/*
 * Binds a counter layout whose root ConstraintLayout holds minus and plus image buttons and a
 * count text view. bind looks up the three children by id in order and builds the binding only
 * when all are found. Otherwise it throws a NullPointerException naming the first missing id. The
 * root is exposed both through getRoot and through the public container field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnemex.app.R;

public final class QuantityCounterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView btnMinus;

  @NonNull
  public final ImageView btnPlus;

  @NonNull
  public final TextView tvCount;

  private QuantityCounterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView btnMinus,
      @NonNull ImageView btnPlus, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.container = container;
    this.btnMinus = btnMinus;
    this.btnPlus = btnPlus;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuantityCounterBinding bind(@NonNull View rootView) {
    ConstraintLayout container = (ConstraintLayout) rootView;

    int id;
    missingId: {
      // The ids searched are R.id.btnminus and R.id.btnplus. id holds each one before its lookup
      // so that the error below can name the one that was missing.
      id = R.id.btnminus;
      ImageView btnMinus = ViewBindings.findChildViewById(rootView, id);
      if (btnMinus == null) {
        break missingId;
      }

      id = R.id.btnplus;
      ImageView btnPlus = ViewBindings.findChildViewById(rootView, id);
      if (btnPlus == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      return new QuantityCounterBinding((ConstraintLayout) rootView, container, btnMinus, btnPlus,
          tvCount);
    }
    // Throws with the resource name of the first child not found; the children after it are not
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
