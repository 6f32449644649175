/*
 * Abstract base holding public references to a form's views: an EditText with two images, three
 * ConstraintLayouts, a RecyclerView inside a ScrollView, two TextViews and a divider view. Two
 * included layouts are held as their own bindings. A subclass maps the inflated views and hands
 * them, already cast, to the protected constructor, which only stores them and binds no data. The
 * superclass receives the binding component, the root and the count of observed local fields.
 */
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

public abstract class ScrollableFormBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;
  @NonNull
  public final ImageView clearButton;
  @NonNull
  public final ImageView imageSecond;
  @NonNull
  public final ConstraintLayout layoutFirst;
  @NonNull
  public final ConstraintLayout layoutSecond;
  @NonNull
  public final ConstraintLayout searchBox;
  /**
   * These two are bindings of included layouts, not views, so their child views are reached
   * through these objects.
   */
  @NonNull
  public final BaseLocationErrorBinding emptyState;
  @NonNull
  public final ItemCardBaseBinding errorState;
  @NonNull
  public final RecyclerView cardsList;
  @NonNull
  public final ScrollView resultsContainer;
  @NonNull
  public final TextView closeButton;
  @NonNull
  public final TextView resultsHeaderText;
  @NonNull
  public final View dividerView;

  /**
   * Parameter order differs from field order: the three layouts come first, then etSearch. A
   * subclass must match this order, because neighbours of the same type (ConstraintLayouts,
   * ImageViews, TextViews) swap silently with no cast error.
   */
  protected ScrollableFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutFirst, ConstraintLayout layoutSecond, ConstraintLayout searchBox,
      EditText etSearch, ImageView clearButton, ImageView imageSecond,
      BaseLocationErrorBinding emptyState, ItemCardBaseBinding errorState,
      RecyclerView cardsList, ScrollView resultsContainer, TextView closeButton, TextView resultsHeaderText,
      View dividerView) {
    // The observed-field count is passed straight to ViewDataBinding, which sizes its local
    // observer slots from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutFirst = layoutFirst;
    this.layoutSecond = layoutSecond;
    this.searchBox = searchBox;
    this.etSearch = etSearch;
    this.clearButton = clearButton;
    this.imageSecond = imageSecond;
    this.emptyState = emptyState;
    this.errorState = errorState;
    this.cardsList = cardsList;
    this.resultsContainer = resultsContainer;
    this.closeButton = closeButton;
    this.resultsHeaderText = resultsHeaderText;
    this.dividerView = dividerView;
  }
}
