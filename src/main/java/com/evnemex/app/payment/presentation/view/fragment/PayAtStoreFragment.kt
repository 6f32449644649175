/*
 * Shows an account number as a CODE_128 barcode image, with a formatted short number as text, both
 * read from the fragment arguments. onViewCreated calls setupBarcode. That method shows a
 * placeholder when the long number is missing, or starts BarcodeTask to encode it off the main
 * thread through generateBarcode and encodeBarcode. The finished bitmap becomes the background of
 * iconView, but only while the fragment is still attached.
 */
package com.evnemex.app.payment.presentation.view.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.AsyncTask
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.evnemex.app.R
import app.base.BlankFragment
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.utils.AppUtils
import app.databinding.TwoLineInfoBinding

class PayAtStoreFragment : BlankFragment() {

    /**
     * Set to true only once an encoded bitmap has been applied to the view.
     */
    private var barcodeShown: Boolean = false

    private var accountLongNo: String? = ""
    private var accountShortNo: String? = ""
    private lateinit var binding: TwoLineInfoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        TSBApplication.getInstance().getAppComponent().inject(this)
        binding = DataBindingUtil.inflate(inflater, getLayout(), container, false)
        return binding.root

    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        setupBarcode()

    }

    /**
     * Declared inner so it can read accountLongNo and binding from the fragment; the string passed
     * to execute is ignored.
     */
    @SuppressLint("StaticFieldLeak")
    inner class BarcodeTask : AsyncTask<String, Bitmap, Bitmap>() {

        override fun onPreExecute() {


        }

        override fun doInBackground(vararg params: String): Bitmap? {
            return generateBarcode()
        }

        override fun onPostExecute(result: Bitmap?) {

            val context: Context? = activity
            // Encoding can finish after the fragment has left its activity, so a missing context,
            // a detached fragment or a failed encoding leaves the view unchanged.
            if (context != null && isAdded && result != null) {
                val drawable = BitmapDrawable(context.resources, result)
                barcodeShown = true
                binding.iconView.background = drawable

            }
        }
    }

    protected fun setupBarcode() {
        onPreSetup()
        if (arguments != null) {

            //get the prefilled details
            accountLongNo = arguments?.getString(getString(R.string.accountLongNo))
            accountShortNo = arguments?.getString(getString(R.string.accountShortNo))
            // The literal text "null" counts as missing, the same as a null or empty value.
            if (accountLongNo.isNullOrEmpty() || accountLongNo.equals("null")) {
                binding.iconView.setImageResource(R.drawable.barcode_placeholder)
            } else {
                BarcodeTask().execute("")
            }
            // An empty short number passes this check and goes to formatBarcode.
            if (accountShortNo != null && !accountShortNo.equals("null")) {
                binding.titleText.text = AppUtils.formatBarcode(accountShortNo!!)
            } else {

                binding.titleText.text = ""
            }

        }
    }

    /**
     * Any exception thrown while encoding is swallowed here and yields null, so onPostExecute
     * skips the update.
     */
    private fun generateBarcode(): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            bitmap = encodeBarcode(accountLongNo!!)
        } catch (e: Exception) {
            // Blank catch block
        }
        return bitmap
    }

    /**
     * Initial setup
     */
    protected fun onPreSetup() {}

    /**
     * Encodes the data string into [Bitmap.Config.ARGB_8888] pixels and constructs
     * and returns the resultant [Bitmap].
     *
     * @param data: the input string to be converted into [Bitmap]
     * @return: The generated [Bitmap] which contains the encoded data, or null if it could not be built.
     */
    private fun encodeBarcode(data: String): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            // The requested width is the full screen width in pixels and the height is 56 pixels.
            // The loops below use the matrix's own size instead of these figures.
            val displayWidth = Resources.getSystem().displayMetrics.widthPixels
            val matrix = MultiFormatWriter().encode(
                data,
                BarcodeFormat.CODE_128,
                displayWidth,
                56,
                null as Map<EncodeHintType, Any>?
            )
            val bitMatrixWidth = matrix.width
            val matrixHeight = matrix.height
            val pixels = IntArray(bitMatrixWidth * matrixHeight)

            for (rowNo in 0 until matrixHeight) {
                // Pixels are stored row by row, so cell (column, row) lands at row*width+column;
                // for example, with width 1080, row 2, column 5 is index 2165.
                val offset = rowNo * bitMatrixWidth
                for (columnNo in 0 until bitMatrixWidth) {
                    // Set cells become opaque black (ARGB 0xFF000000) and clear cells opaque white
                    // (0xFFFFFFFF).
                    pixels[offset + columnNo] =
                        if (matrix.get(columnNo, rowNo)) -0x1000000 else -0x1
                }
            }
            bitmap = Bitmap.createBitmap(bitMatrixWidth, matrixHeight, Bitmap.Config.ARGB_8888)
            bitmap!!.setPixels(pixels, 0, bitMatrixWidth, 0, 0, bitMatrixWidth, matrixHeight)
        } catch (e: IllegalArgumentException) {
            bitmap = null
        }

        return bitmap
    }

    protected override fun getLayout(): Int =
        R.layout.fragment_pay_at_store


}
