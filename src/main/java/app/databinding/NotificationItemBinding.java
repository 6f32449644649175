/*
 * Concrete binding for a card layout with no bound expressions: mapBindings collects its views
 * into an array and the private constructor hands them to the superclass. The dirty flag only
 * records whether the first bind has run. invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnemex.app.R;

public class NotificationItemBinding extends CardOverviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root,
        // so the ten ids take slots 1 to 10 of the 11 requested.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cvImgProduct, 1);
        sViewsWithIds.put(R.id.imgProduct, 2);
        sViewsWithIds.put(R.id.guideline, 3);
        sViewsWithIds.put(R.id.tvNotificationType, 4);
        sViewsWithIds.put(R.id.tvNewFlag, 5);
        sViewsWithIds.put(R.id.tvNotificationTitle, 6);
        sViewsWithIds.put(R.id.tvNotificationDesc, 7);
        sViewsWithIds.put(R.id.tvDetailsBtn, 8);
        sViewsWithIds.put(R.id.tvDate, 9);
        sViewsWithIds.put(R.id.line, 10);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    public NotificationItemBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // The count 11 must stay one more than the highest slot in sViewsWithIds, or the casts in
        // the private constructor would index past the array.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 11, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int n, Object object, int n2) {
        // No observable fields are registered, so no outside change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With no expressions to evaluate, running the bindings only clears the pending flag.
            this.mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    private NotificationItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] objectArray) {
        super(dataBindingComponent, view, 0, (CardView) objectArray[1], (Guideline) objectArray[3], (ImageView) objectArray[2],
                (View) objectArray[10], (TextView) objectArray[9], (TextView) objectArray[8], (TextView) objectArray[5],
                (TextView) objectArray[7], (TextView) objectArray[6], (TextView) objectArray[4]);
        this.rootLayout = (ConstraintLayout) objectArray[0];
        // Clears the tag that was used to locate the root, and setRootTag then records this
        // binding on the view. invalidateAll comes last so the first bind is queued once every
        // field is set.
        this.rootLayout.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
