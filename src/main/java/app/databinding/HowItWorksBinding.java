package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.evnemex.app.R;

/**
 * Binds a "how it works" panel made of a title, an arrow image, a divider view and nine shapeable
 * images. The public constructor asks mapBindings for thirteen slots. The private one passes slots
 * 1 to 12 to the ImageGridBinding base in the base's parameter order and keeps slot 0 as the root.
 * No data is bound, so the dirty flag only records whether invalidateAll has run since the last
 * executeBindings.
 */
public class HowItWorksBinding extends ImageGridBinding {

    // region Objects
    @NonNull
    private final ConstraintLayout rootLayout;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Starts at -1 so a rebind counts as pending until executeBindings clears it.
     */
    private long mDirtyFlags = -1L;
    // endregion

    // region Constructors
    public HowItWorksBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: the root layout at 0 and the twelve ids below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    // endregion

    // region Methods

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private HowItWorksBinding(DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        // Base order differs from slot order: slots 5, 6, 8, 9, 11 and 12 come first, then the
        // arrow image from slot 2, the icons from slots 4, 7 and 10, the title from slot 1 and the
        // divider from slot 3. Slot 2 is cast to ImageView and slot 3 to View, while every other
        // slot must be a ShapeableImageView or the cast fails.
        super(bindingComponent, root, 0, (ShapeableImageView) bindings[5], (ShapeableImageView) bindings[6], (ShapeableImageView) bindings[8], (ShapeableImageView) bindings[9], (ShapeableImageView) bindings[11], (ShapeableImageView) bindings[12], (ImageView) bindings[2], (ShapeableImageView) bindings[4], (ShapeableImageView) bindings[7], (ShapeableImageView) bindings[10], (ShapeableImageView) bindings[1], (View) bindings[3]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Marks the binding dirty with 1 and schedules a rebind, which executeBindings answers by
        // clearing the flag.
        invalidateAll();
    }

    // endregion

    // region Includes
    static {
        sIncludes = null;
        // The slot numbers registered here are the indexes the constructor casts, so adding a view
        // means adding an id here, raising the slot count in the public constructor and passing
        // the new slot to the base.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvHowItWorksTitle, 1);
        sViewsWithIds.put(R.id.imgHowItWorksTitleUpArrow, 2);
        sViewsWithIds.put(R.id.view1, 3);
        sViewsWithIds.put(R.id.imgIcon1, 4);
        sViewsWithIds.put(R.id.imgCon1, 5);
        sViewsWithIds.put(R.id.imgCon2, 6);
        sViewsWithIds.put(R.id.imgIcon2, 7);
        sViewsWithIds.put(R.id.imgCon21, 8);
        sViewsWithIds.put(R.id.imgCon22, 9);
        sViewsWithIds.put(R.id.imgIcon3, 10);
        sViewsWithIds.put(R.id.imgCon31, 11);
        sViewsWithIds.put(R.id.imgCon32, 12);
    }
    // endregion

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
