/*
 * Holds a message's title, body and summary; summary is private, visible only in toString.
 */
package inbox

data class TextContent (val title: String,
                        val message : String,
                        private val summary : String) {
    override fun toString(): String =
        "TextContent(title=$title, message=$message, summary=$summary)"
}
