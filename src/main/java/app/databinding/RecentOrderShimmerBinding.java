/*
 * Holds a LinearLayoutCompat root and the binding of one included child, built by bind from an
 * inflated view. bind finds the child by id and binds its subtree with ProductDetailBinding. If
 * the child is missing, it throws a NullPointerException naming the id.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.evnemex.app.R;

public final class RecentOrderShimmerBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ProductDetailBinding shimmerBinding;

  private RecentOrderShimmerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ProductDetailBinding shimmerBinding) {
    this.rootView = rootView;
    this.shimmerBinding = shimmerBinding;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentOrderShimmerBinding bind(@NonNull View rootView) {
    int id;
    // Only one lookup can fail here, and the labeled block keeps id set to it for the error path
    // below.
    missingId: {
      id = R.id.recentOrderShimmer;
      View shimmerBinding = ViewBindings.findChildViewById(rootView, id);
      if (shimmerBinding == null) {
        break missingId;
      }
      // The found child is handed to ProductDetailBinding, which resolves the views beneath it.
      ProductDetailBinding binding__shimmerBinding = ProductDetailBinding.bind(shimmerBinding);

      // The cast requires the root to be a LinearLayoutCompat; any other root throws
      // ClassCastException.
      return new RecentOrderShimmerBinding((LinearLayoutCompat) rootView, binding__shimmerBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
