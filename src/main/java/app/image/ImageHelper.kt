package app.image

import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * Loads an image from a URL or path into a view with Glide, tied to the view's lifecycle.
 */
object ImageHelper {
    fun loadImage(target: ImageView, url: String) {
        Glide.with(target).load(url).into(target)
    }
}
