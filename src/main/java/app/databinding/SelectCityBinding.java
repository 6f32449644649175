package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evnemex.app.R;

/**
 * Binds a city picker with a search bar, a title and a container holding seven shimmer placeholder
 * rows, each an included binding. mapBindings fills twelve slots: the root at 0, the container at
 * 1, the seven rows at 2 to 8 and the search views at 9 to 11. Each row is registered as a
 * contained binding. setLifecycleOwner, executeBindings, hasPendingBindings and invalidateAll pass
 * the call on to all seven rows in order, so the rows stay in step with this binding. This binding
 * has no variables of its own, so its flag only records pending work.
 */
public class SelectCityBinding extends ListHeaderBinding {

    // region Objects
    // region Includes
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1 so the binding counts as pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;
    // endregion

    @NonNull
    private final ConstraintLayout rootLayout9;

    /**
     * The seven row fields are filled from slots 2 to 8 in the constructor and then used without
     * further checks by every method that passes a call on.
     */
    @Nullable
    private final ShimmerSelectCityItemLayoutBindingImpl cityItem1;

    @Nullable
    private final ShimmerSelectCityItemLayoutBindingImpl cityItem2;

    @Nullable
    private final ShimmerSelectCityItemLayoutBindingImpl cityItem3;

    @Nullable
    private final ShimmerSelectCityItemLayoutBindingImpl cityItem4;

    @Nullable
    private final ShimmerSelectCityItemLayoutBindingImpl cityItem5;

    @Nullable
    private final ShimmerSelectCityItemLayoutBindingImpl cityItem6;

    @Nullable
    private final ShimmerSelectCityItemLayoutBindingImpl cityItem7;
    // endregion

    // region Constructors
    public SelectCityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: root 0, container 1, rows 2 to 8, and the search bar, search field and
        // title at 9, 10 and 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    // endregion

    // region Methods
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The base receives the owner first, then each row receives it so that any LiveData a row
        // observes follows the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        cityItem1.setLifecycleOwner(lifecycleOwner);
        cityItem2.setLifecycleOwner(lifecycleOwner);
        cityItem3.setLifecycleOwner(lifecycleOwner);
        cityItem4.setLifecycleOwner(lifecycleOwner);
        cityItem5.setLifecycleOwner(lifecycleOwner);
        cityItem6.setLifecycleOwner(lifecycleOwner);
        cityItem7.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only this binding's flag is cleared here. Each row keeps its own flags, which
            // executeBindingsOn handles below.
            mDirtyFlags = 0;
        }
        // Each row runs its own pending bindings in this pass, from row 1 to row 7.
        ViewDataBinding.executeBindingsOn(cityItem1);
        ViewDataBinding.executeBindingsOn(cityItem2);
        ViewDataBinding.executeBindingsOn(cityItem3);
        ViewDataBinding.executeBindingsOn(cityItem4);
        ViewDataBinding.executeBindingsOn(cityItem5);
        ViewDataBinding.executeBindingsOn(cityItem6);
        ViewDataBinding.executeBindingsOn(cityItem7);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Rows are checked in order and the first pending one returns true, so later rows are not
        // asked.
        if (cityItem1.hasPendingBindings()) {
            return true;
        }
        if (cityItem2.hasPendingBindings()) {
            return true;
        }
        if (cityItem3.hasPendingBindings()) {
            return true;
        }
        if (cityItem4.hasPendingBindings()) {
            return true;
        }
        if (cityItem5.hasPendingBindings()) {
            return true;
        }
        if (cityItem6.hasPendingBindings()) {
            return true;
        }
        if (cityItem7.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only value set. Any nonzero value counts as pending.
            mDirtyFlags = 1;
        }
        // Every row is invalidated before requestRebind, so the single scheduled pass finds all of
        // them dirty.
        cityItem1.invalidateAll();
        cityItem2.invalidateAll();
        cityItem3.invalidateAll();
        cityItem4.invalidateAll();
        cityItem5.invalidateAll();
        cityItem6.invalidateAll();
        cityItem7.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private SelectCityBinding(DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        // Base order: search text from slot 10, container from slot 1, search bar from slot 9 and
        // title from slot 11. Slot 10 is cast to TextView, so its view must be a TextView or a
        // subclass of one.
        super(bindingComponent, root, 0, (TextView) bindings[10], (LinearLayoutCompat) bindings[1], (ConstraintLayout) bindings[9], (TextView) bindings[11]);
        // layoutContainer is the base field filled from slot 1. Its tag is cleared after mapping,
        // like the root's.
        this.layoutContainer.setTag(null);
        this.rootLayout9 = (ConstraintLayout) bindings[0];
        this.rootLayout9.setTag(null);
        // Each row is cast from the binding mapBindings made for the include and then registered
        // with setContainedBinding, so that row's rebind requests go through this binding.
        this.cityItem1 = (ShimmerSelectCityItemLayoutBindingImpl) bindings[2];
        setContainedBinding(this.cityItem1);
        this.cityItem2 = (ShimmerSelectCityItemLayoutBindingImpl) bindings[3];
        setContainedBinding(this.cityItem2);
        this.cityItem3 = (ShimmerSelectCityItemLayoutBindingImpl) bindings[4];
        setContainedBinding(this.cityItem3);
        this.cityItem4 = (ShimmerSelectCityItemLayoutBindingImpl) bindings[5];
        setContainedBinding(this.cityItem4);
        this.cityItem5 = (ShimmerSelectCityItemLayoutBindingImpl) bindings[6];
        setContainedBinding(this.cityItem5);
        this.cityItem6 = (ShimmerSelectCityItemLayoutBindingImpl) bindings[7];
        setContainedBinding(this.cityItem6);
        this.cityItem7 = (ShimmerSelectCityItemLayoutBindingImpl) bindings[8];
        setContainedBinding(this.cityItem7);

        setRootTag(root);
        // Runs after all rows are assigned, because invalidateAll calls invalidateAll on each row.
        invalidateAll();
    }
    // endregion

    // region Includes
    static {
        // Sized 12 to match the slot count given to mapBindings.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(12);
        // The seven includes sit inside the container at index 1 and fill slots 2 to 8, one layout
        // name and one layout id per slot. All three arrays must have the same length and order.
        includedLayouts.setIncludes(
            1,
            new String[]{"shimmer_select_city_item_layout", "shimmer_select_city_item_layout", "shimmer_select_city_item_layout", "shimmer_select_city_item_layout", "shimmer_select_city_item_layout", "shimmer_select_city_item_layout", "shimmer_select_city_item_layout"},
            new int[]{2, 3, 4, 5, 6, 7, 8},
            new int[]{
                R.layout.shimmer_select_city_item_layout,
                R.layout.shimmer_select_city_item_layout,
                R.layout.shimmer_select_city_item_layout,
                R.layout.shimmer_select_city_item_layout,
                R.layout.shimmer_select_city_item_layout,
                R.layout.shimmer_select_city_item_layout,
                R.layout.shimmer_select_city_item_layout
            }
        );
        sIncludes = includedLayouts;
        // Plain views found by id take the slots after the includes, 9 to 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.searchBar, 9);
        sViewsWithIds.put(R.id.etSearch, 10);
        sViewsWithIds.put(R.id.tvChooseCity, 11);
    }
    // endregion

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
