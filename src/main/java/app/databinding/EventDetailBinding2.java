/*
 * Binds a detail layout with no variables and no observed fields: it only finds its views, hands
 * them to the base class and tracks whether a binding pass is due. mapBindings fills a ten-slot
 * array, with the root in slot 0 and the nine id-mapped views in slots 1 to 9. The private
 * constructor passes them to the base in the order its parameters expect, not in slot order.
 * invalidateAll sets a flag and requests a rebind, and executeBindings only clears that flag,
 * which is all hasPendingBindings checks.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnemex.app.R;

public class EventDetailBinding2 extends ProfileInfoBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts NO_INCLUDES;
    /**
     * Each entry sends a view id to its slot in the bindings array; for example, R.id.tvTitle goes
     * to slot 1, which is the last view handed to the base constructor.
     */
    @Nullable
    private static final SparseIntArray VIEW_ID_MAP;

    static {
        NO_INCLUDES = null;
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.tvTitle, 1);
        VIEW_ID_MAP.put(R.id.imgCalendar, 2);
        VIEW_ID_MAP.put(R.id.tvDateAndTime, 3);
        VIEW_ID_MAP.put(R.id.imgOnlineAttend, 4);
        VIEW_ID_MAP.put(R.id.tvAttendOnline, 5);
        VIEW_ID_MAP.put(R.id.imgClockTiming, 6);
        VIEW_ID_MAP.put(R.id.tvClockTiming, 7);
        VIEW_ID_MAP.put(R.id.eventDescription, 8);
        VIEW_ID_MAP.put(R.id.scrollView, 9);
    }

    private long dirtyFlags;

    public EventDetailBinding2(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View androidRoot) {
        // The count 10 covers slot 0 plus the nine slots listed in VIEW_ID_MAP.
        this(bindingComponent, androidRoot, ViewDataBinding.mapBindings(bindingComponent, androidRoot, 10, NO_INCLUDES, VIEW_ID_MAP));
    }

    private EventDetailBinding2(
            DataBindingComponent bindingComponent,
            View androidRoot,
            Object[] bindings) {
        super(bindingComponent, androidRoot, 0, (TextView) bindings[8], (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[6], (AppCompatImageView) bindings[4], (NestedScrollView) bindings[0], (NestedScrollView) bindings[9], (TextView) bindings[5], (TextView) bindings[7], (TextView) bindings[3], (TextView) bindings[1]);
        // This start value is short-lived, because invalidateAll below replaces it at once.
        this.dirtyFlags = -1L;
        this.scrollTop.setTag(null);
        // Stores this binding as a tag on the root, where DataBindingUtil.getBinding looks for it.
        this.setRootTag(androidRoot);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding was built with zero local fields, so there is nothing to route and no change
        // ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so clearing the flags is the whole pass.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L)
                return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This class uses bit 2 instead of 1. Only a non-zero value matters to hasPendingBindings(), which
            // stays true until m() clears the flags.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
