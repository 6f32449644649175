/*
 * Binds a card layout holding three text views to OfferCardBinding's fields, with the card itself
 * as the root and no bound expressions. The public constructor gathers four views through
 * mapBindings, and the private constructor casts them into the parent's fields. setViewModel only
 * stores the RewardsViewModel reference, and executeBindings just clears the dirty flag that
 * invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.evnemex.app.R;
import com.evnemex.app.rewards.presentation.viewmodel.RewardsViewModel;

public class BaristaCardBindingImpl extends OfferCardBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private long dirtyFlags = -1L;

  public BaristaCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: slot 0 is the MaterialCardView root, and slots 1 to 3 are the text views listed
    // in the static block.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setViewModel(@Nullable RewardsViewModel viewModel) {
    // Only stores the reference; executeBindings reads nothing from it, so no flag is set and no
    // rebind is requested.
    this.mViewModel = viewModel;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return (this.dirtyFlags != 0L);
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      this.dirtyFlags = 2;
    }
    requestRebind();
  }

  private BaristaCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (MaterialCardView)bindings[0], (TextView)bindings[2], (TextView)bindings[1], (TextView)bindings[3]);
    this.card.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvBaristaTitle, 1);
    sViewsWithIds.put(R.id.tvBaristaMessage, 2);
    sViewsWithIds.put(R.id.tvShareInviteCode, 3);
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
