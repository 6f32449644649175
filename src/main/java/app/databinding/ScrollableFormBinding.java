package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Abstract holder for the scrolling form's views and its two included bindings. Subclasses resolve
 * these and pass them in.
 */
public abstract class ScrollableFormBinding extends ViewDataBinding {
  @NonNull
  public final EditText editText;
  @NonNull
  public final ImageView imageFirst;
  @NonNull
  public final ImageView imageSecond;
  @NonNull
  public final ConstraintLayout layoutFirst;
  @NonNull
  public final ConstraintLayout layoutSecond;
  @NonNull
  public final ConstraintLayout layoutThird;
  @NonNull
  public final BaseLocationErrorBinding includedBalance;
  @NonNull
  public final ItemCardBaseBinding includedSpinner;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final ScrollView scrollView;
  @NonNull
  public final TextView textFirst;
  @NonNull
  public final TextView textSecond;
  @NonNull
  public final View dividerView;

  /**
   * Parameter order differs from field order: the three layouts come first, then editText. A
   * subclass must match this order, because neighbours of the same type (ConstraintLayouts,
   * ImageViews, TextViews) swap silently with no cast error.
   */
  protected ScrollableFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutFirst, ConstraintLayout layoutSecond, ConstraintLayout layoutThird,
      EditText editText, ImageView imageFirst, ImageView imageSecond,
      BaseLocationErrorBinding includedBalance, ItemCardBaseBinding includedSpinner,
      RecyclerView recyclerView, ScrollView scrollView, TextView textFirst, TextView textSecond,
      View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutFirst = layoutFirst;
    this.layoutSecond = layoutSecond;
    this.layoutThird = layoutThird;
    this.editText = editText;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.includedBalance = includedBalance;
    this.includedSpinner = includedSpinner;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.dividerView = dividerView;
  }
}
