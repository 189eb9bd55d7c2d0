/*
 * Kinds of image shown, used to choose placeholder drawables.
 */
package app.image

enum class ImageType {
    FOLDER,
    GALLERY
}
