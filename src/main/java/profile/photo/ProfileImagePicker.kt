/*
 * Starts the camera or a gallery chooser for a profile photo on behalf of a fragment, whose result
 * handler gets request code 105 for the camera or 104 for the gallery. openCamera makes a fixed
 * file under the app's external files directory, shares it through a FileProvider URI and keeps
 * that URI in photoUri so the fragment can later read the capture through getPhotoUri. getPhotoUri
 * throws if photoUri is still null.
 */
package profile.photo

import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.core.content.FileProvider
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.profile.presentation.fragment.ChangeProfileFragment
import java.io.File

class ProfileImagePicker(private val fragment: ChangeProfileFragment) {
    internal var photoUri: Uri? = null

    /**
     * Create a File for saving an image to the App-specific directory
     */
    private val profileImageFile: File?
        get() {
            val imageRootDir =
                File(TSBApplication.appContext.getExternalFilesDir(null), "examplecafe")
            // mkdirs runs only when the folder is missing; if it cannot be made, null is returned,
            // photoUri becomes null and getPhotoUri will then throw.
            if (imageRootDir.exists() || imageRootDir.mkdirs()) {
                val storeDirectory = imageRootDir.path
                // The same file name is used every time, so each new capture overwrites the
                // previous one.
                return File(storeDirectory, "_TSB_PROFILE_IMG.jpg")
            }
            return null
        }

    fun openCamera() {
        try {
            val photoCaptureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            val photoFile = profileImageFile
            photoUri = photoFile?.let {
                FileProvider.getUriForFile(
                    TSBApplication.appContext,
                    "com.evnemex.app.fileProvider", it)
            }
            photoCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
            photoCaptureIntent.putExtra("android.intent.extras.CAMERA_FACING", 0)
            fragment.startActivityForResult(photoCaptureIntent, 105)
        } catch (ex: Exception) {
            ex.message
        }
    }

    fun openGallery() {
        val photoPickerIntent = Intent()
        photoPickerIntent.type = "image/*"
        photoPickerIntent.action = Intent.ACTION_GET_CONTENT
        try {
            fragment.startActivityForResult(
                Intent.createChooser(photoPickerIntent, "Select File"),
                104)
        } catch (ignored: Exception) {
        }
    }

    fun getPhotoUri(): Uri {
        return photoUri!!
    }
}
