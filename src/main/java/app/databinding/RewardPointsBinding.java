/*
 * Binds a reward points row of thirteen tagged views, among them a Guideline, three images, four
 * text views and five plain views, with a ConstraintLayout root. Every view, the root included,
 * goes to the superclass in its parameter order. The binding has no variables or observed data, so
 * binding only sets and clears one dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnemex.app.R;

public class RewardPointsBinding extends GuidelineLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * All bits set until the constructor's invalidateAll sets 1, so hasPendingBindings is true
     * from creation.
     */
    private long dirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Thirteen ids plus the root slot give the 14 passed to mapBindings. Each number is the
        // index cast in the constructor.
        sViewsWithIds.put(R.id.viewTopDashLine, 1);
        sViewsWithIds.put(R.id.viewMiddleCircle, 2);
        sViewsWithIds.put(R.id.viewMiddleDashLine, 3);
        sViewsWithIds.put(R.id.viewLast, 4);
        sViewsWithIds.put(R.id.guideline, 5);
        sViewsWithIds.put(R.id.tvPointIndicator, 6);
        sViewsWithIds.put(R.id.tvPointEarnTitle, 7);
        sViewsWithIds.put(R.id.imgRewardIconStar, 8);
        sViewsWithIds.put(R.id.imgRewardIcon, 9);
        sViewsWithIds.put(R.id.imgFreeDrink, 10);
        sViewsWithIds.put(R.id.tvDescription, 11);
        sViewsWithIds.put(R.id.tvExpireDays, 12);
        sViewsWithIds.put(R.id.vBottomMargin, 13);
    }

    public RewardPointsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private RewardPointsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass: slot 5 (guideline) first, slot 0 (root) fifth, and
        // slot 1 (viewTopDashLine) last. Changing a slot in the map needs the same change here, or
        // a view ends up in the wrong field.
        super(bindingComponent, root, 0, (Guideline) bindings[5], (ImageView) bindings[10], (ImageView) bindings[9],
                (ImageView) bindings[8], (ConstraintLayout) bindings[0], (TextView) bindings[11],
                (TextView) bindings[12], (TextView) bindings[7], (TextView) bindings[6], (View) bindings[13],
                (View) bindings[4], (View) bindings[2], (View) bindings[3], (View) bindings[1]);

        // Clears the layout tag on container before setRootTag stores this binding on the root.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so every field change report is ignored.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No bound expressions exist, so a pass only marks the binding clean.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
