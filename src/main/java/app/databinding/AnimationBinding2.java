/*
 * Binds a layout whose root view is a LottieAnimationView and which has no variables or
 * expressions. The public constructor maps the root into a one-slot array and passes it to the
 * superclass. dirtyFlags is read and written under this object's lock and tracks whether a rebind
 * is pending: invalidateAll sets it, and executeBindings clears it without updating any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public class AnimationBinding2 extends AnimationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIdsMap;

    static {
        includes = null;
        viewIdsMap = null;
    }

    /**
     * Every bit is set, so hasPendingBindings returns true before the first bind; the
     * constructor's invalidateAll then sets it to 1.
     */
    private long dirtyFlags = -1L;
    public AnimationBinding2(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
        // One slot is enough because there is no include table and no id map, so only the root
        // lands in the array, at index 0.
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent,
                                                         _root,
                                                         1,
                                                         includes,
                                                         viewIdsMap));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId,
                                    Object object,
                                    int fieldId) {
        return false;
    }

    private AnimationBinding2(DataBindingComponent bindingComponent,
                              View root,
                              Object[] bindings) {
        super(bindingComponent,
              root, 0, (LottieAnimationView) bindings[0]
        );

        // lottieAnimation is the superclass field set by the call above, so it must follow super.
        this.lottieAnimation.setTag(null);

        // Stores this binding on the root so it can be looked up from the view, before
        // invalidateAll schedules the first rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
