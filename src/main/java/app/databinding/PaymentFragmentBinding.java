/*
 * Binds a scrolling payment screen whose only bound content is one included layout, held as
 * layoutTransferBalance. Setting a view model marks the binding dirty and requests a rebind.
 * executeBindings then passes the model to the included binding and runs that binding's own
 * bindings at once. The lifecycle owner, invalidation and pending checks are also forwarded to the
 * included binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evnemex.app.R;
import com.evnemex.app.payment.presentation.viewmodel.PaymentViewModel;

public class PaymentFragmentBinding extends PaymentContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(2);
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The root in slot 0 includes the named layout, whose binding is placed in slot 1 of the
        // two-slot array.
        sIncludes.setIncludes(0, new String[]{"layout_load_transfer_balance"}, new int[]{1}, new int[]{R.layout.layout_load_transfer_balance});
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final NestedScrollView scrollView;

    public PaymentFragmentBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private boolean onChangeFormBinding(PaymentFormBinding paymentFormBinding, int n) {
        if (n == 0) {
            synchronized (this) {
                // Bit 0 (value 1) records a whole-object change of the included binding, reported
                // with field id 0. Any other field id is ignored.
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int n, Object object, int n2) {
        if (n == 0) {
            return this.onChangeFormBinding((PaymentFormBinding) object, n2);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.layoutTransferBalance.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(@Nullable PaymentViewModel paymentViewModel) {
        this.viewModel = paymentViewModel;
        synchronized (this) {
            // Sets bit 1 (value 2) so that the next executeBindings pushes this model into the
            // included binding.
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long l;
        synchronized (this) {
            l = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Object object = this.viewModel;
        // Mask 6 covers the view-model bit and the full-rebind bit. A change reported only by the
        // included binding leaves flags at 1, and 1 & 6 is 0, so the model is not pushed again,
        // but the included bindings still run below.
        if ((l & 6) != 0L) {
            this.layoutTransferBalance.setViewModel((PaymentViewModel) object);
        }
        ViewDataBinding.executeBindingsOn(this.layoutTransferBalance);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.layoutTransferBalance.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, so the initial all-ones value is replaced by the
            // full-rebind bit alone, value 4.
            this.mDirtyFlags = 4;
        }
        this.layoutTransferBalance.invalidateAll();
        this.requestRebind();
    }

    private PaymentFragmentBinding(DataBindingComponent dataBindingComponent, View view, Object[] objectArray) {
        super(dataBindingComponent, view, 1, (PaymentFormBinding) objectArray[1]);
        // Registers the included binding as contained, so its rebind requests go through this
        // binding, before the first invalidateAll.
        this.setContainedBinding(this.layoutTransferBalance);
        this.scrollView = (NestedScrollView) objectArray[0];
        this.scrollView.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
