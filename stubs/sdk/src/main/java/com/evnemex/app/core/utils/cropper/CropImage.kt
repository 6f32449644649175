// Stand-in for the app's copy of the Android-Image-Cropper library (CropImage, its activity builder and
// result), absent from the tree; written from the app's calls only. It shows no cropping screen: start()
// hands the picked image straight back to the fragment as the crop result (request code 203).
package com.evnemex.app.core.utils.cropper

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment

object CropImage {

    const val CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203

    class ActivityResult(val uri: Uri?)

    class ActivityBuilder(private val source: Uri?) {
        fun setAspectRatio(aspectRatioX: Int, aspectRatioY: Int): ActivityBuilder = this

        @Suppress("DEPRECATION")
        fun start(activity: Activity, fragment: Fragment) {
            fragment.onActivityResult(CROP_IMAGE_ACTIVITY_REQUEST_CODE, Activity.RESULT_OK, Intent().setData(source))
        }
    }

    @JvmStatic
    fun activity(uri: Uri?): ActivityBuilder = ActivityBuilder(uri)

    @JvmStatic
    fun getActivityResult(data: Intent?): ActivityResult? = data?.let { ActivityResult(it.data) }
}
