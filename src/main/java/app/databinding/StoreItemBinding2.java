/*
 * Concrete binding for a store card with an icon and three text views that binds no data. It maps
 * five view slots, passes four to ImageLabelsBinding, keeps the CardView root privately and tracks
 * only a dirty flag. invalidateAll sets the flag and requests a rebind, and executeBindings clears
 * it without touching views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnemex.app.R;

public class StoreItemBinding2 extends ImageLabelsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1, but the constructor's invalidateAll replaces it with 0x1 before the binding is
     * used.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final CardView rootCard;

    static {
        sIncludes = null;
        // Slot 0 is the root CardView. The four id entries fill slots 1 to 4 and reach the
        // superclass in slot order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.delivery_icon, 1);
        sViewsWithIds.put(R.id.deliveryType, 2);
        sViewsWithIds.put(R.id.storeDistance, 3);
        sViewsWithIds.put(R.id.storeName, 4);
    }

    public StoreItemBinding2(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private StoreItemBinding2(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
        );
        this.rootCard = (CardView) bindings[0];
        // The root's tag is cleared before setRootTag attaches this binding to the root view.
        this.rootCard.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
