// Stand-in for the app's copy of the Android-Image-Cropper library (CropImage, its activity builder and
// result), absent from the tree; written from the app's calls only. It hands on to the served library
// (com.vanniktech:android-image-cropper, package com.canhub.cropper): start() opens its CropImageActivity
// for the fragment's result (request code 203), and getActivityResult reads the cropped image's Uri.
package com.evnemex.app.core.utils.cropper

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions

object CropImage {

    const val CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203

    class ActivityResult(val uri: Uri?)

    class ActivityBuilder(private val source: Uri?) {
        private val options = CropImageOptions()

        fun setAspectRatio(aspectRatioX: Int, aspectRatioY: Int): ActivityBuilder = apply {
            options.aspectRatioX = aspectRatioX
            options.aspectRatioY = aspectRatioY
            options.fixAspectRatio = true
        }

        @Suppress("DEPRECATION")
        fun start(activity: Activity, fragment: Fragment) {
            fragment.startActivityForResult(
                CropImageContract().createIntent(activity, CropImageContractOptions(source, options)), CROP_IMAGE_ACTIVITY_REQUEST_CODE)
        }
    }

    @JvmStatic
    fun activity(uri: Uri?): ActivityBuilder = ActivityBuilder(uri)

    @JvmStatic
    fun getActivityResult(data: Intent?): ActivityResult? =
        data?.let { ActivityResult(CropImageContract().parseResult(Activity.RESULT_OK, it).uriContent) }
}
