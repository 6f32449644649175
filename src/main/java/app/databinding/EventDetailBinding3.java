/*
 * Binds an event detail layout of eleven tagged views plus a root ConstraintLayout, passing all
 * twelve to the superclass as typed fields. It has no variables and no observed data, so binding
 * only moves one dirty flag. Construction sets the flag and asks for a rebind, and executeBindings
 * clears it.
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
import androidx.recyclerview.widget.RecyclerView;

import com.evnemex.app.R;

public class EventDetailBinding3 extends TextGroupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * All bits set until the constructor's invalidateAll sets it to 1, so hasPendingBindings
     * reports true from the start.
     */
    private long dirtyFlags = -1;

    static {
        sIncludes = null;
        // Eleven ids plus the root's slot 0 give the array size of 12 used below. Each number is
        // the index the constructor reads back.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvCountDown, 1);
        sViewsWithIds.put(R.id.recyclerTags, 2);
        sViewsWithIds.put(R.id.refundInitiated, 3);
        sViewsWithIds.put(R.id.tvEventDateAndTime, 4);
        sViewsWithIds.put(R.id.tvAmount, 5);
        sViewsWithIds.put(R.id.tvDiscountedAmount, 6);
        sViewsWithIds.put(R.id.tvTitle, 7);
        sViewsWithIds.put(R.id.tvEventDescription, 8);
        sViewsWithIds.put(R.id.btn_register, 9);
        sViewsWithIds.put(R.id.imgEventImage, 10);
        sViewsWithIds.put(R.id.tvAbout, 11);
    }

    public EventDetailBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private EventDetailBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not slot order: slot 9
        // (btn_register) comes first and slot 0, the root, second. Changing a slot number in the
        // map means changing the matching cast here, or a view lands in the wrong field or the
        // cast fails.
        super(bindingComponent, root, 0, (TextView) bindings[9], (ConstraintLayout) bindings[0],
                (ImageView) bindings[10], (RecyclerView) bindings[2], (TextView) bindings[3], (TextView) bindings[11],
                (TextView) bindings[5], (TextView) bindings[1], (TextView) bindings[6], (TextView) bindings[4],
                (TextView) bindings[8], (TextView) bindings[7]);

        // Clears the layout tag on container before the root is tagged with this binding.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed (local field count 0), so every change report is ignored.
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
            // Any call marks the binding dirty and schedules a pass, even if one is already
            // pending.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The only work of a pass is to clear the flag, since no view is set from data.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
