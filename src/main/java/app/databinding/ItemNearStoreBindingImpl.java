/*
 * Wraps an inflated item_near_store tree: the constructor gathers ten views by id, passes them to
 * the parent binding in slot order and queues a first rebind. No variables or observed fields
 * exist, so the only state is a dirty flag. invalidateAll sets that flag to 1, hasPendingBindings
 * reads it and executeBindings clears it, each under the binding's own lock.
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

import com.airbnb.lottie.LottieAnimationView;
import com.evnemex.app.R;

/**
 * Binds item_near_store. It holds no bound expressions, so a rebind only clears the flags.
 */
public class ItemNearStoreBindingImpl extends ListLottieBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id's slot is the number beside it, so ids fill slots 1 through 10. With the root in
        // slot 0 that makes the 11 entries requested from mapBindings, so adding an id means
        // raising that count.
        sViewsWithIds.put(R.id.rootLayout, 1);
        sViewsWithIds.put(R.id.imageStart, 2);
        sViewsWithIds.put(R.id.imageEnd, 3);
        sViewsWithIds.put(R.id.imageCenter, 4);
        sViewsWithIds.put(R.id.animationView, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
        sViewsWithIds.put(R.id.titleText, 7);
        sViewsWithIds.put(R.id.subtitleText, 8);
        sViewsWithIds.put(R.id.descriptionText, 9);
        sViewsWithIds.put(R.id.dividerView, 10);
    }

    @NonNull
    private final View mboundView0;
    // Starting at -1 keeps hasPendingBindings true until the first executeBindings.
    private long mDirtyFlags = -1;

    public ItemNearStoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ItemNearStoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observables are tracked. Each cast throws ClassCastException
        // if the layout puts another view type under that id, for example a plain View at
        // animationView.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (LottieAnimationView) bindings[5]
            , (RecyclerView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (View) bindings[10]
            );
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, after every field is assigned, to flag a full rebind and queue it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Queues an executeBindings pass for a later frame instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Flag 1 after construction makes this true, and 0 after executeBindings makes it
            // false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
