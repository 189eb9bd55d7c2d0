/*
 * Loads a media item's uri into an ImageView with Glide, using a folder or image drawable both
 * while loading and on error, and cross-fading the result in.
 */
package app.image

import android.widget.ImageView
import app.model4.MediaItem
import app.resources.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade
import com.bumptech.glide.request.RequestOptions

class GlideImageLoader : ImageLoader {
    override fun load(image: MediaItem, imageView: ImageView, imageType: ImageType) {
        // FOLDER selects the folder drawable; every other type, currently GALLERY, selects the
        // image drawable.
        Glide.with(imageView.context)
            .load(image.uri)
            .apply(
                RequestOptions.placeholderOf(if (imageType == ImageType.FOLDER) R.drawable.ef_folder_placeholder else R.drawable.ef_image_placeholder)
                    .error(if (imageType == ImageType.FOLDER) R.drawable.ef_folder_placeholder else R.drawable.ef_image_placeholder)
            )
            .transition(withCrossFade())
            .into(imageView)
    }
}
