/*
 * Binds a favourites card with ten mapped views plus an included layout whose binding is nested
 * inside this one. The constructor casts eleven slots into the superclass, registers the nested
 * binding as a child, tags the root and invalidates both bindings. invalidateAll,
 * hasPendingBindings, executeBindings and setLifecycleOwner each forward to the nested binding, so
 * the pair rebinds together, reports pending work together and shares one lifecycle owner.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnemex.app.R;
import com.evnemex.app.order.presentation.viewModel.ProductDetailViewModel;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Binds item_home_your_favourites. It holds no bound expressions, so a rebind only clears the flags.
 */
public class ItemHomeYourFavouritesBindingImpl extends OrderSummaryBinding4 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The include sits under the root in slot 0 and is given slot 1, so mapBindings places its
        // binding, not its view, in slot 1; the ids below take slots 2 to 10, which gives 11
        // slots.
        sIncludes.setIncludes(0, new String[]{"add_button_include"}, new int[]{1}, new int[]{R.layout.add_button_include});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleText, 2);
        sViewsWithIds.put(R.id.subtitleText, 3);
        sViewsWithIds.put(R.id.leftIcon, 4);
        sViewsWithIds.put(R.id.rightIcon, 5);
        sViewsWithIds.put(R.id.shimmerLayout, 6);
        sViewsWithIds.put(R.id.priceText, 7);
        sViewsWithIds.put(R.id.statusText, 8);
        sViewsWithIds.put(R.id.dateText, 9);
        sViewsWithIds.put(R.id.amountText, 10);
    }

    @NonNull
    private final View mboundView0;
    // Starting at -1 keeps hasPendingBindings true until the first executeBindings.
    private long mDirtyFlags = -1;

    public ItemHomeYourFavouritesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ItemHomeYourFavouritesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 holds a binding object rather than a view, which is why it is cast to
        // AbstractOrderBinding.
        super(bindingComponent, root, 0
            , (AbstractOrderBinding) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (ShimmerFrameLayout) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            );
        // Registering the nested binding as a child routes its rebind requests through this
        // binding.
        setContainedBinding(this.errorLayout);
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
        // errorLayout is dereferenced without a null check here and in the other forwarding
        // methods, so the layout must contain the include.
        errorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }

    @Override
    public void setViewModel(@Nullable ProductDetailViewModel viewModel) {
        // Only stores the model; no dirty bit is set and no rebind is requested, since no
        // expression reads it.
        this.viewModel = viewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        errorLayout.setLifecycleOwner(lifecycleOwner);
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
        // The nested binding runs after this binding's flag is cleared, inside the same pass.
        executeBindingsOn(errorLayout);
    }
}
