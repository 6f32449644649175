/*
 * Exposes a MaterialCardView and four TextViews as final public fields. A subclass finds the views
 * and passes them once through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class CardTextBinding extends ViewDataBinding {

  // views
  @NonNull
  public final TextView firstText;
  @NonNull
  public final MaterialCardView card;
  @NonNull
  public final TextView secondText;
  @NonNull
  public final TextView thirdText;
  @NonNull
  public final TextView fourthText;

  /**
   * Arguments are matched by position only, so a subclass must pass the views in exactly this
   * order or the fields receive the wrong views.
   */
  protected CardTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstText, MaterialCardView card, TextView secondText, TextView thirdText,
      TextView fourthText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.card = card;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
  }
}
