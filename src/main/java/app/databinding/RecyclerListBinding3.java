/*
 * Holds a list layout's views: an empty-state view, a RecyclerView, two TextViews and a nested
 * footer binding. The protected constructor passes the shared arguments to ViewDataBinding, then
 * stores each view as a final field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBinding3 extends ViewDataBinding {
  @NonNull
  public final View emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchToolbarBinding footer;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  /**
   * primaryText and secondaryText share a type, so only their order keeps them apart.
   */
  protected RecyclerListBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      View emptyView, RecyclerView recyclerView, SearchToolbarBinding footer, TextView primaryText,
      TextView secondaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.footer = footer;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }
}
