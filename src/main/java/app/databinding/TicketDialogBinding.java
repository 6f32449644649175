/*
 * Binds a dialog layout whose seven child views are looked up once by view id and handed to
 * OrderSummaryBinding7, while the root RelativeLayout stays in this class. Having no variables,
 * each pass only resets the single dirty bit that invalidateAll sets.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TicketDialogBinding extends OrderSummaryBinding7 {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final android.util.SparseIntArray VIEW_ID_MAP;
    static {
        INCLUDES = null;
        VIEW_ID_MAP = new android.util.SparseIntArray();
        // Slots 1 to 7 come from these ids. Slot 0 is the root, found by its layout tag.
        VIEW_ID_MAP.put(com.evnemex.app.R.id.imgIcon, 1);
        VIEW_ID_MAP.put(com.evnemex.app.R.id.imgCloseDialog, 2);
        VIEW_ID_MAP.put(com.evnemex.app.R.id.tvPageTitle, 3);
        VIEW_ID_MAP.put(com.evnemex.app.R.id.tvMessage, 4);
        VIEW_ID_MAP.put(com.evnemex.app.R.id.tvSchedule, 5);
        VIEW_ID_MAP.put(com.evnemex.app.R.id.TicketOrderId, 6);
        VIEW_ID_MAP.put(com.evnemex.app.R.id.tvViewDetails, 7);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public TicketDialogBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus the seven mapped views.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, INCLUDES, VIEW_ID_MAP));
    }
    private TicketDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the base constructor's order, starting with 6, then 2 and 1.
        // Keep each cast with its slot when the layout changes.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root, now that the root is held in a
        // field.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets bit 0x1 and schedules a rebind, so hasPendingBindings reports true until the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to write, resetting the flag is the entire pass, and it is what lets
            // hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
