/*
 * Binds an order item row of twelve tagged views, including a rating bar, two RecyclerViews and a
 * bottom view, under a ConstraintLayout root kept in this class. The constructor casts each mapped
 * slot to the type the superclass expects. The binding has no variables and observes nothing.
 * invalidateAll marks it dirty and schedules a pass, and executeBindings only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnemex.app.R;

public class ItemOrderStatusBinding extends StoreDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Every bit is set at first, so hasPendingBindings is true until the first pass.
     */
    private long dirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Twelve ids plus the root slot give the 13 used in mapBindings. The slot numbers here are
        // the indexes the constructor casts.
        sViewsWithIds.put(R.id.imgItemImage, 1);
        // Slot 2 is cast to ImageView in the constructor, so the view with this id must be an
        // ImageView in the layout.
        sViewsWithIds.put(R.id.tvOrderStatus, 2);
        sViewsWithIds.put(R.id.tvQantity, 3);
        sViewsWithIds.put(R.id.tvItemName, 4);
        sViewsWithIds.put(R.id.tvItemPrice, 5);
        sViewsWithIds.put(R.id.tvCustomizationName, 6);
        sViewsWithIds.put(R.id.clOfferParent, 7);
        sViewsWithIds.put(R.id.rvMultiOffer, 8);
        sViewsWithIds.put(R.id.ratingBar, 9);
        sViewsWithIds.put(R.id.tvGetLink, 10);
        sViewsWithIds.put(R.id.rvQuickReviewList, 11);
        sViewsWithIds.put(R.id.viewBottom, 12);
    }

    public ItemOrderStatusBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ItemOrderStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order is the superclass's, not slot order. For example, slot 7 (clOfferParent)
        // comes first and slot 12 (viewBottom) last. Changing a slot in the map means changing its
        // cast index here.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[7], (ImageView) bindings[1],
                (AppCompatRatingBar) bindings[9], (RecyclerView) bindings[8], (RecyclerView) bindings[11],
                (TextView) bindings[6], (TextView) bindings[10], (TextView) bindings[4], (TextView) bindings[5],
                (ImageView) bindings[2], (TextView) bindings[3], (View) bindings[12]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's layout tag before setRootTag stores this binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered (count 0), so there is never a change to act on.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single pending bit and schedules a pass, whatever the flag held before.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No bound expressions exist, so a pass only marks the binding clean.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
