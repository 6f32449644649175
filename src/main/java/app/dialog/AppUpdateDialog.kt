/*
 * Shows a plain dialog with a message and two tappable texts, and routes taps to an update
 * callback. onCreate inflates the binding, sizes the window, fills in the message, sets whether
 * the cancel text shows and wires the clicks. onClick depends on that binding being ready.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import com.evnemex.app.core.common.callbacks.AppUpdateBtnDialogCallback
import app.databinding.AppUpdateConfirmationDialogBinding

open class AppUpdateDialog(
    private var messgae: String,
    private val appUpdateBtnDialogCallback: AppUpdateBtnDialogCallback,
    context: Context,
    private val hideButton: Boolean
) : Dialog(context), View.OnClickListener {
    /**
     * Set only in onCreate, so calling setListeners or onClick before the dialog is created
     * throws.
     */
    private lateinit var binding: AppUpdateConfirmationDialogBinding

    fun setListeners() {
        binding.secondText.setOnClickListener(this)
        binding.thirdText.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Matches the tapped view's id against each text's id; a null view matches neither branch
        // and nothing happens.
        when (v?.id) {
            binding.secondText.id -> {
                appUpdateBtnDialogCallback.onCancel()
                this.dismiss()
            }
            // Unlike cancel, this branch leaves the dialog showing, so closing it after an update
            // tap is up to the callback.
            binding.thirdText.id -> {
                appUpdateBtnDialogCallback.onUpdate()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before setContentView, because Android rejects window feature requests once
        // content is set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = AppUpdateConfirmationDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        this.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        binding.firstText.text = messgae
        // When hideButton is true the cancel text is gone, leaving update as the only tappable
        // choice.
        binding.secondText.visibility = if (hideButton) View.GONE else View.VISIBLE
        setListeners()
    }
}
