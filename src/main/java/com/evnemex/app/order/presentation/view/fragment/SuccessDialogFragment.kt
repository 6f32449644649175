/*
 * Shows a title-less, non-cancellable, full-width dialog with a transparent background that
 * displays a message given to the constructor. Taps on titleText confirm and taps on subtitleText
 * cancel; both dismiss the dialog and notify the optional callback.
 */
package com.evnemex.app.order.presentation.view.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.databinding.IconThreeTextBinding
import com.evnemex.app.R

/**
 * msg and callback are constructor parameters rather than arguments, so a fragment recreated
 * through the no-argument constructor gets an empty message and no callback.
 */
class SuccessDialogFragment(private val msg: String = "",private val callback: AlertDialogCallback? = null) : DialogFragment(),View.OnClickListener{

    lateinit var binding: IconThreeTextBinding

    interface AlertDialogCallback{
        fun onConfirm()
        fun onCancel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        binding =
            DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        // Window setup happens in onCreateView, before the dialog content is set, which
        // requestFeature requires.
        if (dialog != null) {
            if (dialog!!.window != null) {
                dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
            }
        }
        // Full width and content height, applied after the background and feature setup above.
        dialog!!.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog!!.setCancelable(false)
        binding.actionText.text = msg
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
    }

    private fun getLayoutId(): Int {
        return R.layout.popup_remove_cart_item
    }


    fun bindClickListeners() {
        binding.titleText.setOnClickListener(this)
        binding.subtitleText.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            binding.titleText.id -> {
                // Confirm notifies the callback before dismissing; the cancel branch dismisses
                // first and then notifies.
                callback?.onConfirm()
                this@SuccessDialogFragment.dismiss()
            }
            binding.subtitleText.id -> {
                this@SuccessDialogFragment.dismiss()
                callback?.onCancel()
            }
        }
    }

}
