/*
 * Concrete binding for a card options layout, extending CardLayoutBinding. A static table maps
 * thirteen view ids to array slots 1 to 13. The public constructor has ViewDataBinding.mapBindings
 * fill a fourteen-slot array, with the root at slot 0. The private constructor then casts each
 * slot and passes it to the superclass. With no variables or observables, the only binding state
 * is dirtyFlags, guarded by the object lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnemex.app.R;

public class CardOptionsBinding extends CardLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIdsMap;

    static {
        includes = null;
        // The slot numbers here are the indexes used by the constructor's casts; for example,
        // R.id.ivCard maps to 4, so bindings[4] is the first ImageView passed up. Changing a
        // number here without changing the matching cast wires the wrong view.
        viewIdsMap = new SparseIntArray();
        viewIdsMap.put(R.id.tvCancel, 1);
        viewIdsMap.put(R.id.tvPageTitle, 2);
        viewIdsMap.put(R.id.llPhysicalCardOption, 3);
        viewIdsMap.put(R.id.ivCard, 4);
        viewIdsMap.put(R.id.tvPhysicalCardTtl, 5);
        viewIdsMap.put(R.id.ivNext, 6);
        viewIdsMap.put(R.id.tvPhysicalCardDesc, 7);
        viewIdsMap.put(R.id.vPhysicalRowClick, 8);
        viewIdsMap.put(R.id.divider, 9);
        viewIdsMap.put(R.id.llDigitalCardOption, 10);
        viewIdsMap.put(R.id.ivDigitalCard, 11);
        viewIdsMap.put(R.id.ivNextDigitalCard, 12);
        viewIdsMap.put(R.id.vDigitalRowClick, 13);
    }

    private long dirtyFlags = -1L;
    public CardOptionsBinding(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
        // 14 is the root plus the thirteen mapped ids; it must be at least one more than the
        // largest slot number in viewIdsMap.
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent,
                                                         _root,
                                                         14,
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

    private CardOptionsBinding(DataBindingComponent bindingComponent,
                               View root,
                               Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: slot 9 comes first, and
        // the root at slot 0 is the sixth view argument, cast to ConstraintLayout, so the layout
        // root must be one. Each cast throws ClassCastException if the layout changes that view's
        // type.
        super(bindingComponent,
              root, 0, (View) bindings[9],
              (ImageView) bindings[4],
              (ImageView) bindings[11],
              (ImageView) bindings[6],
              (ImageView) bindings[12],
              (ConstraintLayout) bindings[0],
              (ConstraintLayout) bindings[10],
              (ConstraintLayout) bindings[3],
              (TextView) bindings[1],
              (TextView) bindings[2],
              (TextView) bindings[7],
              (TextView) bindings[5],
              (View) bindings[13],
              (View) bindings[8]
        );

        // layoutOne is a superclass field and must already be set by the call above.
        this.layoutOne.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
