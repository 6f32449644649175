/*
 * Presents a non-cancellable bottom sheet where the user sets a profile picture in one of two
 * ways: by choosing from a three-column grid of avatar URLs, or by taking or picking a photo,
 * cropping it to a square and uploading it. Avatar lists are read from a JSON copy kept in
 * AppPreferences. When that copy holds no entries, the view model is asked to fetch them. Results
 * arrive through the view model's resources LiveData. An upload success is chained into a profile
 * update. A profile-update success stores the new picture, signals the previous back-stack entry
 * and closes the sheet. Camera and gallery launches wait on a permission result that HomeActivity
 * routes back through CameraPermissionDelegate.
 */
package com.evnemex.app.profile.presentation.fragment

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.permission.CameraPermissionDelegate
import com.evnemex.app.core.permission.PermissionUtil
import com.evnemex.app.core.utils.cropper.CropImage
import com.evnemex.app.core.utils.snackbar.CustomSnackBar
import com.evnemex.app.home.presentation.view.activity.HomeActivity
import com.evnemex.app.profile.presentation.adapter.AvatarAdapter
import com.evnemex.app.profile.presentation.viewModel.ProfileViewModel

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream

import javax.inject.Inject

import app.converters.AppPreferences
import app.databinding.ShimmerListBinding4
import app.di.DaggerViewModelFactory
import app.domain.state.UiEvent
import app.profile.model.Attributes
import app.profile.model.Data
import app.profile.model.ProfileAvatar
import app.profile.model.ProfileAvatarImageModel
import app.profile.model.UploadImageModel
import app.request.UpdateProfileRequestModel
import app.security2.CryptoUtils
import profile.photo.ProfileImagePicker

/**
 * Must be hosted by HomeActivity: onCreate and both picker clicks cast the activity to it, so any
 * other host throws ClassCastException.
 */
