/*
 * Binds a card layout whose views receive no data: the public constructor collects them with
 * mapBindings, the private one passes them to the superclass and requests a first rebind, and
 * executeBindings only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnemex.app.R;

/**
 * Implementation for {@link CardItemBinding}, to be used with the data binding library.
 */
public class BaristaCardBindingImpl2 extends CardItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        SparseIntArray temp = new SparseIntArray();
        // Values are slots in the array mapBindings fills; slot 0 holds the root, so the ids start
        // at 1.
        temp.put(R.id.tvBaristaTitle, 1);
        temp.put(R.id.tvBaristaMessage, 2);
        temp.put(R.id.imgBarista, 3);
        sViewsWithIds = temp;
    }

    /**
     * Starts at -1 so hasPendingBindings() is true before the first invalidateAll().
     */
    private long mDirtyFlags = -1L;

    public BaristaCardBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 sizes that array: the root plus the three ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view is written here; clearing the flag only makes hasPendingBindings return
            // false.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // requestRebind() is called after the lock is released.
        requestRebind();
    }

    private BaristaCardBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] args) {
        // Slots reach the superclass in the order 0, 3, 2, 1, so the ImageView comes before both
        // TextViews and the message TextView precedes the title; the 0 before them is the
        // observed-field count.
        super(bindingComponent, root, 0, (CardView) args[0], (ImageView) args[3], (TextView) args[2], (TextView) args[1]);
        cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int previousValue, Object changedValue, int fieldId) {
        // With no observed fields, nothing can trigger a rebind from here.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
