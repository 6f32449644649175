package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a data-bound rating form layout. Every view field is final and is set once from the
 * constructor arguments.
 */
public abstract class AbstractRatingFormBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final EditText editText;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final TextView footerText;

  /**
   * _localFieldCount is the number of observable fields the binding can track. It is passed
   * straight to ViewDataBinding.
   */
  protected AbstractRatingFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout containerLayout, ConstraintLayout contentLayout, EditText editText,
      AppCompatImageView imageView, AppCompatRatingBar ratingBar, TextView titleText,
      TextView subtitleText, TextView hintText, TextView valueText, TextView labelText,
      TextView captionText, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    // The view fields are assigned only after super returns, so nothing in the ViewDataBinding
    // constructor can read them.
    this.containerLayout = containerLayout;
    this.contentLayout = contentLayout;
    this.editText = editText;
    this.imageView = imageView;
    this.ratingBar = ratingBar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.hintText = hintText;
    this.valueText = valueText;
    this.labelText = labelText;
    this.captionText = captionText;
    this.footerText = footerText;
  }
}
