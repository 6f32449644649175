/*
 * Binds fragment_remove_card: its root plus twelve views found by id, which the constructor hands
 * to ShimmerListBinding3 as typed fields. sViewsWithIds maps each view id to an array slot,
 * mapBindings fills a 13-slot array from the inflated tree, and the private constructor casts
 * slots 1 to 12 and passes them in order. invalidateAll then raises the single dirty bit and
 * requests a rebind, and executeBindings clears it later.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnemex.app.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

/**
 * Binds fragment_remove_card. It holds no bound expressions, so a rebind only clears the flags.
 */
public class FragmentRemoveCardBindingImpl extends ShimmerListBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each put pairs a view id with its slot in the bindings array. The slot numbers must
        // match the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.chipsRow, 2);
        sViewsWithIds.put(R.id.card, 3);
        sViewsWithIds.put(R.id.infoRow, 4);
        sViewsWithIds.put(R.id.list, 5);
        sViewsWithIds.put(R.id.shimmer, 6);
        sViewsWithIds.put(R.id.titleOne, 7);
        sViewsWithIds.put(R.id.titleTwo, 8);
        sViewsWithIds.put(R.id.titleThree, 9);
        sViewsWithIds.put(R.id.titleFour, 10);
        sViewsWithIds.put(R.id.titleFive, 11);
        sViewsWithIds.put(R.id.titleSix, 12);
    }

    @NonNull
    private final View mboundView0;
    // Starting at -1 keeps hasPendingBindings true until the first executeBindings.
    private long mDirtyFlags = -1;

    public FragmentRemoveCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots = slot 0 for the root + 12 id-mapped views (slots 1 to 12).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private FragmentRemoveCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match both the slot numbers in the static block and
        // ShimmerListBinding3's parameter order. If a slot number is changed in only one place,
        // the wrong view is passed or the cast throws ClassCastException.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (LinearLayoutCompat) bindings[2]
            , (MaterialCardView) bindings[3]
            , (LinearLayoutCompat) bindings[4]
            , (RecyclerView) bindings[5]
            , (ShimmerFrameLayout) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            );
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, after all fields are assigned, so a rebind never runs against a partly
        // built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only dirty bit, because there are no variables or observed fields to
            // track separately.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
        // No field is observed (local field count 0), so nothing reported here can require a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the bit is the entire binding pass. After it runs, hasPendingBindings
            // returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
