/*
 * Concrete data binding for an event-details layout with no variables or expressions to evaluate.
 * The static tables tell mapBindings which ids go into which slot of a 10-entry array. The
 * constructor casts those slots into the superclass fields, clears the root tag and schedules one
 * bind pass. That pass only clears the dirty flag, so afterwards hasPendingBindings reports false
 * until invalidateAll is called again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnemex.app.R;

public class EventDetailsBinding3 extends RewardBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Starts at -1, with all bits set, so the binding counts as pending from construction.
     * invalidateAll sets it to 1 and executeBindings sets it to 0.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout mRoot;

    static {
        sIncludes = null;
        // Slot numbers are indexes into the array returned by mapBindings. Slot 0 is the root, so
        // numbering starts at 1 and must stay below the size 10 passed in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout, 1);
        sViewsWithIds.put(R.id.img_top_suggestion_event, 2);
        sViewsWithIds.put(R.id.txt_all_access, 3);
        sViewsWithIds.put(R.id.tvDateAndTime, 4);
        sViewsWithIds.put(R.id.imgSaveEvent, 5);
        sViewsWithIds.put(R.id.imgShareEvent, 6);
        sViewsWithIds.put(R.id.tvTitle, 7);
        sViewsWithIds.put(R.id.tvDesc, 8);
        sViewsWithIds.put(R.id.tvTierMember, 9);
    }


    public EventDetailsBinding3(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 10, sIncludes, sViewsWithIds));
    }

    private EventDetailsBinding3(DataBindingComponent component, View root, Object[] bindings) {
        // Slots are passed in the superclass's parameter order, not in slot order; for example,
        // slots 5 and 6 come before slot 2. The local field count of 0 means no observable fields
        // are tracked.
        super(component, root, 0,
                (ConstraintLayout) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[7]
                , (TextView) bindings[3]
                );
        this.mRoot = (ConstraintLayout) bindings[0];
        // The layout's tag on the root is only needed while mapping, so it is cleared. setRootTag
        // then stores this binding on the root view so it can be found from the view.
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
