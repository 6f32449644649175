/*
 * Binds a product row layout with nine mapped views and no bound expressions. The private
 * constructor passes the views up to the superclass in its parameter order and keeps the root
 * itself. Binding state is one dirty bit: invalidateAll sets it and requests a rebind, and
 * executeBindings clears it. With zero local fields, onFieldChange always returns false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnemex.app.R;

public class ProductItemBindingImpl extends HomeSectionBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * -1 marks every bit dirty until the first pass.
     */
    private long dirtyFlags = -1L;

    /**
     * Slot 0 root, held privately by this class.
     */
    @NonNull
    private final ConstraintLayout rootLayout7;

    static {
        sIncludes = null;
        // IDs to slots 1–9; together with the root in slot 0 this makes the 10 slots passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgProductImg, 1);
        sViewsWithIds.put(R.id.imgVegNonveg, 2);
        sViewsWithIds.put(R.id.tvQantity, 3);
        sViewsWithIds.put(R.id.tvProductName, 4);
        sViewsWithIds.put(R.id.tvItemPrice, 5);
        sViewsWithIds.put(R.id.tvCustomizationName, 6);
        sViewsWithIds.put(R.id.clOfferParent, 7);
        sViewsWithIds.put(R.id.rvMultiOffer, 8);
        sViewsWithIds.put(R.id.viewBottom, 9);
    }

    public ProductItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0l;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own flag counts, as it contains no included bindings.
        synchronized (this) {
            if (dirtyFlags != 0l) return true;

        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1l;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int vifi,
                                    Object obj, int fi) {
        return false;
    }

    private ProductItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order is offer container, product image, veg icon, offer list,
        // customization, price, name, quantity and bottom view. That is slot 7, 1, 2, 8, 6, 5, 4,
        // 3, 9, not the slot order.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[7]
                , (AppCompatImageView) bindings[1]
                , (AppCompatImageView) bindings[2]
                , (RecyclerView) bindings[8]
                , (TextView) bindings[6]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (View) bindings[9]
        );
        this.rootLayout7 = (ConstraintLayout) bindings[0];
        // Clears the tag mapBindings read on the root.
        this.rootLayout7.setTag(null);
        setRootTag(root);
        // Schedules the first, empty, binding pass.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
