/*
 * Shows a rear-camera preview, analyses its frames for a scanned card value, and opens the
 * add-physical-card screen with that value split into a card number and a security code. The flow
 * starts in initViews: if HomeActivity reports that camera permission is held, startCamera runs;
 * otherwise the permission is requested with code 108 and either callback checks again.
 * startCamera gets the camera provider future, and its main-thread listener binds the preview and
 * analysis use cases. Results are reported on cameraExecutor and moved to the UI thread, which
 * either navigates or shows a snackbar. onDestroy shuts down the executor and the rotation
 * listener that binding created.
 */
package com.evnemex.app.payment.presentation.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Size
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.OrientationEventListener
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import com.google.common.util.concurrent.ListenableFuture
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.common.callbacks.HideBottomNavigation
import com.evnemex.app.core.permission.CameraPermissionDelegate
import com.evnemex.app.core.permission.PermissionUtil
import com.evnemex.app.core.qr_code_scanner.QrCodeAnalyzer
import com.evnemex.app.core.qr_code_scanner.ScanningResultListener
import com.evnemex.app.core.utils.snackbar.CustomSnackBar
import com.evnemex.app.home.presentation.view.activity.HomeActivity
import app.base.BlankFragment
import app.databinding.QrScannerBinding2
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Implements CameraPermissionDelegate so that HomeActivity, once registered in
 * requestCameraPermission, can send the permission outcome to onCameraPermissionResult.
 */
