package app.discuss

import android.content.Context
import android.widget.ImageView
import app.common.loadImage as loadImageUrl
import app.model4.IconsData

/**
 * Loads the icon of [icons] for the current theme into this view: the first dark-mode url in dark
 * mode (else the first light one), the first light-mode url otherwise. Without a url the view keeps
 * its image.
 */
fun ImageView.loadImage(context: Context, icons: IconsData?) {
    val lightUrl = icons?.iconLightModeUrl?.firstOrNull()
    val url = if (context.isDarkMode()) icons?.iconDarkModeUrl?.firstOrNull() ?: lightUrl else lightUrl
    url?.let { loadImageUrl(context, it) }
}
