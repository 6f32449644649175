package display

/**
 * *RenderType*
 *
 * Whether the campaign should be rendered as HTML (a webview) or natively.
 *
 * - `NATIVE` : Shows a native dialog.
 * - `HTML` : Shows a WebView.
 */
enum class RenderType {
    /**
     * HTML is declared first, so HTML.ordinal is 0 and NATIVE.ordinal is 1.
     */
    HTML, NATIVE
}
