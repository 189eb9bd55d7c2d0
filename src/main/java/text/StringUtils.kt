package text

/** Null-safe string checks used by the application and form helpers. */
object StringUtils {
    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = text == null || text.length == 0

    @JvmStatic
    fun contains(text: CharSequence?, c: Char, ignoreCase: Boolean): Boolean =
        text != null && text.contains(c, ignoreCase)
}
