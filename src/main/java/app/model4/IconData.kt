package app.model4

import com.google.gson.annotations.SerializedName

/**
 * The icon of a menu item as the menu answer gives it: the icon and the path of its image, and
 * (app_icondata) the icon URLs for light and dark mode, under the keys IconsData uses.
 */
class IconData(
    val icon: String? = null,
    val path: String? = null,
    @SerializedName("light") val iconLightModeUrl: String? = null,
    @SerializedName("dark") val iconDarkModeUrl: String? = null
)
