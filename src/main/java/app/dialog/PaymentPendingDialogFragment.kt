/*
 * Shows a full-screen pending-payment screen as a dialog fragment that the user cannot dismiss; it
 * only inflates a layout.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.databinding.AbstractLottieStateBinding
import com.evnemex.app.R

class PaymentPendingDialogFragment : DialogFragment(), View.OnClickListener {

    private var binding: AbstractLottieStateBinding? = null
    private val layoutId: Int
        get() = R.layout.payment_pending_dialog_layout

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment returns the root itself and the framework
        // attaches it.
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Both outside touches and back presses are blocked, so only code can dismiss this
        // fragment.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
        return binding?.root
    }

    override fun onClick(v: View?) {

    }

    /**
     * Gives the dialog that the fragment builds its full-screen theme.
     */
    override fun getTheme() = R.style.FullScreenDialogTheme
}
