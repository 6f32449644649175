/*
 * Abstract data-binding holder for a rating form. The form has an input container for the rating
 * and comment, and a summary container for what was submitted, plus the rating bar, an image and
 * the text views. A subclass constructor passes in every view, and the superclass takes the
 * binding component, the root and the observed-field count.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractRatingFormBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutRateInput;

  @NonNull
  public final ConstraintLayout layoutRatedSummary;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final TextView tvHelpCenter;

  @NonNull
  public final TextView tvSubmittedComment;

  @NonNull
  public final TextView tvRateMessage;

  @NonNull
  public final TextView tvSubmittedRating;

  @NonNull
  public final TextView tvRatingValue;

  /**
   * btnSubmit is declared as a TextView, so click handling and styling work on a plain text view,
   * not on a Button type.
   */
  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final TextView footerText;

  protected AbstractRatingFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutRateInput, ConstraintLayout layoutRatedSummary, EditText etComment,
      AppCompatImageView imageView, AppCompatRatingBar ratingBar, TextView tvHelpCenter,
      TextView tvSubmittedComment, TextView tvRateMessage, TextView tvSubmittedRating, TextView tvRatingValue,
      TextView btnSubmit, TextView footerText) {
    // The superclass call must come first, as Java requires, so the base binding is set up before
    // the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRateInput = layoutRateInput;
    this.layoutRatedSummary = layoutRatedSummary;
    this.etComment = etComment;
    this.imageView = imageView;
    this.ratingBar = ratingBar;
    this.tvHelpCenter = tvHelpCenter;
    this.tvSubmittedComment = tvSubmittedComment;
    this.tvRateMessage = tvRateMessage;
    this.tvSubmittedRating = tvSubmittedRating;
    this.tvRatingValue = tvRatingValue;
    this.btnSubmit = btnSubmit;
    this.footerText = footerText;
  }
}
