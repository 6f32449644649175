/*
 * Binds a referral layout by looking up one View and four TextViews under a ConstraintLayout root.
 * bind is the only way in: it finds each view in a fixed order. The first view that is absent ends
 * the search and raises a NullPointerException naming its id. Once every lookup succeeds, bind
 * builds the binding from the root and the found views, and getRoot returns that root.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evnemex.app.R;

import androidx.viewbinding.ViewBindings;

public final class ReferralCodeBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View getReferralCodeView;

    @NonNull
    public final TextView referralCode;

    @NonNull
    public final TextView referralInfo;

    @NonNull
    public final TextView referralInfo1;

    @NonNull
    public final TextView referralStatusBtn;

    private ReferralCodeBinding(@NonNull ConstraintLayout rootView, @NonNull View getReferralCodeView,
            @NonNull TextView referralCode, @NonNull TextView referralInfo,
            @NonNull TextView referralInfo1, @NonNull TextView referralStatusBtn) {
        this.rootView = rootView;
        this.getReferralCodeView = getReferralCodeView;
        this.referralCode = referralCode;
        this.referralInfo = referralInfo;
        this.referralInfo1 = referralInfo1;
        this.referralStatusBtn = referralStatusBtn;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReferralCodeBinding bind(@NonNull View rootView) {
        // Holds the id of the view being looked up, so after a break it names the one that was
        // missing.
        int id;
        // The block never finishes normally: it either returns a binding or breaks to the error
        // code after it.
        missingId: {
            id = R.id.tvGetReferralCode;
            View getReferralCodeView = ViewBindings.findChildViewById(rootView, R.id.tvGetReferralCode);
            if (getReferralCodeView == null) {
                break missingId;
            }

            id = R.id.tvReferralCode;
            // The cast assumes the found view is a TextView. A view of another type with this id
            // fails with ClassCastException, not with the missing-view error.
            TextView referralCode = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvReferralCode);
            if (referralCode == null) {
                break missingId;
            }

            id = R.id.tvReferralInfo;
            TextView referralInfo = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvReferralInfo);
            if (referralInfo == null) {
                break missingId;
            }

            id = R.id.tvReferralInfo1;
            TextView referralInfo1 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvReferralInfo1);
            if (referralInfo1 == null) {
                break missingId;
            }

            id = R.id.tvReferralStatusBtn;
            TextView referralStatusBtn = (TextView) ViewBindings.findChildViewById(rootView,
                    R.id.tvReferralStatusBtn);
            if (referralStatusBtn == null) {
                break missingId;
            }

            // The root itself is cast to ConstraintLayout, so bind expects a ConstraintLayout
            // root.
            return new ReferralCodeBinding((ConstraintLayout) rootView, getReferralCodeView,
                    referralCode, referralInfo, referralInfo1, referralStatusBtn);
        }
        // For example, if tvReferralInfo is absent, id still holds R.id.tvReferralInfo and the
        // message ends with that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
