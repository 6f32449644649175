/*
 * Keeps twelve views in final public fields: a CardView, a ConstraintLayout, a Guideline, two
 * ImageViews, a ShimmerFrameLayout and six TextViews. A subclass sets each one once through the
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerHeaderBinding extends ViewDataBinding {

  // views
  @NonNull
  public final TextView headerText;
  /**
   * A Guideline is a ConstraintLayout helper that positions other views and draws nothing itself.
   */
  @NonNull
  public final Guideline guideline;
  @NonNull
  public final ImageView firstImage;
  @NonNull
  public final ImageView secondImage;
  @NonNull
  public final CardView headerCard;
  @NonNull
  public final ConstraintLayout headerLayout;
  /**
   * ShimmerFrameLayout comes from the Facebook shimmer library and animates a highlight over its
   * children.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;
  @NonNull
  public final TextView firstText;
  @NonNull
  public final TextView secondText;
  @NonNull
  public final TextView thirdText;
  @NonNull
  public final TextView fourthText;
  @NonNull
  public final TextView fifthText;

  /**
   * The six TextView arguments, headerText first and fifthText last, match only by position.
   * Reordering them in a subclass call compiles but misassigns the fields.
   */
  protected ShimmerHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView headerText, Guideline guideline, ImageView firstImage, ImageView secondImage,
      CardView headerCard, ConstraintLayout headerLayout, ShimmerFrameLayout shimmerLayout,
      TextView firstText, TextView secondText, TextView thirdText, TextView fourthText,
      TextView fifthText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerText = headerText;
    this.guideline = guideline;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.headerCard = headerCard;
    this.headerLayout = headerLayout;
    this.shimmerLayout = shimmerLayout;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
  }
}
