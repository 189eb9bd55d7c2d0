package app.discuss

import android.content.Context
import android.widget.ImageView
import app.common.loadImage
import app.model4.IconsData

/**
 * Loads the icon of the current ui mode: the first dark-mode url in dark mode, else the first
 * light-mode one. Without such a url the view is left as it is.
 */
fun ImageView.loadImage(context: Context, icons: IconsData?) {
    val urls = if (context.isDarkMode()) icons?.iconDarkModeUrl else icons?.iconLightModeUrl
    urls?.firstOrNull()?.let { loadImage(context, it) }
}
