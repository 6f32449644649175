package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnemex.app.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Binds events_global_item. It holds no bound expressions, so a rebind only clears the flags.
 */
public class EventsGlobalItemBindingImpl extends CardListBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mainCard, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.layout, 3);
        sViewsWithIds.put(R.id.icon, 4);
        sViewsWithIds.put(R.id.couponStart, 5);
        sViewsWithIds.put(R.id.couponEnd, 6);
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.subtitle, 8);
        sViewsWithIds.put(R.id.expiryDate, 9);
        sViewsWithIds.put(R.id.discount, 10);
        sViewsWithIds.put(R.id.narrative, 11);
        sViewsWithIds.put(R.id.amount, 12);
    }

    @NonNull
    private final View mboundView0;
    // Starting at -1 keeps hasPendingBindings true until the first executeBindings.
    private long mDirtyFlags = -1;

    public EventsGlobalItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private EventsGlobalItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialCardView) bindings[1]
            , (CardView) bindings[2]
            , (ConstraintLayout) bindings[3]
            , (ImageView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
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
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
