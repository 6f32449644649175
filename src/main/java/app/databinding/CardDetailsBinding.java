/*
 * Binds a layout whose root is a MaterialCardView and whose seventeen other views, found by id,
 * are passed to RewardsDetailsBinding, where callers reach them. Construction maps the view tree
 * once and marks the binding dirty. executeBindings just clears the mark, since nothing in this
 * layout is bound to data, and onFieldChange and setVariable both refuse every input.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.evnemex.app.R;

public class CardDetailsBinding extends RewardsDetailsBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // These are slots 1 to 17. mapBindings is asked for 18 because slot 0 holds the root card.
    sViewsWithIds.put(R.id.clCardContentLayout, 1);
    sViewsWithIds.put(R.id.imgCardImage, 2);
    sViewsWithIds.put(R.id.flCardDetails, 3);
    sViewsWithIds.put(R.id.tvCardHolderName, 4);
    sViewsWithIds.put(R.id.llCardNumber, 5);
    sViewsWithIds.put(R.id.tvSeparator, 6);
    sViewsWithIds.put(R.id.tvCardLastDigit, 7);
    sViewsWithIds.put(R.id.tvLoadCard, 8);
    sViewsWithIds.put(R.id.tvAmount, 9);
    sViewsWithIds.put(R.id.tvUpdateAt, 10);
    sViewsWithIds.put(R.id.imgSetting, 11);
    sViewsWithIds.put(R.id.imgReload, 12);
    sViewsWithIds.put(R.id.clAddCardLayout, 13);
    sViewsWithIds.put(R.id.tvTitleAdd, 14);
    sViewsWithIds.put(R.id.tvAddCard, 15);
    sViewsWithIds.put(R.id.clMaxLimit, 16);
    sViewsWithIds.put(R.id.tvlimitTitleAdd, 17);
  }

  // views
  @NonNull
  private final MaterialCardView cardView;

  private long mDirtyFlags = -1;

  public CardDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  private CardDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order: slot 13 (clAddCardLayout)
    // is first, then slots 1, 16 and 3. A view of the wrong type in any slot makes its cast throw
    // ClassCastException.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[13]
        , (ConstraintLayout) bindings[1]
        , (ConstraintLayout) bindings[16]
        , (ConstraintLayout) bindings[3]
        , (AppCompatImageView) bindings[2]
        , (AppCompatImageView) bindings[12]
        , (AppCompatImageView) bindings[11]
        , (LinearLayoutCompat) bindings[5]
        , (TextView) bindings[15]
        , (TextView) bindings[9]
        , (TextView) bindings[4]
        , (TextView) bindings[7]
        , (TextView) bindings[8]
        , (TextView) bindings[6]
        , (TextView) bindings[14]
        , (TextView) bindings[10]
        , (TextView) bindings[17]
        );
    this.cardView = (MaterialCardView) bindings[0];
    // Clears the root's layout tag, which mapBindings used to find it. setRootTag then ties this
    // binding to root.
    this.cardView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flag to 0 is the whole rebind, because no expression results need to reach
      // the views.
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
