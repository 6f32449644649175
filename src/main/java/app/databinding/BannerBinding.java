/*
 * Binds a banner layout of eleven views. The constructor maps the inflated tree into an array,
 * passes ten of those views to the BannerOverlayBinding superclass, keeps the root
 * ConstraintLayout, and then requests a first rebind. No variables or observable fields are bound,
 * so executeBindings only clears the dirty flag that the constructor and invalidateAll set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnemex.app.R;

public class BannerBinding extends BannerOverlayBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, with every bit set, so hasPendingBindings reports true until the first
     * executeBindings. Every read and write happens under synchronized(this).
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final ConstraintLayout rootLayout;

    public BannerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of the bindings array: the root plus the ten ids in viewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        viewsWithIds.put(R.id.guideline, 1);
        viewsWithIds.put(R.id.imgBannerBackground, 2);
        viewsWithIds.put(R.id.imgBannerSideImage, 3);
        viewsWithIds.put(R.id.tvCalories, 4);
        viewsWithIds.put(R.id.tvSubtvTitle, 5);
        viewsWithIds.put(R.id.tvTitle, 6);
        viewsWithIds.put(R.id.tvDescription, 7);
        viewsWithIds.put(R.id.btn, 8);
        viewsWithIds.put(R.id.tvPriceTitle, 9);
        viewsWithIds.put(R.id.tvProductPrice, 10);
    }

    private BannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the superclass takes, so the layout's views must match
        // these types or this line throws ClassCastException.
        super(bindingComponent, root, 0, (TextView)bindings[8], (Guideline)bindings[1], (ImageView)bindings[2], (ImageView)bindings[3], (TextView)bindings[4], (TextView)bindings[7], (TextView)bindings[9], (TextView)bindings[10], (TextView)bindings[5], (TextView)bindings[6]);
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        this.setRootTag(root);
        // Runs last, after the superclass and the root tag are set, so the rebind it requests sees
        // a finished binding.
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
