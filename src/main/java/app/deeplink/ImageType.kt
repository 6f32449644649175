/*
 * Enum with a single constant, IMAGE, naming one image type.
 */
package app.deeplink

enum class ImageType {
    IMAGE
}
