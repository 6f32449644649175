/*
 * Exposes a LinearLayoutCompat and four TextViews as final public fields, filled once by a
 * subclass through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class PriceSummaryBinding extends ViewDataBinding {

  // views
  @NonNull
  public final LinearLayoutCompat summaryLayout;
  @NonNull
  public final TextView firstText;
  @NonNull
  public final TextView secondText;
  @NonNull
  public final TextView thirdText;
  @NonNull
  public final TextView fourthText;

  /**
   * The four TextView arguments are matched by position only. A subclass call that swaps two still
   * compiles but sets each field to the other's view.
   */
  protected PriceSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat summaryLayout, TextView firstText, TextView secondText, TextView thirdText,
      TextView fourthText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.summaryLayout = summaryLayout;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
  }
}
