/*
 * Binds a layout of a ConstraintLayout root, one TextView and two ImageViews that receive no data:
 * mapBindings locates them, three go to the superclass, the root is kept here, and executeBindings
 * only clears the dirty flag.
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

import com.evnemex.app.R;

/**
 * Implementation for {@link TextImagesBinding}, to be used with the data binding library.
 */
public class UtensilsBindingImpl extends TextImagesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        SparseIntArray temp = new SparseIntArray();
        // These are array slots 1 to 3; slot 0 holds the root.
        temp.put(R.id.tvCondimentsUtensilsName, 1);
        temp.put(R.id.utensilsCheckbox, 2);
        temp.put(R.id.utensilsCheckboxSelected, 3);
        sViewsWithIds = temp;
    }

    /**
     * -1 marks bindings as pending from construction until executeBindings clears it.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    public UtensilsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 sizes the array: the root plus three ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // requestRebind() runs outside the synchronized block.
        requestRebind();
    }

    private UtensilsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] args) {
        // Slots 1, 2 and 3 go up in id order: tvCondimentsUtensilsName as the TextView, then
        // utensilsCheckbox and utensilsCheckboxSelected as ImageViews.
        super(bindingComponent, root, 0, (TextView) args[1], (ImageView) args[2], (ImageView) args[3]);
        rootLayout = (ConstraintLayout) args[0];
        // Clearing the root's tag removes the marker mapBindings used to find it.
        rootLayout.setTag(null);
        // Stores this binding on the root so the library can return it for that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int previousValue, Object changedValue, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
