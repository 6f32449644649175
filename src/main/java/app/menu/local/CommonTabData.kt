/*
 * Tab entry holding a name and a mutable selection flag.
 */
package app.menu.local

data class CommonTabData(
    val name: String,
    var isSelected: Boolean,
) {
}
