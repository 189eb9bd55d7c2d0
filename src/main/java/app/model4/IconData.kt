package app.model4

/** The icon of a menu item as the menu answer gives it: the icon and the path of its image. */
class IconData(val icon: String? = null, val path: String? = null)
