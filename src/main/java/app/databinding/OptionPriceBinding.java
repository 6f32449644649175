/*
 * Binds a three-text layout with no variables. The static block assigns the option name, currency
 * code and extra price views to slots 1 to 3, the public constructor maps the view tree into four
 * slots, and the private one passes the text views on to ThreeTextBinding. The flag methods only
 * record that a rebind is pending and then clear it, so no text is set here.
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

public class OptionPriceBinding extends ThreeTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvOptionName, 1);
        sViewsWithIds.put(R.id.tvCurrencyCode, 2);
        sViewsWithIds.put(R.id.tvExtraPrice, 3);
    }

    public OptionPriceBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private OptionPriceBinding(DataBindingComponent dataBindingComponent, View view, Object[] objs) {
        // Slots go up in the order 2, 3, 1, so the currency code view comes first and the option
        // name view last; keep this order in line with the parameters of ThreeTextBinding.
        super(dataBindingComponent, view, 0, (TextView) objs[2], (TextView) objs[3], (TextView) objs[1]);
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) objs[0];
        this.rootLayout.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }
        // Setting the flag to 1 makes hasPendingBindings return true until executeBindings resets
        // it to 0.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int index, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
