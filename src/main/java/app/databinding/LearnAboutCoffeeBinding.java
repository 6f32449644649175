/*
 * Binds a blog card layout, with a card, an image and four texts, to its views without any data
 * variables. mapBindings fills a seven-slot array, where slot 0 is the root ConstraintLayout and
 * slots 1 to 6 come from VIEW_IDS. The private constructor passes them to the superclass. A single
 * dirty flag, set by invalidateAll and cleared by executeBindings, drives hasPendingBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.evnemex.app.R;

public class LearnAboutCoffeeBinding extends OfferCardBinding2 {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDES;

  @Nullable
  private static final SparseIntArray VIEW_IDS;

  @NonNull
  private final ConstraintLayout rootLayout;

  private long dirtyFlags = -1L;

  static {
    INCLUDES = null;
    VIEW_IDS = new SparseIntArray();
    // Values are array slots for mapBindings; the highest is 6, so the array size of 7 given in
    // the constructor must stay one above it.
    VIEW_IDS.put(R.id.cardViewBlogContainer, 1);
    VIEW_IDS.put(R.id.imgLearnAboutCoffee, 2);
    VIEW_IDS.put(R.id.tvLearnMoreIB, 3);
    VIEW_IDS.put(R.id.tvBlogDescIB, 4);
    VIEW_IDS.put(R.id.tvBlogTitleIB, 5);
    VIEW_IDS.put(R.id.tvCategoryName, 6);
  }

  public LearnAboutCoffeeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDES, VIEW_IDS));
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
      return this.dirtyFlags != 0L;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      this.dirtyFlags = 1L;
    }

    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object boundObject, int fieldId) {
    // With a local field count of 0 nothing is observed, so this never marks the binding dirty.
    return false;
  }

  private LearnAboutCoffeeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Texts are passed in slot order 4, 5, 6, 3, so the superclass parameter order, not VIEW_IDS
    // order, decides which text view lands in which field.
    super(bindingComponent, root, 0, ((MaterialCardView)bindings[1]), ((ImageView)bindings[2]), ((TextView)bindings[4]), ((TextView)bindings[5]), ((TextView)bindings[6]), ((TextView)bindings[3]));
    this.rootLayout = ((ConstraintLayout)bindings[0]);
    this.rootLayout.setTag(null);
    this.setRootTag(root);
    this.invalidateAll();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