class ChangeProfileFragment : BottomSheetDialogFragment(), View.OnClickListener,
    CameraPermissionDelegate {

    /**
     * Set by the inject call at the start of onCreateView, which must come before the
     * ViewModelProvider lookup that uses it.
     */
    @Inject
    lateinit var daggerViewModelFactory: DaggerViewModelFactory
    private lateinit var binding: ShimmerListBinding4
    private lateinit var viewModel: ProfileViewModel
    /**
     * Records which picker to open once permission is granted: true for the camera, false for the
     * gallery. It is set just before a permission request.
     */
    private var isCameraOrGallery: Boolean = false
    /**
     * Assigned in initData before setupAvatarGrid reads it, and reloaded after a fetch. Reading it
     * before initData throws UninitializedPropertyAccessException.
     */
    private lateinit var profileAvatarImages: ProfileAvatar
    /**
     * Decrypted path of the picture being applied. It is copied into the bound profile only when
     * the update succeeds.
     */
    private var selectedPic: String? = ""
    /**
     * Created in initData, so clicks and permission results can use it only after onViewCreated.
     */
    private lateinit var camera: ProfileImagePicker


    /**
     * Swaps the take-photo button for its shimmer while a SHOW_PROGRESS event carries true. Any
     * other data, including null, restores the button.
     */
    private fun observeProgress() {
        viewModel.events.observe(viewLifecycleOwner) { b ->
            if (b?.action == UiEvent.SHOW_PROGRESS) {
                if (b.data != null && b.data as Boolean) {
                    binding.shimmerTakePhotoBtn.visibility = View.VISIBLE
                    binding.tvTakePhotoBtn.visibility = View.GONE
                } else {
                    binding.shimmerTakePhotoBtn.visibility = View.GONE
                    binding.tvTakePhotoBtn.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun observeAvatarResults() {

        // Each event's error field names the operation it belongs to, while status tells whether
        // that operation succeeded.
        viewModel.resources.observe(viewLifecycleOwner) { e ->
            when (e?.status) {
                UiEvent.SUCCESS -> {

                    binding.secondaryShimmer.visibility = View.GONE

                    // An upload success goes straight into a profile update with the returned
                    // decrypted path. Its last flag is false, unlike the true sent when a grid
                    // avatar is chosen.
                    if (e.error == UiEvent.UPLOAD_IMAGE) {
                        val dat = e.data as UploadImageModel
                        viewModel.hideProgress()

                        selectedPic = dat.response?.decryptedImagePath

                        val updateRequest = UpdateProfileRequestModel(
                            null,
                            null,
                            null,
                            null,
                            dat.response?.decryptedImagePath,
                            false
                        )

                        viewModel.updateProfileWithConnectionCheck(updateRequest)
                        // Returning here stops the same event from reaching the checks below.
                        return@observe
                    }

                    if (e.error == UiEvent.UPDATE_PROFILE) {
                        viewModel.resetState()
                        // Puts the new picture into the bound profile and stores the whole profile
                        // as JSON, so readers of prefModel see the change.
                        binding.profile?.profileImage = selectedPic
                        val pref = AppPreferences.prefModel
                        pref.profileData = Gson().toJson(binding.profile)
                        AppPreferences.applyPrefModel(pref)

                        // The empty-string value under IMAGE_CHANGE_CALLBACK is only a signal to
                        // the previous destination; no payload travels with it.
                        findNavController().previousBackStackEntry?.savedStateHandle?.set("IMAGE_CHANGE_CALLBACK", "")
                        dismiss()
                        return@observe
                    }


                    if (e.error == UiEvent.FETCH_PROFILE_AVATAR) {

                        val data = e.data as ProfileAvatarImageModel

                        // The fetched list is saved first and then parsed back through
                        // loadProfileModel, so the grid uses the same model as the cached path in
                        // setupAvatarGrid.
                        val pref = AppPreferences.prefModel
                        pref.profileAvatarData = Gson().toJson(data.response)
                        AppPreferences.applyPrefModel(pref)
                        profileAvatarImages = loadProfileModel()


                        binding.itemsList.layoutManager = GridLayoutManager(activity, 3)

                        // Only the first Data entry's URLs are shown. If its attributes are null,
                        // the adapter is null and the grid stays empty.
                        if (profileAvatarImages.data.size > 0) {

                            val adapter = profileAvatarImages.data[0].attributes?.let {
                                AvatarAdapter(it.imageUrls, ::onAvatarTagClicked)
                            }
                            binding.itemsList.adapter = adapter
                        } else {
                            addPlaceholderAvatar()
                        }

                        return@observe
                    }
                }

                UiEvent.FAIL -> {
                    // Placeholders replace the grid only when the avatar fetch fails. Other
                    // failures just show the message carried in data.
                    if (e.error == UiEvent.FETCH_PROFILE_AVATAR) {
                        addPlaceholderAvatar()
                    }
                    binding.secondaryShimmer.visibility = View.GONE
                    viewModel.resetState()
                    CustomSnackBar.showSnackBar(
                        view = binding.root,
                        message = "${e.data}"
                    )
                    return@observe
                }

                else -> {
                    // Statuses other than SUCCESS and FAIL only hide the secondary shimmer.
                    binding.secondaryShimmer.visibility = View.GONE
                }
            }

        }
    }

    /**
     * Runs when the dialog is shown and makes the sheet non-draggable. If the design_bottom_sheet
     * frame is not found, nothing changes.
     */
    private fun expandBottomSheet(bottomSheetDialog: BottomSheetDialog, dialog: DialogInterface) {
        val bottomSheet =
            bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.isDraggable = false
        }
    }

    /**
     * Uses cached avatars when there are any. Otherwise it shows the secondary shimmer and
     * requests a fetch, whose result observeAvatarResults handles.
     */
    private fun setupAvatarGrid() {
        binding.itemsList.layoutManager = GridLayoutManager(activity, 3)

        if (profileAvatarImages.data.size > 0) {

            val adapter = profileAvatarImages.data[0].attributes?.let {
                AvatarAdapter(it.imageUrls, ::onAvatarClicked)
            }
            binding.itemsList.adapter = adapter
        } else {
            binding.secondaryShimmer.visibility = View.VISIBLE
            viewModel.fetchProfileAvatarWithConnectionCheck()
        }
    }

    /**
     * The view tag holds the encrypted image path. Its decrypted form is kept for the stored
     * profile, while the encrypted form is sent in the request with the flag set to true.
     */
    private fun onAvatarClicked(view: View) {
        selectedPic = CryptoUtils.decrypt(view.tag.toString())
        val updateRequest = UpdateProfileRequestModel(null, null, null, null, view.tag.toString(), true)
        viewModel.updateProfileWithConnectionCheck(updateRequest)
    }

    // Fills the grid with six empty slots when no avatars are available
    private fun addPlaceholderAvatar() {
        // The entry is inserted at index 0 because the adapter below reads only entry 0. This way
        // the slots show even if other entries exist.
        val attr = Attributes("", ArrayList<String>())
        for (i in 0..5) {
            attr.imageUrls.add(i, "")
        }
        val data = Data(attr)
        profileAvatarImages.data.add(0, data)

        val adapter = profileAvatarImages.data[0].attributes?.let {
            AvatarAdapter(it.imageUrls, ::onPlaceholderClicked)
        }
        binding.itemsList.adapter = adapter
    }

    /**
     * Builds the same request as onAvatarClicked from whatever tag the placeholder view carries.
     */
    private fun onPlaceholderClicked(view: View) {
        selectedPic = CryptoUtils.decrypt(view.tag.toString())
        val updateRequest = UpdateProfileRequestModel(null, null, null, null, view.tag.toString(), true)

        viewModel.updateProfileWithConnectionCheck(updateRequest)
    }


    /**
     * Returns an empty ProfileAvatar when nothing is stored, so callers choose the fetch or
     * placeholder branch by checking data.size.
     */
    private fun loadProfileModel(): ProfileAvatar {
        val profileAvatarData = AppPreferences.prefModel.profileAvatarData
        return if (!profileAvatarData.isNullOrEmpty()) {
            Gson().fromJson(
                profileAvatarData,
                ProfileAvatar::class.java
            )
        } else {
            ProfileAvatar()
        }
    }

    /**
     * Click handler for the grid built from a fresh fetch. It sends the same request as
     * onAvatarClicked.
     */
    private fun onAvatarTagClicked(view: View) {
        selectedPic = CryptoUtils.decrypt(view.tag.toString())
        val updateRequest = UpdateProfileRequestModel(null, null, null, null, view.tag.toString(), true)

        viewModel.updateProfileWithConnectionCheck(updateRequest)
    }

    @Throws(IOException::class)

    fun readStream(input: InputStream): ByteArray? {
        try {
            val buffer = ByteArrayOutputStream()
            val data = ByteArray(1024)

            var count: Int
            while (input.read(data).also { count = it } != -1) {
                buffer.write(data, 0, count)
            }
            return buffer.toByteArray()
        } catch (ignored: Exception) {
            return null
        }
    }

    /**
     * Must run after onCreateView has set binding and viewModel.
     */
    fun initData() {

        camera = ProfileImagePicker(this)

        if (viewModel.events.hasObservers()) {
            viewModel.events.removeObservers(this)
        } else {
            observeProgress()
        }

        if (viewModel.resources.hasObservers()) {
            viewModel.resources.removeObservers(this)
        } else {
            observeAvatarResults()
        }

        // The profile comes from the PROFILE_DATA argument. Its userId seeds selectedAvatarState.
        binding.profile = arguments?.getParcelable("PROFILE_DATA")

        viewModel.selectedAvatarState.value = binding.profile?.userId

        profileAvatarImages = loadProfileModel()

        setupAvatarGrid()
    }

    fun bindClickListeners() {
        binding.titleText.setOnClickListener(this)
        binding.tvTakePhotoBtn.setOnClickListener(this)
        binding.emptyText.setOnClickListener(this)
    }

    fun getLayout(): Int {
        return R.layout.fragment_change_profile
    }

    /**
     * Registering as the delegate lets HomeActivity's permission results reach
     * onCameraPermissionResult for this sheet.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
        (activity as HomeActivity).setCameraPermissionDelegate(this)
    }

    /**
     * Back presses and outside touches cannot close the sheet. Within this class, dismiss is
     * called only from the titleText click and a successful profile update.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        bottomSheetDialog.setOnShowListener {
            expandBottomSheet(
                bottomSheetDialog,
                it
            )
        }
        bottomSheetDialog.setCancelable(false)
        bottomSheetDialog.setCanceledOnTouchOutside(false)
        return bottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Injection must come first because the ViewModelProvider call below needs
        // daggerViewModelFactory.
        TSBApplication.instance.appComponent.inject(this)
        binding = DataBindingUtil.inflate(inflater, getLayout(), container, false)
        viewModel = ViewModelProvider(this, daggerViewModelFactory).get(
            ProfileViewModel::class.java
        )
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
        initData()

    }


    /**
     * A denied permission does nothing. A granted one opens whichever picker isCameraOrGallery
     * recorded.
     */
    override fun onCameraPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            if (isCameraOrGallery) {
                camera.openCamera()
            } else {
                camera.openGallery()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Camera and gallery results both go to the cropper fixed at a 1:1 ratio, and the crop
        // result is what gets uploaded.
        when (requestCode) {
            // Photo taken with the camera
            105 -> {
                if (resultCode == Activity.RESULT_OK) {
                    if (camera.photoUri != null) {
                        // The camera path uses the photoUri kept by the picker and does not read
                        // the returned intent.
                        CropImage.activity(camera.photoUri)
                            .setAspectRatio(1, 1)
                            .start(requireActivity(), this)
                    }
                }
            }
            // Image picked from the gallery
            104 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val imageUri = data.data
                    CropImage.activity(imageUri)
                        .setAspectRatio(1, 1)
                        .start(requireActivity(), this)
                }

            }

            // Cropped image ready for upload
            203 -> {
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        val result = CropImage.getActivityResult(data)
                        // Does nothing when the cropper gives no result or no uri.
                        if (result != null && result.uri != null) {
                            val resultUri = result.uri
                            val stream = requireContext().contentResolver.openInputStream(resultUri)
                            // use closes the stream after reading. If readStream returns null,
                            // that null is passed to the upload.
                            viewModel.uploadImageWithConnectionCheck(stream!!.use { readStream(it) })
                        }
                    } catch (ignored: IOException) {
                    }
                }
            }
        }
    }

    /**
     * titleText closes the sheet, tvTakePhotoBtn opens the camera and emptyText opens the gallery.
     * A picker opens at once when its permission check passes. Otherwise isCameraOrGallery is set
     * and request code 102 is sent through HomeActivity.
     */
    override fun onClick(v: View?) {

        when (v?.id) {

            binding.titleText.id -> {
                dismiss()
            }

            binding.tvTakePhotoBtn.id -> {
                if (PermissionUtil.hasCameraPermission(activity as HomeActivity)) {
                    camera.openCamera()
                } else {
                    isCameraOrGallery = true
                    (activity as HomeActivity).requestPermissionByCode(102)
                }
            }

            binding.emptyText.id -> {
                if (PermissionUtil.hasLocationPermissions(activity as HomeActivity)) {
                    camera.openGallery()
                } else {
                    isCameraOrGallery = false
                    (activity as HomeActivity).requestPermissionByCode(102)
                }
            }
        }
    }

}
