/*
 * Binds a store row whose root is a CardView, mapping the image and four texts into slots 1 to 5
 * of a six-slot array. The constructor passes the root card from slot 0 straight to
 * CardHeaderBinding, so the class keeps no separate root field and clears the tag through
 * cardView. With no variables, the binding cycle only sets, clears and reads the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.evnemex.app.R;

public class StoreItemBinding extends CardHeaderBinding {

    @Nullable
    private static final IncludedLayouts bindingInfo;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        bindingInfo = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.imgStore, 1);
        viewIdMap.put(R.id.tvStoreName, 2);
        viewIdMap.put(R.id.tvStoreDistance, 3);
        viewIdMap.put(R.id.tvStoreStatus, 4);
        viewIdMap.put(R.id.tvDistance, 5);
    }

    private long dirtyFlags;

    public StoreItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, bindingInfo, viewIdMap));
    }

    private StoreItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, not the slot order: image 1, card 0,
        // then texts 5, 3, 2 and 4.
        super(bindingComponent, root, 0, (android.widget.ImageView)bindings[1], (androidx.cardview.widget.CardView)bindings[0], (android.widget.TextView)bindings[5], (android.widget.TextView)bindings[3], (android.widget.TextView)bindings[2], (android.widget.TextView)bindings[4]);
        this.dirtyFlags = -1;
        this.cardView.setTag(null);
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
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero from construction until the first executeBindings, since invalidateAll
            // replaces the -1 with 1.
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
