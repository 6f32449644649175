/*
 * Binds a layout whose root is a ConstraintLayout and exposes its nested section bindings, with no
 * variables or expressions to evaluate. The public constructor has ViewDataBinding.mapBindings
 * walk the view tree into a 13-slot array. The private constructor then hands slots 1, 11 and 12
 * to AbstractImageBinding, keeps slot 0 as the root, and binds slots 2 to 10 as included sections.
 * The dirtyFlags field is the only mutable state, read and written under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnemex.app.R;

public class HeaderBinding3 extends AbstractImageBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        // Maps two view ids to the array slots mapBindings fills for them; the private constructor
        // casts slots 11 and 12 to ImageView.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.imgHeaderBg, 11);
        VIEW_IDS.put(R.id.imgStarBucksLogo, 12);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final SimpleRootBinding sectionOne;
    @Nullable
    private final RootLayoutBinding sectionTwo;
    @Nullable
    private final LinearContainerBinding sectionThree;
    @Nullable
    private final LinearContainerBinding2 sectionFour;

    @Nullable
    private final DashLineBinding2 sectionFive;
    @Nullable
    private final LinearLayoutBinding4 sectionSix;
    @Nullable
    private final DashLineBinding sectionSeven;
    @Nullable
    private final LinearLayoutBinding2 sectionEight;
    @Nullable
    private final RootLinearLayoutBinding sectionNine;

    /**
     * Starts at -1, with every bit set, so hasPendingBindings reports true before the first
     * executeBindings runs.
     */
    private long dirtyFlags = -1;

    public HeaderBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 13 covers slots 0 to 12, the highest index the private constructor
        // reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, INCLUDES, VIEW_IDS));
    }

    private HeaderBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root, slot 1 the LinearLayoutCompat, slots 2 to 10 the included sections,
        // and 11 and 12 the images placed by VIEW_IDS.
        super(bindingComponent, root, 0, (ImageView) bindings[11], (ImageView) bindings[12],

                (LinearLayoutCompat) bindings[1]);
        // Clears the tag that mapBindings used to locate this view.
        this.layoutContainer.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Each section is bound only if mapBindings filled its slot. A null slot leaves the field
        // null, which is why these fields are @Nullable.
        this.sectionOne = bindings[2] != null ? SimpleRootBinding.bind((View) bindings[2]) : null;
        this.sectionTwo = bindings[3] != null ? RootLayoutBinding.bind((View) bindings[3]) : null;
        this.sectionThree = bindings[4] != null ? LinearContainerBinding.bind((View) bindings[4]) : null;
        this.sectionFour = bindings[5] != null ? LinearContainerBinding2.bind((View) bindings[5]) : null;
        this.sectionFive = bindings[6] != null ? DashLineBinding2.bind((View) bindings[6]) : null;
        this.sectionSix = bindings[7] != null ? LinearLayoutBinding4.bind((View) bindings[7]) : null;

        this.sectionSeven = bindings[8] != null ? DashLineBinding.bind((View) bindings[8]) : null;

        this.sectionEight = bindings[9] != null ? LinearLayoutBinding2.bind((View) bindings[9]) : null;

        this.sectionNine = bindings[10] != null ? RootLinearLayoutBinding.bind((View) bindings[10]) : null;

        // Links the root view to this binding, then marks it dirty and asks for a rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Only resets the flag, because there is nothing to bind; this ends the pending state that
        // hasPendingBindings reports.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that executeBindings and invalidateAll use to write.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // Called after the lock is released.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
