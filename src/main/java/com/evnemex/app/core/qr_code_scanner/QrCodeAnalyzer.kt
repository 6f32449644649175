package com.evnemex.app.core.qr_code_scanner

import androidx.annotation.OptIn
import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.common.InputImage

/** Camera frame analyzer: reads barcodes with ML Kit and passes the first one's raw value on. */
class QrCodeAnalyzer(private val listener: ScanningResultListener) : ImageAnalysis.Analyzer {

    private val scanner = BarcodeScanning.getClient()

    @OptIn(markerClass = [ExperimentalGetImage::class])
    override fun analyze(imageProxy: ImageProxy) {
        val mediaImage = imageProxy.image
        if (mediaImage == null) {
            imageProxy.close()
            return
        }
        // The frame must stay open until ML Kit is done with it.
        scanner.process(InputImage.fromMediaImage(mediaImage, imageProxy.imageInfo.rotationDegrees))
            .addOnSuccessListener { barcodes -> barcodes.firstOrNull()?.rawValue?.let(listener::onScanResult) }
            .addOnCompleteListener { imageProxy.close() }
    }
}
