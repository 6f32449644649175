/*
 * Abstract data-binding base holding a RecyclerView, a ConstraintLayout and two text views, all
 * final and set once by a subclass constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListSectionBindingBase extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  /**
   * The two TextView parameters share a type, so the compiler will not catch them being passed in
   * swapped order, and each field would then point at the other view.
   */
  protected ListSectionBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, ConstraintLayout container, TextView titleText,
      TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.container = container;
    this.titleText = titleText;
    this.messageText = messageText;
  }
}
