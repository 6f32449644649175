/*
 * Binds the add-money form layout, which has no variables or expressions. The constructor resolves
 * 16 view slots and hands them to FormBinding, and the dirty-flag methods only track whether the
 * single initial pass has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.evnemex.app.R;

public class AddMoneyBinding extends FormBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts as -1 so every bit is set, and hasPendingBindings reports true until executeBindings
     * first clears it.
     */
    private long mDirtyFlags = -1L;

    public AddMoneyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    static {
        // Maps view ids to slots 1 to 15 of the array built by mapBindings; slot 0 has no entry
        // here, and the count of 16 passed to mapBindings must stay above the highest index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topParent, 1);
        sViewsWithIds.put(R.id.imgBackButton, 2);
        sViewsWithIds.put(R.id.tvCancel, 3);
        sViewsWithIds.put(R.id.tvPageTitle, 4);
        sViewsWithIds.put(R.id.tvDropBalAmtTitle, 5);
        sViewsWithIds.put(R.id.etMinBalanceAmt, 6);
        sViewsWithIds.put(R.id.tvAddAmtTitle, 7);
        sViewsWithIds.put(R.id.etAddAmt, 8);
        sViewsWithIds.put(R.id.llSpinnerParent, 9);
        sViewsWithIds.put(R.id.tvSelectCardLabel, 10);
        sViewsWithIds.put(R.id.llSpinner, 11);
        sViewsWithIds.put(R.id.tvSelectItem, 12);
        sViewsWithIds.put(R.id.imgSpinnerIndicator, 13);
        sViewsWithIds.put(R.id.llSpinnerDropDown, 14);
        sViewsWithIds.put(R.id.rvDropdownList, 15);
    }

    @Override
    protected boolean onFieldChange(int i, Object object, int i2) {
        // No observable fields are registered, so no change is ever reported and the method
        // returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        // With nothing to bind, clearing the flags is the whole pass; it turns hasPendingBindings
        // false.
        synchronized (this) {
            mDirtyFlags = 0L;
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
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    private AddMoneyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view at that slot in sViewsWithIds; for example, slot 8 is
        // etAddAmt as an EditText, and a mismatch throws ClassCastException when the layout is
        // bound.
        super(bindingComponent, root, 0, (EditText) bindings[8], (EditText) bindings[6], (ImageView) bindings[2], (ImageView) bindings[13], (LinearLayoutCompat) bindings[11], (MaterialCardView) bindings[14], (LinearLayoutCompat) bindings[9], (ConstraintLayout) bindings[0], (RecyclerView) bindings[15], (ConstraintLayout) bindings[1], (TextView) bindings[7], (TextView) bindings[3], (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[10], (TextView) bindings[12]);
        this.containerLayout.setTag(null);
        setRootTag(root);
        // Sets flag 1 and requests the first binding pass.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
