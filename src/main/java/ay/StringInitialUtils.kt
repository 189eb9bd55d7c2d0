package ay

/**
 * Initials of a name for avatars: the first letter of each word, upper case, at most maxLength of
 * them ("john ronald doe" gives "JR" for 2); a blank name gives "".
 */
object StringInitialUtils {
    fun getInitial(name: String): String = getInitial(name, 2)

    fun getInitial(name: String, maxLength: Int): String =
        name.trim().split(Regex("\\s+"))
            .filter { it.isNotEmpty() }
            .take(maxLength)
            .joinToString("") { it.substring(0, Character.charCount(it.codePointAt(0))) }
            .uppercase()
}
