/*
 * Binds shimmer_rewards_how_it_works to ImageGridBinding. A thirteen-slot mapBindings pass puts
 * the root at 0 and twelve views found by id at 1 to 12. The private constructor casts those
 * twelve and forwards them to the superclass in slot order. The rest of the class only tracks
 * mDirtyFlags, which invalidateAll sets to 0x1 and executeBindings clears, since no variable or
 * observable field is bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnemex.app.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binds shimmer_rewards_how_it_works. It holds no bound expressions, so a rebind only clears the flags.
 */
public class ShimmerRewardsHowItWorksBindingImpl extends ImageGridBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgPhoto1, 1);
        sViewsWithIds.put(R.id.imgPhoto2, 2);
        sViewsWithIds.put(R.id.imgPhoto3, 3);
        sViewsWithIds.put(R.id.imgPhoto4, 4);
        sViewsWithIds.put(R.id.imgPhoto5, 5);
        sViewsWithIds.put(R.id.imgPhoto6, 6);
        // imgBadge sits at slot 7, between imgPhoto6 and imgPhoto7, so the photos after it are
        // shifted: imgPhoto7 is slot 8 and imgPhoto10 is slot 11.
        sViewsWithIds.put(R.id.imgBadge, 7);
        sViewsWithIds.put(R.id.imgPhoto7, 8);
        sViewsWithIds.put(R.id.imgPhoto8, 9);
        sViewsWithIds.put(R.id.imgPhoto9, 10);
        sViewsWithIds.put(R.id.imgPhoto10, 11);
        sViewsWithIds.put(R.id.divider, 12);
    }

    @NonNull
    private final View mboundView0;
    // Starting at -1 keeps hasPendingBindings true until the first executeBindings.
    private long mDirtyFlags = -1;

    public ShimmerRewardsHowItWorksBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the root slot plus the twelve ids above, the highest being divider at slot 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ShimmerRewardsHowItWorksBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 7 is cast to ImageView rather than ShapeableImageView, and slot 12 to plain View,
        // so the badge and divider may be any views of those types. Every photo slot must be a
        // ShapeableImageView, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (ShapeableImageView) bindings[1]
            , (ShapeableImageView) bindings[2]
            , (ShapeableImageView) bindings[3]
            , (ShapeableImageView) bindings[4]
            , (ShapeableImageView) bindings[5]
            , (ShapeableImageView) bindings[6]
            , (ImageView) bindings[7]
            , (ShapeableImageView) bindings[8]
            , (ShapeableImageView) bindings[9]
            , (ShapeableImageView) bindings[10]
            , (ShapeableImageView) bindings[11]
            , (View) bindings[12]
            );
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only dirty bit, and hasPendingBindings reports true until executeBindings
            // clears it.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
