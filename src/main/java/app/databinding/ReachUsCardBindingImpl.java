/*
 * Binds a card layout with an icon, two text views and a shimmer placeholder to
 * ShimmerRowBinding's fields, with no bound expressions. mapBindings collects five views. The
 * private constructor casts them into the parent's fields and keeps the CardView root itself.
 * executeBindings only clears the dirty bit that invalidateAll sets to 1.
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

import com.facebook.shimmer.ShimmerFrameLayout;
import com.evnemex.app.R;

public class ReachUsCardBindingImpl extends ShimmerRowBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Kept here because the root is not among the views passed to the parent constructor.
     */
    @NonNull
    private final CardView rootCard;
    private long dirtyFlags = -1L;

    public ReachUsCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: slot 0 is the CardView root, and slots 1 to 4 are the views mapped in the
        // static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, ReachUsCardBindingImpl.sIncludes, ReachUsCardBindingImpl.sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }
        super.requestRebind();
    }

    private ReachUsCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order, not slot order: slot 4, the shimmer
        // layout, goes second, between the icon and the two texts.
        super(bindingComponent, root, 0, (ImageView)bindings[1], (ShimmerFrameLayout)bindings[4], (TextView)bindings[2], (TextView)bindings[3]);
        this.rootCard = (CardView)bindings[0];
        this.rootCard.setTag((Object)null);
        setRootTag(root);

        // Runs last, after the tags are set, so the first rebind is scheduled on a fully built
        // binding.
        this.invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.reachIcon, 1);
        sViewsWithIds.put(R.id.tvNeedHelp, 2);
        sViewsWithIds.put(R.id.tvReachUs, 3);
        sViewsWithIds.put(R.id.shimmerReachUsBtn, 4);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
