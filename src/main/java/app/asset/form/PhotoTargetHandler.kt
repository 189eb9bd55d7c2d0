package app.asset.form

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Hides the placeholder only once a bitmap arrives; a failed load leaves both views as they are,
 * and a cleared load drops the bitmap from the image view.
 */
class PhotoTargetHandler(private val imageView: ImageView, private val placeholder: ImageView): CustomViewTarget<ImageView, Bitmap>(imageView) {
    override fun onLoadFailed(errorDrawable: Drawable?) {
    }

    override fun onResourceCleared(placeholder: Drawable?) {
        imageView.setImageDrawable(placeholder)
    }

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        placeholder.visibility = View.GONE
        imageView.setImageBitmap(resource)
    }
}
