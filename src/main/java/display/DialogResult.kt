package display

/**
 * ## Overview
 *
 * *DialogResult*
 *
 * The state reported for a dialog.
 *
 * - `SHOWN` : Emitted when a dialog is shown.
 * - `DISMISS`: Emitted when a dialog is dismissed.
 */
internal enum class DialogResult {
    /**
     * Only two states exist; a dialog that never shows has no result.
     */
    SHOWN, DISMISS
}
