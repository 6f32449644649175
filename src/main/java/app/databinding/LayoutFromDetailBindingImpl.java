/*
 * Builds a CardLayoutBinding2 from the detail layout by collecting 27 id-mapped views (dividers,
 * layouts, the card, four icons and fifteen texts) and passing them to the base in its parameter
 * order. Nothing is bound by expression or observed. The dirty bit that invalidateAll sets and
 * executeBindings clears is the only state kept here.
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

/**
 * Binds layout_from_detail. It holds no bound expressions, so a rebind only clears the flags.
 */
public class LayoutFromDetailBindingImpl extends CardLayoutBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots are assigned in this table's order, starting at 1 because slot 0 holds the root;
        // the last id lands in slot 27.
        sViewsWithIds.put(R.id.divider, 1);
        sViewsWithIds.put(R.id.overlay, 2);
        sViewsWithIds.put(R.id.contentLayout, 3);
        sViewsWithIds.put(R.id.cardView, 4);
        sViewsWithIds.put(R.id.bottomLayout, 5);
        sViewsWithIds.put(R.id.middleLayout, 6);
        sViewsWithIds.put(R.id.topLayout, 7);
        sViewsWithIds.put(R.id.footerLayout, 8);
        // The four icons take slots 9 to 12.
        sViewsWithIds.put(R.id.iconFirst, 9);
        sViewsWithIds.put(R.id.iconSecond, 10);
        sViewsWithIds.put(R.id.iconThird, 11);
        sViewsWithIds.put(R.id.iconFourth, 12);
        // From here the texts run from slot 13 (titleText) to slot 27 (textSeventeen).
        sViewsWithIds.put(R.id.titleText, 13);
        sViewsWithIds.put(R.id.subtitleText, 14);
        sViewsWithIds.put(R.id.textFive, 15);
        sViewsWithIds.put(R.id.textSix, 16);
        sViewsWithIds.put(R.id.textSeven, 17);
        sViewsWithIds.put(R.id.textEight, 18);
        sViewsWithIds.put(R.id.textNine, 19);
        sViewsWithIds.put(R.id.textTen, 20);
        sViewsWithIds.put(R.id.textEleven, 21);
        sViewsWithIds.put(R.id.textTwelve, 22);
        sViewsWithIds.put(R.id.textThirteen, 23);
        sViewsWithIds.put(R.id.textFourteen, 24);
        sViewsWithIds.put(R.id.textFifteen, 25);
        sViewsWithIds.put(R.id.textSixteen, 26);
        sViewsWithIds.put(R.id.textSeventeen, 27);
    }

    @NonNull
    private final View mboundView0;
    // Starting at -1 keeps hasPendingBindings true until the first executeBindings.
    private long mDirtyFlags = -1;

    public LayoutFromDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 slots: the root plus the 27 ids above. Adding an id needs a larger count, or its slot
        // falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    private LayoutFromDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the base constructor's parameter at the same position. Several
        // slots share a type (ConstraintLayout at 5 to 8, AppCompatImageView at 9 to 12, TextView
        // at 13 to 27), so a mix-up inside a group passes every cast and only shows as the wrong
        // view in the base's field.
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (View) bindings[2]
            , (ConstraintLayout) bindings[3]
            , (com.google.android.material.card.MaterialCardView) bindings[4]
            , (ConstraintLayout) bindings[5]
            , (ConstraintLayout) bindings[6]
            , (ConstraintLayout) bindings[7]
            , (ConstraintLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            , (TextView) bindings[18]
            , (TextView) bindings[19]
            , (TextView) bindings[20]
            , (TextView) bindings[21]
            , (TextView) bindings[22]
            , (TextView) bindings[23]
            , (TextView) bindings[24]
            , (TextView) bindings[25]
            , (TextView) bindings[26]
            , (TextView) bindings[27]
            );
        this.mboundView0 = (View) bindings[0];
        // Clears the root's layout tag after mapping.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The single flag is assigned, not ORed, since there are no other bits to keep.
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
        // The base was given a local field count of 0, so no observable exists to report a change;
        // false means no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The pass has no views to update, so it only resets the flag under the lock shared with
        // invalidateAll and hasPendingBindings.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
