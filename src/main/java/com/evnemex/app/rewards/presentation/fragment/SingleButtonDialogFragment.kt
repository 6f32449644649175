/*
 * Shows a message with a single tappable title; a tap reports an add-card event to the optional
 * callback and closes the dialog. The text comes in through the constructor and is stored in the
 * arguments bundle. The getters read it back from that bundle each time the view is built, so a
 * rebuilt instance shows the same text. Views are inflated and filled in onCreateView, and click
 * listeners are attached afterwards in onViewCreated, because binding must already be set when
 * setClickListeners runs.
 */
package com.evnemex.app.rewards.presentation.fragment

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment

import app.databinding.IconTextPairBinding
import app.domain.state.UiEvent

import com.evnemex.app.R
import com.evnemex.app.core.common.callbacks.SingleBtnDialogCallback

/**
 * Message dialog whose only action reports ADD_DIGITAL_CARD to the callback (none in a dialog
 * rebuilt after a rotation) and then closes. Back never dismisses it.
 */
class SingleButtonDialogFragment(
    msg: String = "",
    btnText: String = "",
    private val alertDialogCallback: SingleBtnDialogCallback? = null
) : DialogFragment(), View.OnClickListener {

    // Kept in the arguments, which the fragment manager gives back to the instance it rebuilds
    // through the no-argument constructor after a rotation or a restore.
    init {
        arguments = Bundle().apply {
            putString("MSG", msg)
            putString("BTN_TEXT", btnText)
        }
    }

    /**
     * Computed on every read rather than stored, so it reflects whatever bundle the fragment
     * holds, including one the fragment manager restored; a missing key reads as empty.
     */
    private val msg: String get() = requireArguments().getString("MSG", "")
    private val btnText: String get() = requireArguments().getString("BTN_TEXT", "")

    /**
     * Assigned in onCreateView; reading it before that, for example by calling setClickListeners
     * before the view exists, throws UninitializedPropertyAccessException.
     */
    lateinit var binding: IconTextPairBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        // A transparent background lets the layout's own shape replace the default dialog frame,
        // and dropping the title feature removes the title strip; requestFeature only takes effect
        // before the window's content is set.
        dialog?.window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
            window.requestFeature(Window.FEATURE_NO_TITLE)
        }
        dialog!!.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        dialog!!.setCancelable(false)
        binding.subtitle.text = msg
        binding.title.text = btnText
        // The icon is hidden, so the title is the only visible target even though the icon still
        // gets a listener below.
        binding.icon.visibility = View.GONE
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setClickListeners()
    }

    fun setClickListeners() {
        binding.icon.setOnClickListener(this)
        binding.title.setOnClickListener(this)
    }

    private fun getLayoutId() = R.layout.popup_stolen_card_request_success

    override fun onClick(view: View?) {
        when (view?.id) {
            // Both view ids lead to the same action, and a click from any other id is ignored.
            binding.icon.id, binding.title.id -> {
                alertDialogCallback?.onOkay(UiEvent.ADD_DIGITAL_CARD)
                dismiss()
            }
        }
    }
}
