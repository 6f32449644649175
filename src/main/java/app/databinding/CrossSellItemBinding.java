/*
 * Concrete binding for a cross-sell item. mapBindings fills a nine-slot array from the inflated
 * tree: slots 2 to 8 go to ProductCardBindingBase, and slots 0 and 1 stay here as the two
 * constraint layouts. It contains one included add-button binding, so invalidation, pending checks
 * and executeBindings all forward to that child. mDirtyFlags uses bit 0x1 for a change reported by
 * the add-button binding and bit 0x2 for a full rebind, and executeBindings only clears it and
 * runs the child.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnemex.app.R;

public class CrossSellItemBinding extends ProductCardBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout contentLayout;
    @NonNull
    private final ConstraintLayout detailsLayout;
    static {
        // The include sits inside slot 1 (detailsLayout), and its binding lands in slot 2, which
        // the constructor casts to ViewStateBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, new String[]{"add_button_cross_sell_include"}, new int[]{2}, new int[]{R.layout.add_button_cross_sell_include});
        // Views found by id rather than by tag, each mapped to its slot in the bindings array;
        // slots 3 to 8 here feed the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cvImage, 3);
        sViewsWithIds.put(R.id.ivImage, 4);
        sViewsWithIds.put(R.id.tvNewLaunch, 5);
        sViewsWithIds.put(R.id.tvName, 6);
        sViewsWithIds.put(R.id.tvDetails, 7);
        sViewsWithIds.put(R.id.tvPrice, 8);
    }
    public CrossSellItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CrossSellItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the local field count; only field 0 is used, and onFieldChange routes it to the
        // add-button binding.
        super(bindingComponent, root, 1
                , (ViewStateBinding) bindings[2]
                , (CardView) bindings[3]
                , (AppCompatImageView) bindings[4]
                , (TextView) bindings[7]
                , (TextView) bindings[6]
                , (TextView) bindings[5]
                , (TextView) bindings[8]
        );
        // -1 marks every bit dirty until invalidateAll() below narrows it to the full-rebind bit.
        this.mDirtyFlags = -1L;
        setContainedBinding(this.addButtonLayout);
        this.contentLayout = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view.
        this.contentLayout.setTag((Object)null);
        this.detailsLayout = (ConstraintLayout) bindings[1];
        this.detailsLayout.setTag((Object)null);
        setRootTag(root);
        this.invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the full-rebind bit; assigning instead of OR-ing drops any bits already
            // pending, since everything is rebound anyway.
            mDirtyFlags = 2L;
        }
        this.addButtonLayout.invalidateAll();
        this.requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included binding counts too, so a caller waiting on this binding
        // also waits for the add button.
        if (addButtonLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    private boolean onChangeAddButtonLayout(ViewStateBinding ViewBinding, int fieldId) {
        // Only field id 0 sets bit 0x1; any other id returns false, so the change is not treated
        // as handled.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L; return true;
                }
            } default: {
                return false;
            }
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: return onChangeAddButtonLayout((ViewStateBinding) object, fieldId);
            default: return false;
        }
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are reset under the lock before the child binds, so a change arriving during
            // the pass sets fresh bits instead of being wiped.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(addButtonLayout);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
