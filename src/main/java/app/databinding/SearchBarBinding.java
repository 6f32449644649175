/*
 * Holds the views of a search layout: an input field, a root layout, a results list and two texts.
 * A concrete subclass finds these views and passes each to the constructor, which stores it in a
 * final field. Without a bound variable, callers read input and fill the list themselves.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchBarBinding extends ViewDataBinding {
  @NonNull
  public final EditText searchInput;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView resultsList;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  protected SearchBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText searchInput, ConstraintLayout rootLayout, RecyclerView resultsList,
      TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchInput = searchInput;
    this.rootLayout = rootLayout;
    this.resultsList = resultsList;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
