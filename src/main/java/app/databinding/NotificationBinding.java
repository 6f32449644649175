/*
 * Binds the notification screen layout: the constructor maps the inflated view tree into an array
 * of slots, hands those slots to the ProfileListBinding fields and marks everything dirty. The
 * binding evaluates no expressions of its own; executeBindings only clears its DIRTY bits and runs
 * the three included bindings. hasPendingBindings and invalidateAll fan out to the same includes.
 * Changes reported by the shimmer include and the two error includes each set one DIRTY bit
 * through onFieldChange. After construction, every access to DIRTY is made under the instance
 * lock.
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
import androidx.recyclerview.widget.RecyclerView;

import com.evnemex.app.R;

public class NotificationBinding extends ProfileListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Eleven slots, matching the count passed to mapBindings. Each setIncludes call gives the
        // slot of the parent view (0, 1 or 2), the include's layout tag, the slot its binding is
        // stored in and its layout resource; for example, the shimmer include inside the root view
        // lands in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"shimmer_notification"},
            new int[] {5},
            new int[] {R.layout.shimmer_notification});
        sIncludes.setIncludes(1, 
            new String[] {"common_error_layout"},
            new int[] {4},
            new int[] {R.layout.common_error_layout});
        sIncludes.setIncludes(2, 
            new String[] {"common_error_layout"},
            new int[] {6},
            new int[] {R.layout.common_error_layout});
        // Views that have ids but no binding expressions, mapped to their slots; the constructor
        // reads slots 3 and 7 to 10 from these.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.rvNotificationCategory, 7);
        sViewsWithIds.put(R.id.tvHiddenRightCnt, 8);
        sViewsWithIds.put(R.id.rvNotification, 9);
        sViewsWithIds.put(R.id.rvNotificationAll, 10);
    }

    // views
    @NonNull
    private final ConstraintLayout mRootLayout;
    @NonNull
    private final ConstraintLayout mContainerLayout;

    public NotificationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns the 11-slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    @Override
    public void setUserViewModel(@Nullable com.evnemex.app.profile.presentation.viewModel.ProfileViewModel userViewModel) {
        // Only stores the model: no DIRTY bit is set, no rebind is requested, and executeBindings
        // reads nothing from it.
        this.userViewModel = userViewModel;
    }

    @Override
    protected void executeBindings() {
        // DIRTY is cleared before the includes run, so a change reported during this pass sets
        // fresh bits and is picked up by the next pass.
        synchronized(this) {
            DIRTY = 0;
        }
        ViewDataBinding.executeBindingsOn(this.headerTwo);
        ViewDataBinding.executeBindingsOn(this.tabs);
        ViewDataBinding.executeBindingsOn(this.headerOne);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (DIRTY != 0) {
                return true;
            }
        }
        // Also true while any include still has work, so a caller waiting on this binding sees the
        // includes' state as well.
        if (this.headerTwo.hasPendingBindings()) {
            return true;
        }
        if (this.tabs.hasPendingBindings()) {
            return true;
        }
        if (this.headerOne.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 is a bit that no field change sets, so it marks a full rebind apart from the
            // include bits 0x1, 0x2 and 0x4. The includes are invalidated too, before a single
            // rebind is requested.
            DIRTY = 0x10L;
        }

        this.headerTwo.invalidateAll();
        this.tabs.invalidateAll();
        this.headerOne.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot: 0 is the shimmer include and 1 and 2 are the
        // error includes, matching the count of 3 given to the superclass. Any other slot returns
        // false, which asks for no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeShimmerNotification((ListItemsBaseBinding) object, fieldId);
            case 1 :
                return onChangeFirstErrorLayout((BaseLocationErrorBinding) object, fieldId);
            case 2 :
                return onChangeSecondErrorLayout((BaseLocationErrorBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShimmerNotification(ListItemsBaseBinding ShimmerNotification, int fieldId) {
        // Only fieldId 0 sets the bit and returns true; any other field id is reported as not
        // handled. The two handlers below follow the same rule with bits 0x2 and 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    DIRTY |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFirstErrorLayout(BaseLocationErrorBinding FirstErrorLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    DIRTY |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondErrorLayout(BaseLocationErrorBinding SecondErrorLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    DIRTY |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private NotificationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The toolbar slot holds a plain view, so SearchToolbarBinding.bind wraps it; the argument
        // is null when the layout has no such view.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (BaseLocationErrorBinding) bindings[6]
            , (BaseLocationErrorBinding) bindings[4]
            , (RecyclerView) bindings[9]
            , (RecyclerView) bindings[10]
            , (RecyclerView) bindings[7]
            , (ListItemsBaseBinding) bindings[5]
            , (bindings[3] != null) ? SearchToolbarBinding.bind((View) bindings[3]) : null
            , (TextView) bindings[8]
            );
        // mapBindings found these views by their tags; each tag is cleared once the view is
        // stored.
        this.emptyText.setTag(null);
        setContainedBinding(this.headerOne);
        setContainedBinding(this.headerTwo);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mContainerLayout = (ConstraintLayout) bindings[1];
        this.mContainerLayout.setTag(null);
        setContainedBinding(this.tabs);
        // invalidateAll runs last so that the first pass sees every field assigned; it replaces
        // the initial DIRTY value of -1 with 0x10.
        setRootTag(root);
        invalidateAll();
    }
    // dirty flag
    private  long DIRTY = -1;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
