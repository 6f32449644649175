package com.evnemex.app.rewards.presentation.fragment

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.evnemex.app.R

/**
 * Asks the user to confirm using a reward through the app; confirming calls onRedeemConfirmed
 * (none in a dialog rebuilt after a rotation), cancelling only closes the dialog.
 */
class RedeemRewardDialogFragment(private val alertDialogCallback: AlertDialogCallback? = null) : DialogFragment() {

    interface AlertDialogCallback {
        fun onRedeemConfirmed()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.redeem_reward_confirm_msg)
            .setPositiveButton(R.string.confirm) { _, _ -> alertDialogCallback?.onRedeemConfirmed() }
            .setNegativeButton(R.string.cancel, null)
            .create()
}
