/*
 * Holds one title TextView for a subclass that finds it; the constructor sets up ViewDataBinding
 * with the root and observed-field count, then stores the view.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TitleBinding3 extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  protected TitleBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }
}
