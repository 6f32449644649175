/*
 * Binds an event card layout of fifteen id-mapped views plus its root, and it has no data
 * variables, so a rebind only clears the pending flag. The public constructor has mapBindings
 * gather the views into a sixteen-slot array indexed by VIEWS_WITH_IDS. The private constructor
 * passes slots 1 to 15 to the superclass, keeps slot 0 as rootLayout, clears its tag and calls
 * invalidateAll to schedule executeBindings. Changing the layout's id set means editing the map,
 * the array size and the casts together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnemex.app.R;

public class EventCardBinding extends ProfileBinding4 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // Values are array slots for mapBindings; slot 0 is the root, so the ids run 1 to 15 with
        // no gaps.
        VIEWS_WITH_IDS = new SparseIntArray();

        VIEWS_WITH_IDS.put(R.id.constraintLayout, 1);

        VIEWS_WITH_IDS.put(R.id.tvEventTypeFirst, 2);

        VIEWS_WITH_IDS.put(R.id.img_top_suggestion_event, 3);

        VIEWS_WITH_IDS.put(R.id.clAllAccess, 4);

        VIEWS_WITH_IDS.put(R.id.txt_all_access, 5);

        VIEWS_WITH_IDS.put(R.id.tvDateAndTime, 6);

        VIEWS_WITH_IDS.put(R.id.imgSaveEvent, 7);

        VIEWS_WITH_IDS.put(R.id.imgShareEvent, 8);

        VIEWS_WITH_IDS.put(R.id.tvTitle, 9);

        VIEWS_WITH_IDS.put(R.id.tvDesc, 10);

        VIEWS_WITH_IDS.put(R.id.tvTierMember, 11);

        VIEWS_WITH_IDS.put(R.id.refundInitiated, 12);

        VIEWS_WITH_IDS.put(R.id.tvPrice, 13);

        VIEWS_WITH_IDS.put(R.id.tvDiscountedPrice, 14);

        VIEWS_WITH_IDS.put(R.id.tvRegister, 15);

    }
    // dirty flags; non-zero while a rebind is pending
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public EventCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the highest slot in VIEWS_WITH_IDS (15) plus one for the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, INCLUDES, VIEWS_WITH_IDS));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No values are written to views; this only marks the binding as up to date.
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
            // Moves the flags from their initial -1 to 1; either non-zero value makes
            // hasPendingBindings return true until executeBindings runs.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private EventCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts are not in slot order but follow the superclass parameter order; for example,
        // slot 4 (clAllAccess) comes first and slot 1 (constraintLayout) second. A cast type that
        // does not match the inflated view throws ClassCastException.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[4]
                , (ConstraintLayout) bindings[1]
                , (AppCompatImageView) bindings[7]
                , (AppCompatImageView) bindings[8]
                , (AppCompatImageView) bindings[3]
                , (TextView) bindings[12]
                , (TextView) bindings[6]
                , (TextView) bindings[10]
                , (TextView) bindings[14]
                , (TextView) bindings[2]
                , (TextView) bindings[13]
                , (TextView) bindings[15]
                , (TextView) bindings[11]
                , (TextView) bindings[9]
                , (TextView) bindings[5]
                );
        // The root is kept here rather than passed up; its tag is cleared, then setRootTag links
        // the root view to this binding.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
