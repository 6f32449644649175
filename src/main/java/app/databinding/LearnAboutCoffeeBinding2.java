/*
 * Binds a fixed layout of a card and two text views with no expressions. mapBindings finds the
 * three id-marked views plus the root. The private constructor hands them to the superclass. The
 * only state is a dirty flag, which invalidateAll sets to 1 and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnemex.app.R;

public class LearnAboutCoffeeBinding2 extends LearnAboutCoffeeShimmerBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // The listed ids fill slots 1 to 3; slot 0 holds the root, so the array size below is 4.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imgCardView, 2);
    sViewsWithIds.put(R.id.tvDiscoverMore, 3);
    sViewsWithIds.put(R.id.tvLearnAboutCoffee, 1);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  private long dirtyFlags;

  public LearnAboutCoffeeBinding2(@Nullable DataBindingComponent component, @NonNull View view) {
    this(component, view, (Object[]) mapBindings(component, view, 4, sIncludes, sViewsWithIds));
  }

  private LearnAboutCoffeeBinding2(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
    // The superclass takes slot 2, then 3, then 1, an order unlike the slot numbers; swapping the
    // two TextView slots would compile but put each text view in the wrong field.
    super(dataBindingComponent, view, 0, (CardView) bindings[2], (TextView) bindings[3], (TextView) bindings[1]);
    this.dirtyFlags = -1;
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(view);
    // Starts the first bind pass; until it runs, hasPendingBindings returns true.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so every field change is ignored.
    return false;
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
