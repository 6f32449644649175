/*
 * Finds the three child views of a layout whose root is a ConstraintLayout and wraps them in an
 * immutable binding. The constructor is private, so bind is the only way to build one.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnemex.app.R;

public final class KnowMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final TextView btnKnowMore;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final View dividerView;

  private KnowMoreBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView btnKnowMore,
      @NonNull TextView contentText, @NonNull View dividerView) {
    this.rootLayout = rootLayout;
    this.btnKnowMore = btnKnowMore;
    this.contentText = contentText;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static KnowMoreBinding bind(@NonNull View view) {
    int id;
    // Each step sets id before its lookup. When a lookup returns null and breaks out of the block,
    // id therefore names that view. Lookups run in the order btnKnowMore, tvcontent, view, and the
    // first missing one is reported; for example, if only tvcontent is absent, the message ends
    // with its full resource name.
    missingId: {
      id = R.id.btnKnowMore;
      TextView btnKnowMore = ViewBindings.findChildViewById(view, R.id.btnKnowMore);
      if (btnKnowMore == null) {
        break missingId;
      }
      id = R.id.tvcontent;
      TextView contentText = ViewBindings.findChildViewById(view, R.id.tvcontent);
      if (contentText == null) {
        break missingId;
      }
      id = R.id.view;
      View dividerView = ViewBindings.findChildViewById(view, R.id.view);
      if (dividerView == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The cast throws ClassCastException if the
      // given root is not a ConstraintLayout.
      return new KnowMoreBinding((ConstraintLayout) view, btnKnowMore, contentText, dividerView);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
