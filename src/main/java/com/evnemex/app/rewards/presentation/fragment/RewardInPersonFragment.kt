/*
 * Shows a non-cancellable bottom sheet where the user picks one of their cards from a dropdown and
 * sees that card's barcode. initView reads a MsrCardListResponseModel from the arguments,
 * setupDropdown turns each card into a titled dropdown item, and the first card is then selected.
 * A selection shows the card's title and short number, stores its long number in barcodeValue, and
 * starts LoadBarcodeTask. That task encodes the value as a CODE_128 bitmap on a background thread
 * and sets it as the background of rightIcon. The back key and leftIcon both navigate to the
 * use-rewards screen with this fragment's own arguments, while valueText dismisses the sheet.
 */
package com.evnemex.app.rewards.presentation.fragment

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.AsyncTask
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import app.card.model.MsrCardListResponseModel
import app.databinding.SummaryCardBinding

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.rewards.presentation.adapter.SpinnerDropdownAdapter

import ui.spinner.SpinnerDataModel

class RewardInPersonFragment : BottomSheetDialogFragment(), View.OnClickListener,
    SpinnerDropdownAdapter.DropdownSelectionListener {

    private lateinit var binding: SummaryCardBinding
    /**
     * Dropdown items in the same order as msrCardData.msrResponse, so one adapter position indexes
     * both lists.
     */
    private val rewards: ArrayList<SpinnerDataModel> = ArrayList()
    /**
     * Written on selection before the task starts, then read on the task's background thread; it
     * holds "" when the card has no long number.
     */
    private var barcodeValue = ""
    /**
     * Assigned in initView from the arguments; setupDropdown and onDropdownItemSelected read it.
     */
    private lateinit var msrCardData: MsrCardListResponseModel
    private var adapter: SpinnerDropdownAdapter? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate because the style must be in place before onCreateDialog builds the
        // dialog.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The sheet's container can only be looked up once the dialog is shown, so expanding waits
        // for this listener.
        bottomSheetDialog.setOnShowListener { di: DialogInterface ->
            expandBottomSheet(bottomSheetDialog, di)
        }
        bottomSheetDialog.apply {
            // Touches outside the sheet do not close it; the back key is handled by the key
            // listener that setupKeyListener puts on the root view.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
        return bottomSheetDialog
    }

    // Back key returns to the use-rewards screen
    private fun handleBackKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        // Only the key release navigates, so one press navigates once; the press itself returns
        // false.
        if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                // Forwards this fragment's own arguments, including MSR_CARDS_DATA, to the
                // destination.
                this@RewardInPersonFragment.findNavController().navigate(
                    R.id.action_rewardInPersonFragment_to_useRewardsFragment,
                    arguments
                )
            } catch (ignored: Exception) {
            }
            return true
        }
        return false
    }

    private fun expandBottomSheet(bottomSheetDialog: BottomSheetDialog, di: DialogInterface) {

        bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)?.let {
            val behaviour = BottomSheetBehavior.from(it)
            // The sheet cannot be dragged away to hidden.
            behaviour.isHideable = false
            // Opened whole, so the barcode shows above the window's bottom edge.
            behaviour.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, layout, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun setupDropdown() {
        // Cleared first so that calling this again does not duplicate items.
        rewards.clear()

        // Get MSR response list
        val msrResponses = msrCardData.msrResponse

        // With a null or empty list, rewards stays empty and the later onDropdownItemSelected(0)
        // fails its range check, so no card is shown and no barcode is built.
        if (!msrResponses.isNullOrEmpty()) {
            // Map each card to a dropdown item
            for (i in msrResponses.indices) {
                val spinnerDataModel = SpinnerDataModel()
                // The title is the first non-empty value among personalizedName, cardName and
                // cardTitle, then the short card number as text, else "". For example, an empty
                // personalizedName with cardName "Gold" gives "Gold".
                if (!msrResponses[i].personalizedName.isNullOrEmpty()){
                    spinnerDataModel.title = msrResponses[i].personalizedName
                }else if (!msrResponses[i].cardName.isNullOrEmpty()){
                    spinnerDataModel.title = msrResponses[i].cardName

                }else if (!msrResponses[i].cardTitle.isNullOrEmpty()){
                    spinnerDataModel.title = msrResponses[i].cardTitle
                }else{
                    if (msrResponses[i].shortCardNumber != null)
                    spinnerDataModel.title = msrResponses[i].shortCardNumber.toString()
                    else
                        spinnerDataModel.title = ""
                }

                spinnerDataModel.isSelected = false
                rewards.add(spinnerDataModel)
            }
        }

        // Set up the adapter
        adapter = SpinnerDropdownAdapter(rewards, this)
        // The list is built with the application context rather than the fragment's own.
        binding.itemList.layoutManager = LinearLayoutManager(TSBApplication.getAppContext())
        binding.itemList.adapter = adapter
    }

    // Callback method when an item is selected
    override fun onDropdownItemSelected(position: Int) {
        // For 3 cards, positions 0 to 2 pass; an empty list rejects even 0.
        if (position in 0 until rewards.size) {
            // Mark all items as not selected
            for (item in rewards) {
                item.isSelected = false
            }

            // Set the selected item
            binding.statusText.text = rewards[position].title
            rewards[position].isSelected = true

            // Notify the adapter of the change
            adapter?.notifyDataSetChanged()

            // Hide dropdown
            binding.cardView.visibility = View.GONE

            // Reset the arrow icon
            binding.actionIcon.rotation = 0f

            //fetch barcode value
            barcodeValue =
                msrCardData.msrResponse?.get(position)?.longCardNumber?.toString() ?: ""

            // Show the short card number
            binding.titleText.text =
                msrCardData.msrResponse?.get(position)?.shortCardNumber.toString()

            // Create and generate Barcode view
            LoadBarcodeTask().execute()
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            binding.valueText.id -> {
                dismiss()
            }

            // Does the same navigation as the back key.
            binding.leftIcon.id -> {
                try {
                    this@RewardInPersonFragment.findNavController().navigate(
                        R.id.action_rewardInPersonFragment_to_useRewardsFragment,
                        arguments
                    )
                } catch (ignored: Exception) {
                }
            }

            binding.statusText.id -> {
                // Opens the dropdown and flips the arrow icon; a selection closes it and turns the
                // arrow back to 0.
                binding.cardView.visibility = View.VISIBLE
                binding.actionIcon.rotation = 180f

            }
        }
    }

    /**
     * Needs binding to be set already; initView calls it from onViewCreated.
     */
    fun setClickListeners() {
        binding.valueText.setOnClickListener(this)
        binding.leftIcon.setOnClickListener(this)
        binding.statusText.setOnClickListener(this)
    }

    /**
     * Any exception becomes null, so the task then clears the barcode background.
     */
    private fun loadBarcodeBitmap(): Bitmap? {
        return try {
            createBarcodeBitmap(barcodeValue)
        } catch (e: Exception) {
            null
        }
    }

    private fun createBarcodeBitmap(data: String): Bitmap? {
        return try {
            // Get screen width
            val screenWidth = Resources.getSystem().displayMetrics.widthPixels.toFloat()
            val heightInPixels = 56

            val bitMatrix = MultiFormatWriter().encode(
                data,
                BarcodeFormat.CODE_128,
                screenWidth.toInt(),
                heightInPixels,
                null
            )

            // Sizes are read back from the matrix rather than reused from the request.
            val width = bitMatrix.width
            val height = bitMatrix.height
            // One ARGB value per pixel, row by row; with width 1080, row 2 starts at index 2160.
            val pixels = IntArray(width * height)

            for (y in 0 until height) {
                val offset = y * width
                for (x in 0 until width) {
                    // Bars are black and gaps take the neutral colour, which is resolved again for
                    // each pixel.
                    pixels[offset + x] = if (bitMatrix.get(x, y)) Color.BLACK else
                        ContextCompat.getColor(TSBApplication.getAppContext(), R.color.neutrals_warm_neutral)
                }
            }

            // A stride of width copies the array row for row into the new bitmap.
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply {
                setPixels(pixels, 0, width, 0, 0, width, height)
            }
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    inner class LoadBarcodeTask : AsyncTask<String, Bitmap, Bitmap>() {
        /**
         * Runs off the main thread; params is unused because the value comes from barcodeValue.
         */
        override fun doInBackground(vararg params: String?): Bitmap? {
            return loadBarcodeBitmap()
        }

        override fun onPostExecute(barcodeBitmap: Bitmap?) {
            // Runs on the main thread. It checks for an activity and isAdded because the sheet may
            // have closed while encoding, and a null bitmap still reveals headerLayout with an
            // empty background.
            activity?.let { ctx ->
                if (isAdded) {
                    val drawable = barcodeBitmap?.let { BitmapDrawable(ctx.resources, it) }
                    binding.rightIcon.background = drawable
                    binding.headerLayout.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun setupKeyListener() {
        view?.apply {
            // The root view must be focusable and focused, or the back key never reaches its
            // OnKeyListener.
            isFocusableInTouchMode = true
            requestFocus()
            setOnKeyListener { v: View, keyCode: Int, event: KeyEvent -> handleBackKey(v, keyCode, event) }
        }
    }

    fun initView() {
        // The listeners are set first, then the cards are read, the dropdown is built, and the
        // first card is selected.
        setupKeyListener()
        setClickListeners()
        if (arguments != null) {
            // Same key that RewardListFragment writes into its navigation bundle.
            msrCardData =
                arguments?.getParcelable<MsrCardListResponseModel>("MSR_CARDS_DATA")!!
        }
        setupDropdown()
        onDropdownItemSelected(0)
    }


    /**
     * Inflated in onCreateView.
     */
    @get:LayoutRes
    val layout: Int
        get() = R.layout.fragment_reward_in_person
}
