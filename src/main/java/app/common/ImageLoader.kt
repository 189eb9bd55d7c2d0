/*
 * Loads an image URL into an ImageView with Glide, keyed by the URL, cached on disk as the decoded
 * resource and shown over a placeholder while loading.
 */
package app.common

import android.app.Activity
import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.request.RequestOptions as i_2
import app.res2.DrawableIds
import com.bumptech.glide.Glide
import com.bumptech.glide.signature.ObjectKey as d_2
import com.bumptech.glide.load.engine.DiskCacheStrategy as j_2

/**
 * The context is cast to Activity, so passing any other Context fails with a ClassCastException.
 */
fun ImageView.loadImage(context: Context, imageUrl: String) {
    val options = i_2()
        .skipMemoryCache(false)
        .diskCacheStrategy(j_2.RESOURCE) as i_2

    val signature = d_2(imageUrl)
    val unit = options.signature(signature) as i_2

    Glide.with(context as Activity)
        .applyDefaultRequestOptions(unit)
        .load(imageUrl)
        .apply(i_2().placeholder(DrawableIds.ic_app_placeholder))
        .into(this)
}
