/*
 * Wraps the item_product_menu view tree, which includes two child layouts and may hold a footer,
 * and keeps the child bindings in step with this one. The constructor maps the tree into four
 * slots, hands both included bindings and the footer to the base class, and links the includes as
 * contained bindings. invalidateAll, hasPendingBindings, setViewModel, setLifecycleOwner and
 * executeBindings each act on this binding and then on collapsedView and expandedView, so all
 * three are dirtied, checked, configured and rebound together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnemex.app.R;

/**
 * Binds item_product_menu. It holds no bound expressions, so a rebind only clears the flags.
 */
public class ItemProductMenuBindingImpl extends OrderSummaryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 is the root, 1 and 2 are the two includes declared below, and 3 is the
        // footer from sViewsWithIds; this size must equal the count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Both layouts are included directly under slot 0; the first lands in slot 1 and the
        // second in slot 2, which the constructor casts to OrderDetailBinding8 and
        // OrderDetailBinding9 in that order.
        sIncludes.setIncludes(0, new String[]{"layout_promotion_detail_image_card", "layout_product_expanded_card"}, new int[]{1, 2}, new int[]{R.layout.layout_promotion_detail_image_card, R.layout.layout_product_expanded_card});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.footer, 3);
    }

    @NonNull
    private final View mboundView0;
    // Starting at -1 keeps hasPendingBindings true until the first executeBindings.
    private long mDirtyFlags = -1;

    public ItemProductMenuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemProductMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is wrapped with CrossSellBinding2.bind only when mapBindings found the footer;
        // otherwise the base receives null, so code using that binding must handle its absence.
        super(bindingComponent, root, 0
            , (OrderDetailBinding8) bindings[1]
            , (bindings[3] != null) ? CrossSellBinding2.bind((View) bindings[3]) : null
            , (OrderDetailBinding9) bindings[2]
            );
        // Linking the includes before invalidateAll lets that final call dirty them too, and makes
        // their rebind requests go through this binding.
        setContainedBinding(this.collapsedView);
        setContainedBinding(this.expandedView);
        this.mboundView0 = (View) bindings[0];
        // Clearing the tag removes the layout marker data binding left on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // The children are dirtied before the rebind request, so executeBindingsOn in
        // executeBindings finds them pending.
        collapsedView.invalidateAll();
        expandedView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The children are checked outside the lock; one pending child is enough to make the whole
        // item pending.
        if (collapsedView.hasPendingBindings()) {
            return true;
        }
        if (expandedView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.evnemex.app.order.presentation.viewModel.ProductDetailViewModel viewModel) {
        // The model is stored and forwarded to both includes; no local flag is set, because this
        // layout itself reads nothing from it.
        this.viewModel = viewModel;
        collapsedView.setViewModel(viewModel);
        expandedView.setViewModel(viewModel);
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        collapsedView.setLifecycleOwner(lifecycleOwner);
        expandedView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 no observable is registered here, so no field change ever
        // schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Each included binding runs its own pending work in this same pass, right after the local
        // flag is cleared.
        executeBindingsOn(collapsedView);
        executeBindingsOn(expandedView);
    }
}
