/*
 * Abstract holder for a shimmer container and four labels: tvCancel, tvContinue, tvDescription and
 * tvTitle. The constructor only stores the five views it is given, in parameter order, in final
 * fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ShimmerFrameLayout shimmerContinue;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  protected ShimmerDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShimmerFrameLayout shimmerContinue, TextView tvCancel, TextView tvContinue,
      TextView tvDescription, TextView tvTitle) {
    // Passes _localFieldCount on to ViewDataBinding before the views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.shimmerContinue = shimmerContinue;
    this.tvCancel = tvCancel;
    this.tvContinue = tvContinue;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }
}
