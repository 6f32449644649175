/*
 * Shows a message dialog with one labelled button and an optional close image, and hands the
 * stored UiEvent back through the callback on either tap. onCreate inflates the binding, fills in
 * the message and label, sets the close image's visibility and then wires the clicks, which
 * onClick relies on.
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
import app.databinding.SingleButtonDialogBinding
import app.domain.state.UiEvent

open class SingleButtonDialog(
    private var messgae: String,
    private var btnName: String,
    private val singleBtnDialogCallback: SingleBtnDialogCallback,
    context: Context,
    private val status: UiEvent,
    private val showButton: Boolean = true
) : Dialog(context), View.OnClickListener {
    private lateinit var binding: SingleButtonDialogBinding

    fun setListeners() {
        binding.imageThird.setOnClickListener(this)
        binding.titleText.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // A null view matches neither branch, so the tap is ignored.
        when {
            // The button tap reports onOkay before dismissing, while the close path below
            // dismisses first and then reports onCancel.
            v?.id == binding.titleText.id -> {
                singleBtnDialogCallback.onOkay(status)
                this.dismiss()
            }
            v?.id == binding.imageThird.id -> {
                this.dismiss()
                singleBtnDialogCallback.onCancel(status)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = SingleButtonDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        this.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        binding.messageText.text = messgae
        binding.titleText.text = btnName
        // showButton defaults to true; passing false hides the close image so only the labelled
        // button remains.
        binding.imageThird.visibility = if (showButton) View.VISIBLE else View.GONE
        setListeners()
    }
}
