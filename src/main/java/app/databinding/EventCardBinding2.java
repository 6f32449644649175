/*
 * Binds a sixteen-slot event card layout that has no variables or observed fields. mapBindings
 * fills slot 0 with the root ConstraintLayout and slots 1 to 15 with the views listed in
 * viewIdMap. The private constructor passes them to DetailsScreenBinding in that class's parameter
 * order, which differs from the slot order. Because nothing is bound from data, the binding cycle
 * only manages the dirty flag: invalidateAll sets it and requests a rebind, executeBindings clears
 * it, and hasPendingBindings reports whether it is nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.evnemex.app.R;

public class EventCardBinding2 extends DetailsScreenBinding {

    @Nullable
    private static final IncludedLayouts bindingInfo;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        // A null IncludedLayouts means no included layout bindings are created for this layout.
        bindingInfo = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.constraintLayout, 1);
        viewIdMap.put(R.id.tvEventTypeFirst, 2);
        viewIdMap.put(R.id.img_top_suggestion_event, 3);
        viewIdMap.put(R.id.clAllAccess, 4);
        viewIdMap.put(R.id.txt_all_access, 5);
        viewIdMap.put(R.id.tvDateAndTime, 6);
        viewIdMap.put(R.id.imgSaveEvent, 7);
        viewIdMap.put(R.id.imgShareEvent, 8);
        viewIdMap.put(R.id.tvTitle, 9);
        viewIdMap.put(R.id.tvDesc, 10);
        viewIdMap.put(R.id.tvTierMember, 11);
        viewIdMap.put(R.id.refundInitiated, 12);
        viewIdMap.put(R.id.tvPrice, 13);
        viewIdMap.put(R.id.tvDiscountedPrice, 14);
        viewIdMap.put(R.id.tvRegister, 15);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    private long dirtyFlags;

    public EventCardBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is one more than the highest slot in viewIdMap, which is 15 for tvRegister.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, bindingInfo, viewIdMap));
    }

    private EventCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout)bindings[4], (androidx.constraintlayout.widget.ConstraintLayout)bindings[1], (androidx.appcompat.widget.AppCompatImageView)bindings[7], (androidx.appcompat.widget.AppCompatImageView)bindings[8], (androidx.appcompat.widget.AppCompatImageView)bindings[3], (android.widget.TextView)bindings[12], (android.widget.TextView)bindings[6], (android.widget.TextView)bindings[10], (android.widget.TextView)bindings[14], (android.widget.TextView)bindings[2], (android.widget.TextView)bindings[13], (android.widget.TextView)bindings[15], (android.widget.TextView)bindings[11], (android.widget.TextView)bindings[9], (android.widget.TextView)bindings[5]);
        // The -1 lasts only until invalidateAll below sets the flag to 1.
        this.dirtyFlags = -1;
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout)bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing else to apply, so a pass simply marks the binding clean.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts, so both the constructor's -1 and the 1 from invalidateAll
            // report pending until executeBindings runs.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
