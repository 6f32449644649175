package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding holding two nested bindings, includeReloadHeader and includePayAndPlace, beside a title. The fields
 * are final, so the nested bindings stay fixed for this binding's life.
 */
public abstract class ListItemBinding2 extends ViewDataBinding {

  // views
  @NonNull
  public final ConstraintLayout cardNameLayout;
  @NonNull
  public final CartTotalBinding includeReloadHeader;
  @NonNull
  public final CardDetailsBaseBinding includePayAndPlace;
  @NonNull
  public final TextView tvInfoText;

  protected ListItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cardNameLayout, CartTotalBinding includeReloadHeader, CardDetailsBaseBinding includePayAndPlace,
      TextView tvInfoText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardNameLayout = cardNameLayout;
    this.includeReloadHeader = includeReloadHeader;
    this.includePayAndPlace = includePayAndPlace;
    this.tvInfoText = tvInfoText;
  }
}
