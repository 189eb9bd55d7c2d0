package app.discuss

/** The "app_theme" value the server picks its colours and icons by: "dark" or "light". */
fun themeName(isDarkMode: Boolean): String = if (isDarkMode) "dark" else "light"

@JvmName("themeNameOf")
fun Boolean.themeName(): String = themeName(this)
