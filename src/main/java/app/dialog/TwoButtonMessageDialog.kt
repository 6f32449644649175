/*
 * Shows a confirmation dialog with a message, a cancel label and an okay label, and returns the
 * stored UiEvent through the callback for either choice. onCreate inflates the binding, fills in
 * the three texts, toggles the optional info label and wires both labels to onClick.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import com.evnemex.app.core.common.callbacks.SingleBtnDialogCallback
import com.evnemex.app.core.utils.AppUtils
import app.databinding.DoubleButtonConfirmationDialogBinding
import app.domain.state.UiEvent

open class TwoButtonMessageDialog(
    private var messgae: String,
    private var btnCancelName: String,
    private var btnOkayName: String,
    private val singleBtnDialogCallback: SingleBtnDialogCallback,
    context: Context,
    private val status: UiEvent,
    private val showTitleInfo: Boolean
) : Dialog(context), View.OnClickListener {
    private lateinit var binding: DoubleButtonConfirmationDialogBinding

    fun setListeners() {
        binding.tvFourthLabel.setOnClickListener(this)
        binding.tvFirstLabel.setOnClickListener(this)
    }

    /**
     * tvFourthLabel carries the okay text and tvFirstLabel the cancel text, as set in onCreate; a
     * null view matches neither.
     */
    override fun onClick(v: View?) {
        when {
            // Okay reports to the callback before dismissing; cancel dismisses first and then
            // reports.
            v?.id == binding.tvFourthLabel.id -> {
                singleBtnDialogCallback.onOkay(status)
                this.dismiss()
            }
            v?.id == binding.tvFirstLabel.id -> {
                this.dismiss()
                singleBtnDialogCallback.onCancel(status)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = DoubleButtonConfirmationDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        this.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        binding.tvInfoTitle.text = messgae
        binding.tvFirstLabel.text = btnCancelName
        binding.tvFourthLabel.text = btnOkayName
        if (showTitleInfo) {
            // tvThirdLabel is nullable in the binding, so the safe call skips it when the inflated
            // layout lacks that view.
            binding.tvThirdLabel?.visibility = View.VISIBLE
            // While the info label shows, the message's margins are reset to 0 dp on all four
            // sides; otherwise they are left as the layout sets them.
            AppUtils.setViewMarginsDp(binding.tvInfoTitle, 0, 0, 0, 0)
        } else {
            binding.tvThirdLabel?.visibility = View.GONE

        }
        setListeners()
    }
}
