/*
 * Binds a feedback form layout of twelve id-mapped views, including a rating bar and a comment
 * field, plus its root, with no data variables. mapBindings fills a thirteen-slot array from
 * VIEWS_WITH_IDS. The private constructor gives slots 1 to 12 to the superclass, keeps slot 0 as
 * rootLayout, clears its tag, registers the root and calls invalidateAll. A rebind never writes to
 * views and only resets the pending flag, so this class sets no view contents.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnemex.app.R;

public class FeedbackFormBinding2 extends FeedbackFormBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // Slots 1 to 12 hold one id each; slot 0 is kept for the root view.
        VIEWS_WITH_IDS = new SparseIntArray();

        VIEWS_WITH_IDS.put(R.id.clTakeFeedback, 1);

        VIEWS_WITH_IDS.put(R.id.tvFeedbackTitle, 2);

        VIEWS_WITH_IDS.put(R.id.ratingBar, 3);

        VIEWS_WITH_IDS.put(R.id.tvRatingTxt, 4);

        VIEWS_WITH_IDS.put(R.id.edtComment, 5);

        VIEWS_WITH_IDS.put(R.id.tvChatWithUs, 6);

        VIEWS_WITH_IDS.put(R.id.tvSubmit, 7);

        VIEWS_WITH_IDS.put(R.id.clThankYou, 8);

        VIEWS_WITH_IDS.put(R.id.tvThankMsg, 9);

        VIEWS_WITH_IDS.put(R.id.imgRating, 10);

        VIEWS_WITH_IDS.put(R.id.tvRatingNumber, 11);

        VIEWS_WITH_IDS.put(R.id.tvComment, 12);

    }
    // dirty flags; non-zero while a rebind is pending
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public FeedbackFormBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root plus the twelve mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, INCLUDES, VIEWS_WITH_IDS));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only resets the flags; no view is updated.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction, because the flags start at -1 and invalidateAll sets them to
            // 1, until executeBindings has cleared them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private FeedbackFormBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order: clTakeFeedback (1) and
        // clThankYou (8) come first, then edtComment (5), imgRating (10) and ratingBar (3). A view
        // of another type at any of these ids throws ClassCastException here.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[1]
                , (ConstraintLayout) bindings[8]
                , (EditText) bindings[5]
                , (AppCompatImageView) bindings[10]
                , (AppCompatRatingBar) bindings[3]
                , (TextView) bindings[6]
                , (TextView) bindings[12]
                , (TextView) bindings[2]
                , (TextView) bindings[11]
                , (TextView) bindings[4]
                , (TextView) bindings[7]
                , (TextView) bindings[9]
                );
        // The root is held here, not passed to the superclass; its tag is cleared, then setRootTag
        // ties the root to this binding before the first rebind is requested.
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
