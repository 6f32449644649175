package com.evnemex.app.home.presentation.view.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.databinding.InfoRowBinding2
import com.evnemex.app.R

class WifiConnectedDialog : DialogFragment(), View.OnClickListener {

    lateinit var binding: InfoRowBinding2

    override fun onClick(view: View?) {
        when(view?.id){
            // Only a tap on the title text dismisses; other views are ignored.
            binding.titleText.id -> dialog?.dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, getLayout(), container, false)
        // requestFeature must come before the dialog's content is set. Calling it from
        // onCreateView keeps that order.
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            requestFeature(Window.FEATURE_NO_TITLE)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Full width, wrapped height: set once the view is the dialog's content, as a floating window's decor resets
        // its layout to wrap when it is installed. Both !! throw if the fragment is not shown as a dialog.
        dialog!!.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setupClickListener()
    }

    fun setupClickListener() {
        binding.titleText.setOnClickListener(this)
    }

    private fun getLayout(): Int = R.layout.fragment_wifi_connected_dialog


    interface WifiConnectedCallBack {}

}
