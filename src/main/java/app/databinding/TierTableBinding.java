/*
 * Binds a tier table layout whose root is a LinearLayoutCompat. bind looks up the RecyclerView and
 * the title text by id under the given root and returns a binding holding them, or throws with the
 * name of the first id it cannot find. getRoot returns the root view, which is also exposed as
 * rootLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnemex.app.R;

public final class TierTableBinding implements ViewBinding {

  @NonNull
  private final LinearLayoutCompat root;

  @NonNull
  public final LinearLayoutCompat rootLayout;

  @NonNull
  public final RecyclerView rvTierTable;

  @NonNull
  public final TextView tierTitle;

  private TierTableBinding(@NonNull LinearLayoutCompat root, @NonNull LinearLayoutCompat rootLayout,
                           @NonNull RecyclerView rvTierTable, @NonNull TextView tierTitle) {
    this.root = root;
    this.rootLayout = rootLayout;
    this.rvTierTable = rvTierTable;
    this.tierTitle = tierTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return root;
  }

  @NonNull
  public static TierTableBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump to the shared error path, with id still
    // holding the id that was not found.
    missingId: {
      // The given view must itself be a LinearLayoutCompat; otherwise this cast throws
      // ClassCastException before any lookup is made.
      LinearLayoutCompat rootLayout = (LinearLayoutCompat) rootView;

      id = R.id.rvTierTable;
      // findChildViewById searches the root's descendants, and a null result means the id is
      // absent.
      RecyclerView rvTierTable = ViewBindings.findChildViewById(rootView, R.id.rvTierTable);
      if (rvTierTable == null) {
        break missingId;
      }

      // id is updated before each lookup, so the error names the view that was actually missing.
      id = R.id.tvTierTitle;
      TextView tierTitle = ViewBindings.findChildViewById(rootView, R.id.tvTierTitle);
      if (tierTitle == null) {
        break missingId;
      }

      return new TierTableBinding((LinearLayoutCompat) rootView, rootLayout, rvTierTable, tierTitle);
    }
    // getResourceName turns the failed id into its resource name for the message; for example, it
    // names the rvTierTable entry when the list is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
