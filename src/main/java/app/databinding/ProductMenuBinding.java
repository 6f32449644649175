/*
 * Data binding for a product menu placeholder: a NestedScrollView root holding a ConstraintLayout
 * that includes four item_product_menu_shimmer layouts and seven title text views. Each included
 * row binding is a local field from 0 to 3 with its own dirty bit. Lifecycle owner, pending check,
 * invalidation and execution are fanned out to the four rows in the same order. No variables are
 * bound, so executeBindings only clears this binding's flags and runs the rows.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evnemex.app.R;

public class ProductMenuBinding extends SummaryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        includes = new ViewDataBinding.IncludedLayouts(13);
        // The view in slot 1 holds four includes placed in slots 2 to 5; the seven title views
        // take slots 6 to 12, so mapBindings is sized 13.
        includes.setIncludes(1, new String[]{"item_product_menu_shimmer", "item_product_menu_shimmer", "item_product_menu_shimmer", "item_product_menu_shimmer"}
                , new int[]{2, 3, 4, 5}
                , new int[]{R.layout.item_product_menu_shimmer,
                R.layout.item_product_menu_shimmer, R.layout.item_product_menu_shimmer,
                R.layout.item_product_menu_shimmer});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.tvTitle, 6);
        viewIds.put(R.id.tvTitle1, 7);
        viewIds.put(R.id.tvTitle2, 8);
        viewIds.put(R.id.tvTitle3, 9);
        viewIds.put(R.id.tvTitle4, 10);
        viewIds.put(R.id.tvTitle5, 11);
        viewIds.put(R.id.tvTitle6, 12);
    }

    @NonNull
    private final ConstraintLayout constraintRoot;
    /**
     * Bits 0x1 to 0x8 track local fields 0 to 3 and 0x20 is set by invalidateAll; starting at -1
     * keeps everything pending until the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1;
    public ProductMenuBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includes, viewIds));
    }

    /**
     * Each onChange helper accepts only field id 0 and ORs its own bit into dirtyFlags under the
     * lock; e.g. a change from local field 2 sets 0x4.
     */
    private boolean onChangeFirstShimmer(ShimmerHeaderBinding firstShimmer, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    private boolean onChangeSecondShimmer(ShimmerHeaderBinding secondShimmer, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        return true;
    }

    private boolean onChangeThirdShimmer(ShimmerHeaderBinding thirdShimmer, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        return true;
    }

    private boolean onChangeFourthShimmer(ShimmerHeaderBinding fourthShimmer, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 to 3 select the matching helper; any other id returns false without marking
        // anything dirty.
        switch (localFieldId) {
            case 0:
                return onChangeFirstShimmer((ShimmerHeaderBinding) object, fieldId);
            case 1:
                return onChangeSecondShimmer((ShimmerHeaderBinding) object, fieldId);
            case 2:
                return onChangeThirdShimmer((ShimmerHeaderBinding) object, fieldId);
            case 3:
                return onChangeFourthShimmer((ShimmerHeaderBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        rowOne.setLifecycleOwner(lifecycleOwner);
        rowTwo.setLifecycleOwner(lifecycleOwner);
        rowThree.setLifecycleOwner(lifecycleOwner);
        rowFour.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // Flags are cleared first, then each included row executes its own pending bindings
        // immediately.
        ViewDataBinding.executeBindingsOn(rowOne);
        ViewDataBinding.executeBindingsOn(rowTwo);
        ViewDataBinding.executeBindingsOn(rowThree);
        ViewDataBinding.executeBindingsOn(rowFour);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Checks this binding's own flags first, then returns on the first row that still has
        // work.
        if (rowOne.hasPendingBindings()) {
            return true;
        }
        if (rowTwo.hasPendingBindings()) {
            return true;
        }
        if (rowThree.hasPendingBindings()) {
            return true;
        }
        if (rowFour.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x20 is set here; the rows are invalidated first and requestRebind then
            // schedules one pass for all of them.
            dirtyFlags = 32;
        }
        rowOne.invalidateAll();
        rowTwo.invalidateAll();
        rowThree.invalidateAll();
        rowFour.invalidateAll();
        requestRebind();
    }


    private ProductMenuBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Slot 0 is the NestedScrollView root and slot 1 the inner ConstraintLayout; slots 2 to 5
        // are the row bindings and 6 to 12 the titles.
        super(bindingComponent, root, 4
                , (ShimmerHeaderBinding) objects[2]
                , (ShimmerHeaderBinding) objects[3]
                , (ShimmerHeaderBinding) objects[4]
                , (ShimmerHeaderBinding) objects[5]
                , (NestedScrollView) objects[0]
                , (TextView) objects[6]
                , (TextView) objects[7]
                , (TextView) objects[8]
                , (TextView) objects[9]
                , (TextView) objects[10]
                , (TextView) objects[11]
                , (TextView) objects[12]
        );
        // Linking each row makes its rebind requests go through this binding, so the rows are
        // executed from executeBindings above.
        setContainedBinding(rowOne);
        setContainedBinding(rowTwo);
        setContainedBinding(rowThree);
        setContainedBinding(rowFour);
        this.constraintRoot = (ConstraintLayout) objects[1];
        this.constraintRoot.setTag(null);
        this.scrollContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
