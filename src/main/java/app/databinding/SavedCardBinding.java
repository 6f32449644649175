/*
 * Concrete binding for a saved-card item whose root is a MaterialCardView. The tree is mapped into
 * seven slots, the slots are cast and passed to ShimmerCardBinding, and the dirty-flag overrides
 * track whether a rebind is pending. No variables or observed fields exist, so a rebind only
 * resets the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.evnemex.app.R;

public class SavedCardBinding extends ShimmerCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEW_ID_MAP;
    @NonNull
    private final MaterialCardView cardView;
    private long mDirtyFlags;

    static {
        // Ids fill slots 1 to 6 and slot 0 holds the card root, giving the 7 passed to
        // mapBindings.
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.imgCard, 1);
        VIEW_ID_MAP.put(R.id.tvCardName, 2);
        VIEW_ID_MAP.put(R.id.tvCardNumber, 3);
        VIEW_ID_MAP.put(R.id.tvValidTill, 4);
        VIEW_ID_MAP.put(R.id.tvDelete, 5);
        VIEW_ID_MAP.put(R.id.tvDeleteShimmer, 6);
    }

    public SavedCardBinding(@Nullable DataBindingComponent data, @NonNull View root) {
        this(data, root, ViewDataBinding.mapBindings(data, root, 7, INCLUDES, VIEW_ID_MAP));
    }

    private SavedCardBinding(DataBindingComponent data, View root, Object[] objArr) {
        // The superclass order differs from slot order: slots go in as 1, 2, 3, 5, 6, 4, so
        // tvValidTill comes last. The tvDeleteShimmer slot must hold a ShimmerFrameLayout, or the
        // cast fails.
        super(data, root, 0, (ImageView) objArr[1], (TextView) objArr[2], (TextView) objArr[3], (TextView) objArr[5], (ShimmerFrameLayout) objArr[6], (TextView) objArr[4]);
        // Overwritten by invalidateAll below, which leaves the flag at 1 until the first binding
        // pass.
        this.mDirtyFlags = -1;
        this.cardView = (MaterialCardView) objArr[0];
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
