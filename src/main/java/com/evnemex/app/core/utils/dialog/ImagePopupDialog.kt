/*
 * Shows an image, taken from the PRODUCT_IMAGE_URL argument, in a dialog styled with the
 * bottom-sheet theme; tapping leftImage closes it. onCreate sets the style, and onCreateView
 * inflates the layout named by the layout property. onViewCreated then loads the image and wires
 * the close click.
 */
package com.evnemex.app.core.utils.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.utils.ImageLoader
import app.databinding.ImagePairBinding

class ImagePopupDialog : DialogFragment(), View.OnClickListener {

    private lateinit var binding: ImagePairBinding
    private var imageUrl:String = ""

    @SuppressLint("RestrictedApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, which is why it is called in onCreate.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, layout, container, false)
        // Lets LiveData bound in the layout update with this fragment's lifecycle.
        binding.lifecycleOwner = this
        return binding.root
    }

    open val layout: Int
        get() {
            return R.layout.image_popup_dialog;
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadImage()
        bindCloseListener()
    }

    fun loadImage() {
        // Without arguments, imageUrl keeps the value it already held.
        arguments?.let {
            imageUrl = it.getString("PRODUCT_IMAGE_URL").toString()
        }
        ImageLoader.loadImage(
            binding.imgPopup,
            imageUrl,
            placeholder = androidx.core.content.ContextCompat.getDrawable(
                TSBApplication.mainAppContext,
                R.drawable.vertical_banner_placeholder_green
            )
        )
    }

    fun bindCloseListener() {
        binding.leftImage.setOnClickListener(this)
    }

    /**
     * Only leftImage is handled; clicks from any other view do nothing.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            binding.leftImage.id -> {
                dismiss()
            }
        }
    }
}
