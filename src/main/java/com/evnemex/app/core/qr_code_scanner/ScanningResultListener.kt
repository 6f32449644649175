package com.evnemex.app.core.qr_code_scanner

/** Gets the raw value of a barcode QrCodeAnalyzer found (on the analysis thread's callback). */
interface ScanningResultListener {
    fun onScanResult(result: String)
}
