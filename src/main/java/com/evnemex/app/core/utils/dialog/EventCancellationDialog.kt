/*
 * Shows a dialog with the first of a list of messages and two tappable views, each of which closes
 * the dialog and navigates to another screen. The constructor values are written into the fragment
 * arguments in init and read back through getters, so they survive recreation. onCreateView
 * inflates the layout and makes the window transparent, untitled and full-width. onViewCreated
 * then wires the clicks and fills the title. Tapping the icon opens event details with the
 * transaction id passed through CryptoUtils.encrypt, and tapping the subtitle opens the events
 * list.
 */
package com.evnemex.app.core.utils.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import com.evnemex.app.R
import app.security2.CryptoUtils
import app.databinding.ItemRowBinding

class EventCancellationDialog(
    txnID: String = "",
    messages: List<String>? = null,
    isFromAccount: Boolean = false
) : DialogFragment(), View.OnClickListener {

    // Kept in the arguments, which the fragment manager gives back to the instance it rebuilds
    // through the no-argument constructor after a rotation or a restore.
    init {
        arguments = Bundle().apply {
            putString("TXN_ID", txnID)
            putStringArrayList("MESSAGES", messages?.let { ArrayList(it) })
            putBoolean("IS_FROM_ACCOUNT", isFromAccount)
        }
    }

    /**
     * Each getter reads the arguments on every access, so the values stay current after
     * recreation. init always sets arguments, so requireArguments finds them here.
     */
    private val txnID: String get() = requireArguments().getString("TXN_ID", "")
    private val messages: List<String>? get() = requireArguments().getStringArrayList("MESSAGES")
    private val isFromAccount: Boolean get() = requireArguments().getBoolean("IS_FROM_ACCOUNT")

    private lateinit var binding: ItemRowBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.event_cancellation_dialog, container, false)
        // The window is styled here because requestFeature is only accepted before the dialog's
        // content is set, and DialogFragment sets that content after onCreateView returns.
        if (dialog != null && dialog!!.window != null) {
            dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        }
        dialog!!.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return binding.root
    }

    override fun onViewCreated(view: View,savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only outside touches are blocked here; the back key can still cancel the dialog.
        dialog?.setCanceledOnTouchOutside(false)
        bindClickListeners()
        showFirstMessage()
    }

    fun bindClickListeners() {
        binding.iconImage.setOnClickListener(this)
        binding.subtitleText.setOnClickListener(this)
    }


    override fun onClick(view: View?) {

        // dismiss() commits its removal asynchronously, so the fragment is still attached when
        // findNavController runs below. The account flag is sent to the details screen under the
        // IS_FROM_UPCOMING key.
        if (view?.id == binding.iconImage.id) {
            dismiss()
            val bundle = Bundle().apply {
                putString("SOURCE", "EVENT_CANCEL_DIALOG")
                putString("TXN_ID", CryptoUtils.encrypt(txnID))
                putBoolean("IS_FROM_UPCOMING", isFromAccount)
            }
            this@EventCancellationDialog.findNavController()
                .navigate(R.id.eventDetailsFragment, bundle)
        } else if (view?.id == binding.subtitleText.id) {
            dismiss()
            val bundle = Bundle().apply {
                putBoolean("IS_FROM_ACCOUNT", isFromAccount)
                putString("SOURCE", "EVENT_CANCEL_DIALOG")
            }
            this@EventCancellationDialog.findNavController()
                .navigate(R.id.myEventsFragment, bundle)
        }
    }


    /**
     * Only the first message is shown. With null or empty messages, the title keeps the text from
     * the layout.
     */
    private fun showFirstMessage() {
        if (!messages.isNullOrEmpty()) {
            binding.titleText.text = messages!![0].toString()
        }
    }

}
