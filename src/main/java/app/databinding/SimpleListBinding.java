/*
 * Holds a RecyclerView, two TextViews and a nested footer binding for a list layout. The protected
 * constructor hands the shared arguments to ViewDataBinding, then stores each view.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SimpleListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A nested binding of an included layout; its own views sit behind its fields.
   */
  @NonNull
  public final SearchToolbarBinding footer;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView clearButton;

  /**
   * primaryText and clearButton share a type, so their argument order matters.
   */
  protected SimpleListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SearchToolbarBinding footer, TextView primaryText,
      TextView clearButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.footer = footer;
    this.primaryText = primaryText;
    this.clearButton = clearButton;
  }
}
