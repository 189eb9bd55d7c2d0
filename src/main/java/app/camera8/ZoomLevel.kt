/*
 * Lists the zoom choices: 1x, 2x, 4x, and none.
 */
package app.camera8

enum class ZoomLevel {
    Zoom1x,
    Zoom2x,
    Zoom4x,
    ZoomNone
}
