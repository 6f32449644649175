/*
 * Data binding for a pin error layout that includes error_pin_layout as a nested binding and finds
 * three more views by id. The nested binding is local field 0, and a change it reports with field
 * id 0 sets bit 0x1. Lifecycle owner, execution, pending checks and invalidation are all forwarded
 * to noStoreLayout so the two bindings stay in step.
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
import androidx.lifecycle.LifecycleOwner;

import com.evnemex.app.R;

public class ErrorPinBinding extends TextImageItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        includes = new ViewDataBinding.IncludedLayouts(5);
        // The root in slot 0 holds one include whose binding goes to slot 1; the views in viewIds
        // take slots 2 to 4, giving the 5 slots mapBindings fills.
        includes.setIncludes(0, new String[]{"error_pin_layout"}, new int[]{1}, new int[]{R.layout.error_pin_layout});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.tvCurrentLocationOnError, 2);
        viewIds.put(R.id.tvCurrentLocationOnErrorImg, 3);
        viewIds.put(R.id.shadowView, 4);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1;

    public ErrorPinBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIds));
    }

    /**
     * Only field id 0 marks this binding dirty; any other field id returns false, so no rebind is
     * requested.
     */
    private boolean onChangeErrorPinLayout(ItemCardBaseBinding errorPinLayout, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeErrorPinLayout((ItemCardBaseBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nested binding gets the same owner as this one.
        noStoreLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(noStoreLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (noStoreLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is set only here; the nested binding is invalidated too so both rebind
            // together.
            dirtyFlags = 0x2L;
        }
        noStoreLayout.invalidateAll();
        requestRebind();
    }


    private ErrorPinBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, 1
                , (ItemCardBaseBinding) objects[1]
                , (View) objects[4]
                , (TextView) objects[2]
                , (ImageView) objects[3]
        );
        // Links the included binding to this one so its rebinds are driven through this binding's
        // executeBindings.
        setContainedBinding(noStoreLayout);
        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
