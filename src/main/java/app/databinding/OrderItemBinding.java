/*
 * Binds an order card layout whose root is a MaterialCardView. The card goes into slot 0 and
 * twelve child views are mapped by id into slots 1 to 12 of a thirteen-slot array. The private
 * constructor casts each slot and passes it to LoadingAnimationBinding in that class's parameter
 * order, which is not the slot order, so adding a view needs both a viewIdMap entry and a matching
 * constructor argument. No variables or observed fields exist; the dirty flag only records whether
 * a rebind is due.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;
import com.evnemex.app.R;

public class OrderItemBinding extends LoadingAnimationBinding {

    @Nullable
    private static final IncludedLayouts bindingInfo;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        bindingInfo = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.imgProductImage, 1);
        viewIdMap.put(R.id.imgLike, 2);
        viewIdMap.put(R.id.lavLike, 3);
        viewIdMap.put(R.id.tvOrderNumber, 4);
        viewIdMap.put(R.id.tvStarEarnLabel, 5);
        viewIdMap.put(R.id.tvStarEarnValue, 6);
        viewIdMap.put(R.id.tvProductName, 7);
        viewIdMap.put(R.id.tvOrderStatusLabel, 8);
        viewIdMap.put(R.id.tvOrderStatusValue, 9);
        viewIdMap.put(R.id.tvDateTime, 10);
        viewIdMap.put(R.id.tvOrderAmount, 11);
        viewIdMap.put(R.id.tvChatButton, 12);
    }

    @NonNull
    private final MaterialCardView rootCard;
    private long dirtyFlags;

    public OrderItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root at 0 plus the twelve mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, bindingInfo, viewIdMap));
    }

    private OrderItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is cast to a Lottie animation view and slots 1 and 2 to image views; if the
        // layout holds a different view type in any slot, the cast throws ClassCastException when
        // the binding is created.
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatImageView)bindings[2], (androidx.appcompat.widget.AppCompatImageView)bindings[1], (com.airbnb.lottie.LottieAnimationView)bindings[3], (android.widget.TextView)bindings[12], (android.widget.TextView)bindings[10], (android.widget.TextView)bindings[11], (android.widget.TextView)bindings[4], (android.widget.TextView)bindings[8], (android.widget.TextView)bindings[9], (android.widget.TextView)bindings[7], (android.widget.TextView)bindings[5], (android.widget.TextView)bindings[6]);
        this.dirtyFlags = -1;
        this.rootCard = (com.google.android.material.card.MaterialCardView)bindings[0];
        this.rootCard.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces whatever was pending with 1; executeBindings later resets it to 0.
            this.dirtyFlags = 1;
        }

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
