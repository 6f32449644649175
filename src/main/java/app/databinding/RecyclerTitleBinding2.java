/*
 * Exposes a RecyclerView and a title text view of a layout as final public fields, which are set
 * once through the protected constructor after ViewDataBinding's setup.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerTitleBinding2 extends ViewDataBinding {

  
  @NonNull
  public final RecyclerView recyclerView;

  
  @NonNull
  public final TextView titleText;

  protected RecyclerTitleBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }
}
