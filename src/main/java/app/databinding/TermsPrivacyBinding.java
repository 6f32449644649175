/*
 * Binds a legal section layout with a terms-and-conditions row and a privacy-policy row, and has
 * no data variables. The public constructor maps 11 view slots, ten of them by the ids below and
 * slot 0 as the LinearLayoutCompat, and the private constructor casts each slot and passes it to
 * SectionLayoutBinding. After that only the dirty flag changes: invalidateAll sets it, and
 * executeBindings clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnemex.app.R;

public class TermsPrivacyBinding extends SectionLayoutBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.clTermsConditions, 1);
        // Slots 1 to 5 are the terms row and 6 to 10 the privacy row, each cast as a
        // ConstraintLayout, an icon image, an underline View, a TextView and an arrow image.
        TermsPrivacyBinding.sViewsWithIds.put(R.id.ivTermsCondition, 2);
        TermsPrivacyBinding.sViewsWithIds.put(R.id.termsConditionUnderLine, 3);
        TermsPrivacyBinding.sViewsWithIds.put(R.id.tvTermsConditions, 4);
        TermsPrivacyBinding.sViewsWithIds.put(R.id.ivTermsConditionArrow, 5);
        TermsPrivacyBinding.sViewsWithIds.put(R.id.clPrivacyPolicy, 6);
        TermsPrivacyBinding.sViewsWithIds.put(R.id.ivPrivacyPolicy, 7);
        TermsPrivacyBinding.sViewsWithIds.put(R.id.privacyPolicyUnderLine, 8);
        TermsPrivacyBinding.sViewsWithIds.put(R.id.tvPrivacyPolicy, 9);
        TermsPrivacyBinding.sViewsWithIds.put(R.id.ivPrivacyPolicyArrow, 10);
    }

    private long dirtyFlags;

    public TermsPrivacyBinding(@Nullable final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 11, TermsPrivacyBinding.sIncludes, TermsPrivacyBinding.sViewsWithIds));
    }

    private TermsPrivacyBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // Arguments follow the superclass's order, so the privacy-policy views in slots 6, 7 and
        // 10 come before the terms ones; 0 observable slots leaves onFieldChange nothing to
        // handle.
        super(dataBindingComponent, view, 0, (ConstraintLayout) array[6], (ConstraintLayout) array[1], (AppCompatImageView) array[7], (AppCompatImageView) array[10], (AppCompatImageView) array[2], (AppCompatImageView) array[5], (LinearLayoutCompat) array[0], (View) array[8], (View) array[3], (TextView) array[9], (TextView) array[4]);
        this.dirtyFlags = -1L;
        // legal's tag is cleared before setRootTag records this binding on the root view.
        this.legal.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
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
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
