/*
 * Binds a layout whose only mapped child is an animation view, next to a root ConstraintLayout
 * that this class keeps itself. Binding carries no data. A single dirty bit is set by
 * invalidateAll, which also requests a rebind, and cleared by executeBindings. No fields are
 * observed, so a field change never marks the binding dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.evnemex.app.R;

public class LottieAnimationBindingImpl extends LottieLoaderBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The animation view goes to slot 1 and the root occupies slot 0, hence two mapped slots.
        sViewsWithIds.put(R.id.animation, 1);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * All bits set at construction, so hasPendingBindings stays true until the constructor's
     * invalidateAll and a later bind.
     */
    private long dirtyFlags = -1L;

    public LottieAnimationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }

        super.requestRebind();

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    private LottieAnimationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields; the only view passed up is the animation from slot 1.
        super(bindingComponent, root, 0,
                (LottieAnimationView) bindings[1]);

        // Root from slot 0, held privately by this class and untagged so it no longer carries the
        // binding marker.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);

        // Sets the dirty bit and schedules the first, empty, binding pass.
        invalidateAll();

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
