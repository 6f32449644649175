/*
 * Binds a payment processing layout whose root is a ConstraintLayout, extending
 * AbstractLottieStateBinding. A table maps four ids to slots 1 to 4, and mapBindings fills a
 * five-slot array with the root at slot 0. The private constructor passes the Lottie view, the
 * image and the two texts to the superclass and keeps the root itself. Without variables, the only
 * binding state is dirtyFlags, guarded by the object lock.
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

import com.airbnb.lottie.LottieAnimationView;
import com.evnemex.app.R;

public class PaymentProcessingBinding extends AbstractLottieStateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIdsMap;

    static {
        includes = null;
        // The slot numbers match the casts below: R.id.coffeeAnimation at 1 becomes the
        // LottieAnimationView, and pending_payment_icon at 2 becomes the image view.
        viewIdsMap = new SparseIntArray();
        viewIdsMap.put(R.id.coffeeAnimation, 1);
        viewIdsMap.put(R.id.pending_payment_icon, 2);
        viewIdsMap.put(R.id.tvHoldOnForMinute, 3);
        viewIdsMap.put(R.id.tvWeAreProcessing, 4);
    }

    private long dirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout rootLayout;

    public PaymentProcessingBinding(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
        // 5 is the root plus the four mapped ids.
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent,
                                                         _root,
                                                         5,
                                                         includes,
                                                         viewIdsMap));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId,
                                    Object object,
                                    int fieldId) {
        return false;
    }

    private PaymentProcessingBinding(DataBindingComponent bindingComponent,
                                     View root,
                                     Object[] bindings) {
        // Arguments go in slot order, 1 to 4, which matches the superclass parameters; each cast
        // fails if the layout changes that view's type.
        super(bindingComponent,
              root, 0, (LottieAnimationView) bindings[1],
              (AppCompatImageView) bindings[2],
              (TextView) bindings[3],
              (TextView) bindings[4]
        );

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
