/*
 * Binds a cart row whose layout includes a nested error_pin_layout binding and a quantity counter.
 * mapBindings fills seventeen slots. Slot 3 holds the included ItemCardBaseBinding, which is
 * registered as local field 0 so that its changes reach onFieldChange. Slot 2, when present, is
 * wrapped with QuantityCounterBinding.bind. A long of dirty bits ties the methods together:
 * setSelectedIndex, footer changes and invalidateAll each set a bit and request a rebind, and
 * executeBindings takes and clears the bits, applies selectedIndex to the footer root's visibility
 * when needed, and runs the footer's own bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.evnemex.app.R;

public class CartItemBinding extends CardListBinding3 {

    @Nullable
    private static final IncludedLayouts bindingInfo;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        bindingInfo = new IncludedLayouts(17);
        // Declares that the layout at slot 0, the root, includes error_pin_layout, whose binding
        // is placed in slot 3.
        bindingInfo.setIncludes(0, new String[]{"error_pin_layout"}, new int[]{3}, new int[]{R.layout.error_pin_layout});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.layoutCartTotal, 2);
        viewIdMap.put(R.id.mcvImgProduct, 4);
        viewIdMap.put(R.id.imgProduct, 5);
        viewIdMap.put(R.id.imgVegNonveg, 6);
        viewIdMap.put(R.id.tvProductName, 7);
        viewIdMap.put(R.id.tvProductPrice, 8);
        viewIdMap.put(R.id.tvCustomizationName, 9);
        viewIdMap.put(R.id.shimmerAddItem, 10);
        viewIdMap.put(R.id.addBtnShimmer, 11);
        viewIdMap.put(R.id.clOfferParent, 12);
        viewIdMap.put(R.id.rvMultiOffer, 13);
        viewIdMap.put(R.id.tvCustomised, 14);
        viewIdMap.put(R.id.tvRemove, 15);
        viewIdMap.put(R.id.line, 16);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    // bit 1: footerInclude changed, bit 2: selectedIndex changed, bit 4: full rebind
    private long dirtyFlags;

    public CartItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, bindingInfo, viewIdMap));
    }

    private CartItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count because footerInclude is the one observed child; if
        // slot 2 is absent, the counter binding passed up is null.
        super(bindingComponent, root, 1, (android.widget.TextView)bindings[11], (androidx.constraintlayout.widget.ConstraintLayout)bindings[12], (androidx.constraintlayout.widget.ConstraintLayout)bindings[1], (android.widget.ImageView)bindings[5], (android.widget.ImageView)bindings[6], bindings[2] != null ? QuantityCounterBinding.bind((android.view.View)bindings[2]) : null, (android.view.View)bindings[16], (androidx.cardview.widget.CardView)bindings[4], (app.databinding.ItemCardBaseBinding)bindings[3], (androidx.recyclerview.widget.RecyclerView)bindings[13], (com.facebook.shimmer.ShimmerFrameLayout)bindings[10], (android.widget.TextView)bindings[14], (android.widget.TextView)bindings[9], (android.widget.TextView)bindings[7], (android.widget.TextView)bindings[8], (android.widget.TextView)bindings[15]);
        this.dirtyFlags = -1;
        this.footerLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout)bindings[0];
        this.rootLayout.setTag(null);
        // Registers the footer under local field 0, which is what routes its change events into
        // onFieldChange.
        setContainedBinding(this.footerInclude);
        setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Only fieldId 0 marks the footer dirty with bit 1; any other id returns false and the change
     * is ignored.
     */
    private boolean onChangeFooterInclude(ItemCardBaseBinding viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeFooterInclude((ItemCardBaseBinding) object, fieldId);
            default:
                return false;
            }
    }

    @Override
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            // Copying and zeroing under the lock means any bit set while this pass runs is kept
            // for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        int selected = this.selectedIndex;
        // Mask 6 selects bits 2 and 4. After the constructor the flags are 4, and 4 & 6 = 4, so
        // the visibility is set. After only a footer change the flags are 1, and 1 & 6 = 0, so
        // this step is skipped while the footer still rebinds below.
        if ((dirtyFlags & 6) != 0) {
            this.footerInclude.getRoot().setVisibility(selected);
        }
        executeBindingsOn(footerInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending if either this binding or the included footer still has work.
        return footerInclude.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so earlier bits are dropped; bit 4 alone is enough to pass
            // the mask in executeBindings.
            this.dirtyFlags = 4;
        }

        footerInclude.invalidateAll();

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
