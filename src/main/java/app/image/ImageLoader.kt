package app.image

import android.widget.ImageView
import app.model.MediaItem

/**
 * Implementations use imageType to tell folder thumbnails apart from gallery images.
 */
interface ImageLoader {
    fun load(image: MediaItem, imageView: ImageView, imageType: ImageType)
}
