/*
 * Contract for displaying a media item in an ImageView by kind.
 */
package app.image

import android.widget.ImageView
import app.model4.MediaItem

interface ImageLoader {
    fun load(image: MediaItem, imageView: ImageView, imageType: ImageType)
}