class ScanCardFragment : BlankFragment(),
    View.OnClickListener,
    CameraPermissionDelegate {

    private lateinit var binding: QrScannerBinding2
    /**
     * Replaced on every startCamera call, and bindCameraProvider reads the latest instance.
     */
    private lateinit var cameraProviderFuture: ListenableFuture<ProcessCameraProvider>
    /**
     * Single thread that runs the analyzer; startCamera creates it only when it is missing or
     * already shut down.
     */
    private lateinit var cameraExecutor: ExecutorService

    private var hideBottomNavigation: HideBottomNavigation? = null
    /**
     * At most one listener is live, because each bind disables the previous listener before
     * replacing it.
     */
    private var rotationListener: DeviceRotationListener? = null

    // ─── Lifecycle ───────────────────────────────────────────────────────────────

    override fun getLayout(): Int = R.layout.fragment_scan_card

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        TSBApplication.appComponent.fragmentComponent().inject(this)
        binding = DataBindingUtil.inflate(inflater, getLayout(), container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The executor only exists once the camera has been started
        if (::cameraExecutor.isInitialized) {
            // After shutdown the executor accepts no more analysis work.
            cameraExecutor.shutdown()
        }
        // Stops orientation callbacks from updating an ImageAnalysis that no longer belongs to a
        // live screen.
        rotationListener?.disable()
        rotationListener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    override fun initViews() {
        try {
            // A null activity gives null, so nothing happens; an activity that does not implement
            // the interface throws, the exception is swallowed, and the bottom navigation is left
            // as it is.
            hideBottomNavigation = activity as HideBottomNavigation?
            hideBottomNavigation?.onClose()
        } catch (e: Exception) {
        }

        setupToolbar()
        // setupKeyListener runs last and relies on view, which exists because initViews is called
        // from onViewCreated.
        checkCameraPermission()
        setClickListeners()
        setupKeyListener()
    }

    override fun setClickListeners() {
        binding.toolbarBinding.backImage.setOnClickListener(this)
        binding.titleText.setOnClickListener(this)
    }

    // ─── Permission callbacks ────────────────────────────────────────────────────

    override fun onCameraPermissionResult(granted: Boolean) {
        if (granted) {
            // When permission is granted, the check passes this time and startCamera runs; when it
            // is denied, the fragment pops itself off the back stack.
            checkCameraPermission()
        } else {
            NavHostFragment.findNavController(this).popBackStack()
        }
    }

    /**
     * Re-checks the camera permission when the camera permission request (code 108)
     * comes back, whether it was accepted or cancelled.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results for request code 108 trigger a new check, and only when the result code is
        // OK or CANCELED; all other results are ignored.
        val resultOk = requestCode == 108 && resultCode == Activity.RESULT_OK
        val resultCanceled = requestCode == 108 && resultCode == Activity.RESULT_CANCELED
        if (resultOk || resultCanceled) {
            checkCameraPermission()
        }
    }

    // ─── Click handling ──────────────────────────────────────────────────────────

    override fun onClick(v: View?) {
        when (v?.id) {
            binding.toolbarBinding.backImage.id -> navigateBack()
            binding.titleText.id -> navigateToAddPhysicalCard(isFromScan = true)
        }
    }

    // ─── Back key handling ───────────────────────────────────────────────────────

    private fun setupKeyListener() {
        // The root view must be focusable and focused, otherwise its OnKeyListener never receives
        // the back key.
        view?.isFocusableInTouchMode = true
        view?.requestFocus()
        view?.setOnKeyListener { _: View?, keyCode: Int, event: KeyEvent ->
            if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                navigateBack()
                true
            } else {
                false
            }
        }
    }

    private fun navigateBack() {
        NavHostFragment.findNavController(this).popBackStack()
    }

    // ─── Camera ──────────────────────────────────────────────────────────────────

    private fun checkCameraPermission() {
        // Requires the host to be HomeActivity; any other host makes this cast throw, and nothing
        // here catches it.
        val activity = this.activity as HomeActivity
        if (PermissionUtil.hasCameraPermission(activity)) {
            startCamera()
        } else {
            requestCameraPermission()
        }
    }

    private fun requestCameraPermission() {
        // 108 is the camera permission request code
        (activity as HomeActivity).requestPermissionByCode(108)
        (activity as HomeActivity).setCameraPermissionDelegate(this)
    }

    private fun startCamera() {
        try {
            val appContext = TSBApplication.mainAppContext
            // The listener runs on the main executor, so bindToLifecycle is called on the main
            // thread, as CameraX requires.
            cameraProviderFuture = ProcessCameraProvider.getInstance(appContext)
            if (!::cameraExecutor.isInitialized || cameraExecutor.isShutdown) {
                cameraExecutor = Executors.newSingleThreadExecutor()
            }

            cameraProviderFuture.addListener({
                bindCameraProvider()
            }, ContextCompat.getMainExecutor(appContext))

            // post queues drawing on the overlay's message queue, so it runs after work already
            // pending there, such as layout.
            binding.overlayView.post {
                binding.overlayView.drawOverlay()
            }
        } catch (e: Exception) {
        }
    }

    private fun bindCameraProvider() {
        try {
            // get() returns at once because the listener fires only after the future completes;
            // any failure is swallowed and no camera is bound.
            val cameraProvider = cameraProviderFuture.get()
            bindCameraUseCases(cameraProvider)
        } catch (e: Exception) {
        }
    }

    private fun bindCameraUseCases(cameraProvider: ProcessCameraProvider?) {
        // Skips binding if the fragment is detached or leaving by the time the provider arrives.
        if (isDetached || isRemoving) return
        // Clearing earlier use cases lets a repeated startCamera bind again without conflicts.
        cameraProvider?.unbindAll()

        val preview = Preview.Builder().build()
        val cameraSelector = CameraSelector.Builder()
            .requireLensFacing(CameraSelector.LENS_FACING_BACK)
            .build()

        // Asks for a resolution matching the preview size; KEEP_ONLY_LATEST drops frames that
        // arrive while the analyzer is still busy.
        val imageAnalysis = ImageAnalysis.Builder()
            .setTargetResolution(
                Size(
                    binding.previewView.width,
                    binding.previewView.height
                )
            )
            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            .build()

        val appContext = TSBApplication.mainAppContext
        rotationListener?.disable()
        rotationListener = DeviceRotationListener(imageAnalysis, appContext).also { it.enable() }

        // A local class so the callback can reach this bind's imageAnalysis and cameraProvider and
        // stop scanning after a success.
        class BarcodeResultListener : ScanningResultListener {
            override fun onScanResult(result: String) {
                // Results arrive on cameraExecutor, so they move to the UI thread here; if the
                // activity is gone the result is dropped, and empty results are ignored silently.
                activity?.runOnUiThread {
                    if (result.isNotEmpty()) {
                        // Remove all spaces from the scanned value
                        val cleaned = result.replace(" ", "")

                        // Example: "1234 5678 9012 34 567" becomes "12345678901234567" (17
                        // characters), which gives card "12345678901234" and sec "567". Exactly 14
                        // characters gives an empty sec, and fewer than 14 falls through to the
                        // invalid message.
                        if (cleaned.length >= 14) {
                            // First 14 characters = card number, the rest = security code
                            val card = cleaned.substring(0, 14)
                            val sec = cleaned.substring(14, cleaned.length)

                            // A card such as "1234A678901234" fails this check, so the message is
                            // shown while the camera keeps scanning.
                            if (!card.all { it.isDigit() } || card.length != 14) {
                                showInvalidBarcode()
                                return@runOnUiThread
                            }

                            // Stops analysis before navigating so that later frames cannot trigger
                            // a second navigation.
                            imageAnalysis.clearAnalyzer()
                            cameraProvider?.unbindAll()

                            navigateToAddPhysicalCard(
                                cardNumber = card,
                                securityCode = sec,
                                isFromScan = true
                            )
                            return@runOnUiThread
                        }

                        showInvalidBarcode()
                    }
                }
            }

            private fun showInvalidBarcode() {
                val ctx = TSBApplication.mainAppContext
                val message = ctx.getString(R.string.scan_valid_barcode)
                try {
                    // Checks whether the message is already showing so that repeated frames do not
                    // queue more snackbars; if that check throws, the message is shown directly.
                    if (!CustomSnackBar.customSnackBar.isShown) {
                        CustomSnackBar.showSnackBar(view = binding.root, message = message)
                    }
                } catch (e: Exception) {
                    CustomSnackBar.showSnackBar(view = binding.root, message = message)
                }
            }
        }

        // Analysis runs on the background executor; the listener hands each result back to the UI
        // thread.
        imageAnalysis.setAnalyzer(
            cameraExecutor,
            QrCodeAnalyzer(BarcodeResultListener())
        )
        preview.setSurfaceProvider(binding.previewView.surfaceProvider)

        try {
            // Binds both use cases to this fragment's lifecycle, so the camera follows its start
            // and stop; a binding failure is swallowed and no camera runs.
            val camera = cameraProvider?.bindToLifecycle(
                this, cameraSelector, imageAnalysis, preview
            )
        } catch (e: Exception) {
        }
    }

    // ─── Navigation helpers ───────────────────────────────────────────────────────

    /**
     * Opens AddPhysicalCardFragment, passing the card number and security code
     * when present and marking the source as a scan when [isFromScan] is set.
     */
    private fun navigateToAddPhysicalCard(
        cardNumber: String = "",
        securityCode: String = "",
        isFromScan: Boolean = false
    ) {
        // Keys are added only for non-empty values, so the receiving screen sees an absent key
        // rather than an empty string.
        val args = Bundle().apply {
            if (cardNumber.isNotEmpty()) putString("CARD_NUMBER", cardNumber)
            if (securityCode.isNotEmpty()) putString("CARD_SECURITY_CODE", securityCode)
            if (isFromScan) putString("SOURCE", "SCAN_CARD")
        }
        try {
            // Any exception from navigate, such as the current destination lacking this action, is
            // swallowed and the user stays on this screen.
            NavHostFragment.findNavController(this)
                .navigate(R.id.action_scanCardFragment_to_addPhysicalCardFragment, args)
        } catch (e: Exception) {
        }
    }

    // ─── Toolbar ─────────────────────────────────────────────────────────────────

    private fun setupToolbar() {
        val appContext = TSBApplication.mainAppContext
        binding.toolbarBinding.contentLayout.setBackgroundColor(
            ContextCompat.getColor(appContext, android.R.color.transparent)
        )
        binding.toolbarBinding.titleText.text = getString(R.string.add_card)
        binding.toolbarBinding.titleText.setTextColor(
            ContextCompat.getColor(appContext, R.color.blacks_black_100)
        )
        binding.toolbarBinding.backImage.setColorFilter(
            ContextCompat.getColor(appContext, R.color.blacks_black_100)
        )
    }

    // ─── Inner class ─────────────────────────────────────────────────────────────

    // Keeps the analysis target rotation in line with the device orientation
    private class DeviceRotationListener(
        private val imageAnalysis: ImageAnalysis,
        context: Context,
    ) : OrientationEventListener(context) {

        /**
         * Degrees are mapped to the opposite surface rotation, for example 90 becomes
         * ROTATION_270. Ranges 315–359, 0–44 and the unknown value -1 all fall to ROTATION_0.
         */
        override fun onOrientationChanged(orientation: Int) {
            val rotation = when (orientation) {
                in 45..134 -> Surface.ROTATION_270
                in 135..224 -> Surface.ROTATION_180
                in 225..314 -> Surface.ROTATION_90
                else -> Surface.ROTATION_0
            }
            imageAnalysis.targetRotation = rotation
        }
    }
}
